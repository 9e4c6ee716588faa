package pelverex.gui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;

/**
 * Stores the editor's fields into every selected entry of the list.
 */
@SuppressWarnings("serial")
public class UpdateSelectedItemsInJListAction<T> extends AbstractAction {
	
	private JList<T> list;
	private ILoadStoreValues<T> editor;
	
	public UpdateSelectedItemsInJListAction(String name, JList<T> list, ILoadStoreValues<T> editor) {
		super(name);
		this.list = list;
		this.editor = editor;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		for (T value : list.getSelectedValuesList()) {
			editor.storeValues(value);
		}
		list.repaint();
	}
}
