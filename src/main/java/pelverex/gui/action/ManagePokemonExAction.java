package pelverex.gui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pelverex.gui.ManagePokemonExWindow;
import pelverex.save.SkyPkmnEx;

/**
 * Opens a ManagePokemonExWindow over the array.
 */
@SuppressWarnings("serial")
public class ManagePokemonExAction extends AbstractAction {
	
	private SkyPkmnEx[] pkmns;
	
	public ManagePokemonExAction(String name, SkyPkmnEx[] pkmns) {
		super(name);
		this.pkmns = pkmns;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		new ManagePokemonExWindow(pkmns);
	}
}
