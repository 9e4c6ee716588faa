package pelverex.util;

import java.awt.Component;

import javax.swing.JOptionPane;

public class ExceptionHandler {
	
	/**
	 * prints the stack trace and shows the message in an error dialog over parent
	 * @param parent may be null
	 */
	public static void handleException(Exception e, Component parent) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(parent, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}
}
