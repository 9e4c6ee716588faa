/*
 * A text field whose document refuses any insertion that would push its length past a fixed limit.
 * It also prints the whole text to standard output after every insert, removal or attribute
 * change.
 */
package pelverex.gui.util;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class JSkyTextField extends JTextField {
    
    /**
     * Maximum number of characters the document will accept.
     */
    private int limit;
    
    public JSkyTextField(int limit) {
        this.limit = limit;
    }

    /**
     * JTextField's constructor gets its document from here, so every instance uses the
     * length-limited model.
     */
    @Override
    protected Document createDefaultModel() {
        return new SkyDocumentModel();
    }

    private class SkyDocumentModel extends PlainDocument {

        public SkyDocumentModel() {
            super();
            
            addDocumentListener(new DocumentListener() {

                @Override
                public void removeUpdate(DocumentEvent ev) {
                    globalUpdate(ev);
                }

                @Override
                public void insertUpdate(DocumentEvent ev) {
                    globalUpdate(ev);
                }

                @Override
                public void changedUpdate(DocumentEvent ev) {
                    globalUpdate(ev);
                }
                
                private void globalUpdate(DocumentEvent ev) {
                    System.out.println("update: " + ((SkyDocumentModel) ev.getDocument()).getText());
                }
            });
        }

        @Override
        public void insertString(int offset, String str, AttributeSet attr)
                throws BadLocationException {
            // A null string inserts nothing and raises no error.
            if(str == null) {
                return;
            }
            // The insertion is all or nothing: with limit 10 and 8 characters present, pasting
            // "abc" gives 11 > 10, so no text is added, not even a truncated "ab".
            if ((getLength() + str.length()) <= limit) {
                super.insertString(offset, str, attr);
            }
        }
        
        /**
         * Returns the full contents, or an empty string after printing the stack trace if the
         * range is rejected.
         */
        public String getText() {
            try {
                return getText(0, getLength());
            } catch (BadLocationException e) {
                e.printStackTrace();
                return "";
            }
        }
        
    }
}
