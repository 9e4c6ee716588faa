/*
 * A panel for one main save slot. A text field and spinners edit the team name, money and
 * adventure count. They are filled from the slot when the panel is built, and their values are
 * written back only when getSave is called. Buttons in three rows open item managers for the
 * shops, stored and held items, and Pokémon managers for the stored and active teams. Each manager
 * is bound to one of the slot's arrays at construction.
 */
package pelverex.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pelverex.gui.action.ManageItemsAction;
import pelverex.gui.action.ManagePokemonAction;
import pelverex.gui.action.ManagePokemonExAction;
import pelverex.gui.util.GBConstraints;
import pelverex.gui.util.GBLayout;
import pelverex.gui.util.GBPanel;
import pelverex.gui.util.JSkyTextField;
import pelverex.save.SaveSlot;
import pelverex.util.JNumberSpinner;

public class SaveEditPanel extends GBPanel {

	/**
	 * Passed only to the two held-item managers; line breaks split it over three lines.
	 */
	protected static final String HELD_ITEMS_WARNING_NOTE = "Warning: you can't enter\ndungeons with more items\nthan your current maximum.";
	/**
	 * Limit on team name length, passed to the JSkyTextField below.
	 */
	public static final int TEAMNAME_LENGTH = 10;
	/**
	 * Upper bounds given to the money spinners.
	 */
	public static final int MAX_HELD_MONEY = 99999;
	public static final int MAX_HELD_MONEY_EP = 99999;
	public static final int MAX_STORED_MONEY = 9999999;
	private static final Font monospacefont = new Font("Monospaced", Font.PLAIN, 12);

	private SaveSlot saveSlot;

	private JTextField txtTeamName;
	private JNumberSpinner spnHeldMoney;
	private JNumberSpinner spnHeldMoneyEP;
	private JNumberSpinner spnStoredMoney;
	private JNumberSpinner spnAdventuresHad;

	private Action openShop1Action;
	private Action openShop2Action;
	private Action openCroagunkShopAction;
	private Action openStoredItemsAction;
	private Action openHeldItemsAction;
	private Action openHeldItemsEPAction;
	private Action openPokemonAction;
	private Action openActivePokemonAction;
	private Action openActivePokemonEPAction;

	public SaveEditPanel(SaveSlot save) {
		saveSlot = save;
		openShop1Action = new ManageItemsAction("Shop 1", save.itemShop1.items, null, false, true);
		openShop2Action = new ManageItemsAction("Shop 2", save.itemShop2.items, null, false, true);
		openCroagunkShopAction = new ManageItemsAction("Croagunk", save.croagunkShop.items, null, false, false);
		openStoredItemsAction = new ManageItemsAction("Stored Items", save.itemStorage.items, null, false, true);
		// The two held-item lists are the only ones given the warning note.
		openHeldItemsAction = new ManageItemsAction("Held Items", save.heldItemStorage.items, HELD_ITEMS_WARNING_NOTE, true, true);
		openHeldItemsEPAction = new ManageItemsAction("Held Items EP", save.heldItemEPStorage.items, HELD_ITEMS_WARNING_NOTE, true, true);
		openPokemonAction = new ManagePokemonAction("Pokemon", save.pkmnStorage.pkmns);
		openActivePokemonAction = new ManagePokemonExAction("Active Pokemon", save.activePkmn.pkmns);
		openActivePokemonEPAction = new ManagePokemonExAction("Active Pokemon EP", save.activePkmnEP.pkmns);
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
		
		add(new JLabel("Team Name"), new GBConstraints(1, 0).anchorEast());

		txtTeamName = new JSkyTextField(TEAMNAME_LENGTH);
		txtTeamName.setFont(monospacefont);
		// Sets the field's display width in character columns, separately from the length limit.
		txtTeamName.setColumns(11);
		txtTeamName.setText(saveSlot.teamName.getString());
		add(txtTeamName, new GBConstraints(2, 0).fillHorizontal());

		add(new JLabel("Adventures Had"), new GBConstraints(4, 0).anchorEast());

		// Unlike the money spinners, this one takes both bounds and accepts the full int range,
		// negatives included.
		spnAdventuresHad = new JNumberSpinner(Integer.MIN_VALUE, Integer.MAX_VALUE);
		spnAdventuresHad.setPreferredSize(new Dimension(120, 20));
		// Fields are filled once here; later changes to the slot from outside are not shown.
		spnAdventuresHad.setValue(saveSlot.adventuresHad);
		add(spnAdventuresHad, new GBConstraints(5, 0).fillHorizontal());

		add(new JLabel("Held Money"), new GBConstraints(1, 1).anchorEast());

		spnHeldMoney = new JNumberSpinner(MAX_HELD_MONEY);
		spnHeldMoney.setValue(saveSlot.heldMoney);
		add(spnHeldMoney, new GBConstraints(2, 1).fillHorizontal());

		add(new JLabel("Held Money EP"), new GBConstraints(1, 2).anchorEast());

		spnHeldMoneyEP = new JNumberSpinner(MAX_HELD_MONEY_EP);
		spnHeldMoneyEP.setValue(saveSlot.heldMoneyEP);
		add(spnHeldMoneyEP, new GBConstraints(2, 2).fillHorizontal());

		add(new JLabel("Stored Money"), new GBConstraints(1, 3).anchorEast());

		spnStoredMoney = new JNumberSpinner(MAX_STORED_MONEY);
		spnStoredMoney.setValue(saveSlot.storedMoney);
		add(spnStoredMoney, new GBConstraints(2, 3).fillHorizontal());

		// Row of shop buttons; the next two rows hold item storage and Pokémon buttons, all
		// right-aligned under the weighted row 6.
		JPanel buttonPane = new JPanel();
		FlowLayout flowLayout = (FlowLayout) buttonPane.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		add(buttonPane, new GBConstraints(1, 7, 6, 1).fillBoth());
		buttonPane.add(new JButton(openShop1Action));
		buttonPane.add(new JButton(openShop2Action));
		buttonPane.add(new JButton(openCroagunkShopAction));

		JPanel buttonPane1 = new JPanel();
		FlowLayout flowLayout1 = (FlowLayout) buttonPane1.getLayout();
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		add(buttonPane1, new GBConstraints(1, 8, 6, 1).fillBoth());
		buttonPane1.add(new JButton(openStoredItemsAction));
		buttonPane1.add(new JButton(openHeldItemsAction));
		buttonPane1.add(new JButton(openHeldItemsEPAction));

		JPanel buttonPane2 = new JPanel();
		FlowLayout flowLayout2 = (FlowLayout) buttonPane2.getLayout();
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		add(buttonPane2, new GBConstraints(1, 9, 6, 1).fillBoth());
		buttonPane2.add(new JButton(openPokemonAction));
		buttonPane2.add(new JButton(openActivePokemonAction));
		buttonPane2.add(new JButton(openActivePokemonEPAction));

	}

	public SaveSlot getSave() {
		// Each call copies every field into the slot and returns the same slot object, so callers
		// must call this before saving to pick up edits.
		saveSlot.teamName.setString(txtTeamName.getText());
		saveSlot.heldMoney = spnHeldMoney.getValueInt();
		saveSlot.heldMoneyEP = spnHeldMoneyEP.getValueInt();
		saveSlot.storedMoney = spnStoredMoney.getValueInt();
		saveSlot.adventuresHad = spnAdventuresHad.getValueInt();
		return saveSlot;
	}

}
