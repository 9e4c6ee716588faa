package pelverex.gui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pelverex.gui.ManagePokemonQWindow;
import pelverex.save.SkyPkmnQ;

/**
 * Opens a ManagePokemonQWindow over the array.
 */
@SuppressWarnings("serial")
public class ManagePokemonQAction extends AbstractAction {
	
	private SkyPkmnQ[] pkmns;
	
	public ManagePokemonQAction(String name, SkyPkmnQ[] pkmns) {
		super(name);
		this.pkmns = pkmns;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		new ManagePokemonQWindow(pkmns);
	}
}
