/*
 * A panel for one quicksave slot, holding a single button that opens the quicksave Pokémon manager
 * on the slot's Pokémon array. No form fields exist here, so getSave returns the held slot
 * unchanged.
 */
package pelverex.gui;

import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import pelverex.gui.action.ManagePokemonQAction;
import pelverex.gui.util.GBConstraints;
import pelverex.gui.util.GBLayout;
import pelverex.gui.util.GBPanel;
import pelverex.save.QuickSaveSlot;

public class QuickSaveEditPanel extends GBPanel {

	private QuickSaveSlot qSaveSlot;
	private Action openPokemonQAction;

	public QuickSaveEditPanel(QuickSaveSlot qSave) {
		qSaveSlot = qSave;
		// Built once per panel, bound to the slot's Pokémon array at construction.
		openPokemonQAction = new ManagePokemonQAction("Pokemon", qSaveSlot.pkmnQStorage.pkmns);
		initialize();
	}

	private void initialize() {
		setSize(470, 280);
		GBLayout gbl = new GBLayout();
		gbl.columnWidths(10, 0, 0, 0, 0, 0, 0);
		gbl.rowHeights(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		gbl.columnWeights(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0);
		gbl.rowWeights(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0);
		setLayout(gbl);

		JPanel buttonPane = new JPanel();
		FlowLayout flowLayout = (FlowLayout) buttonPane.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		// Row 9 is the last layout row; row 6, the only weighted one, pushes the button to the
		// bottom.
		add(buttonPane, new GBConstraints(1, 9, 6, 1).fillBoth());

		buttonPane.add(new JButton(openPokemonQAction));
	}

	public QuickSaveSlot getSave() {
		return qSaveSlot;
	}

}
