package pelverex.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Shows itself from the constructor, so callers only need new AboutDialog().
 */
public class AboutDialog {

	private JDialog dialog;
	/**
	 * Action generating an "OK" button.
	 * Set as the action of `okButton`.
	 */
	private Action okAction = new AbstractAction("OK") {
		@Override
		public void actionPerformed(ActionEvent ev) {
			dialog.dispose();
		}
	};

	public AboutDialog() {
		initialize();
		// The dialog is application modal, so this call blocks until OK or the window close
		// disposes it.
		dialog.setVisible(true);
	}

	private void initialize() {
		dialog = new JDialog();
		dialog.setTitle("About");
		dialog.setResizable(false);
		dialog.setSize(285, 180);
		dialog.setLocationByPlatform(true);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		dialog.getContentPane().setLayout(new BorderLayout());
		
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(new FlowLayout());
		
		JTextArea txtrSkySaveEditor = new JTextArea();
		txtrSkySaveEditor.setFont(UIManager.getFont("TextField.font"));
		// The control background plus setEditable(false) make the text area read like a label.
		txtrSkySaveEditor.setBackground(SystemColor.control);
		txtrSkySaveEditor.setText("Sky save editor, v0.7e\nby example_dev <example_dev@mail.example>\n" +
		        "\nbased on Sky Editor by editor_author\nthanks to researcher_one, researcher_two\n" +
				"and researcher_three for their research.");
		txtrSkySaveEditor.setEditable(false);
		contentPanel.add(txtrSkySaveEditor);
		
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		dialog.getContentPane().add(buttonPane, BorderLayout.SOUTH);
		
		JButton okButton = new JButton(okAction);
		buttonPane.add(okButton);
		// Enter presses OK, which disposes the dialog.
		dialog.getRootPane().setDefaultButton(okButton);
	}

}
