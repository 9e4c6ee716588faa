/*
 * Keeps one boolean in a field and mirrors it as the text "1" or "0"; the click listener negates
 * it through setBool, so field and text change together.
 */
package pelverex.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * One bit shown as 1 or 0; a click flips it.
 */
@SuppressWarnings("serial")
public class JBooleanLabel extends JLabel {
	
	private boolean bool;
	
	public JBooleanLabel() {
		// Starting at false gives the label its "0" text before any click.
		setBool(false);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				setBool(!bool);
			}
		});
	}
	
	public void setBool(boolean bool) {
		this.bool = bool;
		setText(bool ? "1" : "0");
	}
	
	public boolean getBool() {
		return bool;
	}
}
