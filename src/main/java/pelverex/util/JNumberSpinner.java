/*
 * An integer spinner from min to max in steps of 1, starting at min (0 in the one-argument form),
 * read back as an int.
 */
package pelverex.util;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

@SuppressWarnings("serial")
public class JNumberSpinner extends JSpinner {
	
	public JNumberSpinner(int max) {
		this(0, max);
	}
	public JNumberSpinner(int min, int max) {
		super(new SpinnerNumberModel(min, min, max, 1));
	}
	
	public int getValueInt() {
		return ((Number) getValue()).intValue();
	}
}
