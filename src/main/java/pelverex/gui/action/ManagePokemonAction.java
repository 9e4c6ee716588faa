package pelverex.gui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pelverex.gui.ManagePokemonWindow;
import pelverex.save.SkyPkmn;

/**
 * Opens a ManagePokemonWindow over the array.
 */
@SuppressWarnings("serial")
public class ManagePokemonAction extends AbstractAction {
	
	private SkyPkmn[] pkmns;
	
	public ManagePokemonAction(String name, SkyPkmn[] pkmns) {
		super(name);
		this.pkmns = pkmns;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		new ManagePokemonWindow(pkmns);
	}
}
