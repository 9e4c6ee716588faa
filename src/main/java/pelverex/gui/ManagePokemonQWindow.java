/*
 * Edits the Pokémon records of a quicksave in a window with a list on the left and a form on the
 * right. Selecting a list entry copies that record into the form through loadValues. The Update
 * button's action is given this window, so storeValues is how the form reaches the selected
 * records. A right-click menu passes the selected records to SkyBufferUtils to clear, cut, copy or
 * paste them. Afterwards the form is reloaded from the selection, so it never shows values that
 * the records no longer hold.
 */
package pelverex.gui;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pelverex.gui.action.ILoadStoreValues;
import pelverex.gui.action.UpdateSelectedItemsInJListAction;
import pelverex.gui.util.GBConstraints;
import pelverex.gui.util.GBLayout;
import pelverex.gui.util.GBPanel;
import pelverex.resources.SkyPokemonRes;
import pelverex.resources.SkyPokemonRes.SkyPokemonName;
import pelverex.save.SkyPkmnQ;
import pelverex.save.util.LengthMismatchException;
import pelverex.save.util.SkyBufferUtils;
import pelverex.save.util.SkyClipboardInfo;
import pelverex.util.ArrayListModel;
import pelverex.util.ExceptionHandler;
import pelverex.util.JNumberSpinner;
import pelverex.util.PopupMouseAdapter;

public class ManagePokemonQWindow implements ILoadStoreValues<SkyPkmnQ> {

	/**
	 * Upper bounds given to the spinners, so typed values cannot go past them.
	 */
	private static final int PKMN_LVL_MAX = 100;
	private static final int PKMN_EXP_MAX = 9999999;
	private static final int PKMN_HP_MAX = 999;
	private static final int PKMN_STAT_MAX = 255;
	/**
	 * Sizes the attack panel array and bounds the attack loops in loadValues and storeValues,
	 * which index pkmn.attacks directly, so it must not exceed that array's length.
	 */
	private static final int PKMN_NUM_ATTACKS = 4;

	private JFrame frame;
	private JList<SkyPkmnQ> pkmnList;
	private JCheckBox chkBoxIsFemale;
	private JComboBox<SkyPokemonName> cmbSpecies;
	private JNumberSpinner spnLevel;
	private JNumberSpinner spnExp;
	private JNumberSpinner spnHP1;
	private JNumberSpinner spnHP2;
	private JNumberSpinner spnAtk;
	private JNumberSpinner spnSpAtk;
	private JNumberSpinner spnDef;
	private JNumberSpinner spnSpDef;
	private AttackQEditPanel[] attackEditPanels;

	private Action updatePokemonAction;

	/**
	 * Fires on every selection change, including those made by the paste code below.
	 */
	private ListSelectionListener listSelectionListener = new ListSelectionListener() {

		@Override
		public void valueChanged(ListSelectionEvent ev) {
			// Skips the in-between events of a drag or shift-selection, so the form is reloaded
			// once when the selection settles.
			if (ev.getValueIsAdjusting()) {
				return;
			} else {
				// With several entries selected, JList returns the one with the lowest index; with
				// none it returns null, which loadValues turns into a blank record.
				loadValues(pkmnList.getSelectedValue());
			}

		}

	};

	private MouseListener listMouseListener = new PopupMouseAdapter() {

		// Set each time the menu opens and read by the Paste handler, so Paste acts on the
		// clipboard state seen when the menu was built.
		private SkyClipboardInfo clipInfo;
		private ActionListener popupMenuActionListener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ev) {
				try {
					List<SkyPkmnQ> pkmns = pkmnList.getSelectedValuesList();
					if (pkmns.size() == 0) {
						return;
					} else if (pkmns.size() == 1) {
						SkyPkmnQ pkmn = pkmns.get(0);
						// These strings must match the action commands set in popUp, or the click
						// does nothing.
						switch (ev.getActionCommand()) {
							case "Popup->Cut":
								SkyBufferUtils.cut(pkmn);
								break;
							case "Popup->Copy":
								SkyBufferUtils.copy(pkmn);
								break;
							case "Popup->Clear":
								SkyBufferUtils.clear(pkmn);
								break;
							case "Popup->Paste":
								// Type 1 pastes into the one selected entry. Any other type widens
								// the selection from that entry to as many entries as the
								// clipboard holds, cut off at the list end: with head 5,
								// arrayLength 3 and 7 entries, the tail 8 becomes 7 and entries 5
								// and 6 are pasted.
								if (clipInfo.type == 1) {
									SkyBufferUtils.paste(pkmn);
								} else {
									int idxHead = pkmnList.getSelectedIndex();
									int idxTail = idxHead + clipInfo.arrayLength;
									if (idxTail > pkmnList.getModel().getSize()) {
										idxTail = pkmnList.getModel().getSize();
									}
									pkmnList.setSelectionInterval(idxHead, idxTail - 1);
									try {
										SkyBufferUtils.pasteList(pkmnList.getSelectedValuesList());
									} finally {
										// Runs even if pasteList throws, so the user is left with
										// the single entry they clicked.
										pkmnList.setSelectedIndex(idxHead);
									}
								}
								break;
						}
					} else {
						switch (ev.getActionCommand()) {
							case "Popup->Cut":
								SkyBufferUtils.cutList(pkmns);
								break;
							case "Popup->Copy":
								SkyBufferUtils.copyList(pkmns);
								break;
							case "Popup->Clear":
								SkyBufferUtils.clearList(pkmns);
								break;
							case "Popup->Paste":
								// Type 2 goes to pasteList over the whole selection; otherwise the
								// one clipboard record is pasted into every selected entry.
								if (clipInfo.type == 2) {
									SkyBufferUtils.pasteList(pkmns);
								} else {
									for (SkyPkmnQ pkmn : pkmns) {
										SkyBufferUtils.paste(pkmn);
									}
								}
								break;
						}
					}
					// Clear, Cut and Paste change the shown entry in place, so the editors reload it
					// before an Update can write their old values back.
					if (!ev.getActionCommand().equals("Popup->Copy")) {
						loadValues(pkmnList.getSelectedValue());
					}
					// The records changed in place without a model event, so the list is repainted
					// to show them.
					pkmnList.repaint();
				} catch (LengthMismatchException e) {
					// A length mismatch is reported in this window; the form reload and repaint
					// above are skipped.
					ExceptionHandler.handleException(e, frame);
				}

			}

		};

		@Override
		protected void popUp(MouseEvent e) {
			// A right-click inside the current selection keeps it, so the menu acts on all
			// selected entries. A click elsewhere selects only the nearest entry.
			int index = pkmnList.locationToIndex(e.getPoint());
			if (!pkmnList.isSelectedIndex(index)) {
				pkmnList.setSelectedIndex(index);
			}
			JPopupMenu mnPopup = new JPopupMenu();

			JMenuItem mntmClear = new JMenuItem("Clear");
			mntmClear.setActionCommand("Popup->Clear");
			mntmClear.addActionListener(popupMenuActionListener);
			mnPopup.add(mntmClear);

			JMenuItem mntmCut = new JMenuItem("Cut");
			mntmCut.setActionCommand("Popup->Cut");
			mntmCut.addActionListener(popupMenuActionListener);
			mnPopup.add(mntmCut);

			JMenuItem mntmCopy = new JMenuItem("Copy");
			mntmCopy.setActionCommand("Popup->Copy");
			mntmCopy.addActionListener(popupMenuActionListener);
			mnPopup.add(mntmCopy);

			JMenuItem mntmPaste = new JMenuItem("Paste");
			// Re-read on every opening; type 0 means nothing usable for this MIME type, so Paste
			// is disabled.
			clipInfo = SkyBufferUtils.getInfoForMime(SkyPkmnQ.MIME_TYPE);
			mntmPaste.setEnabled(clipInfo.type != 0);
			mntmPaste.setActionCommand("Popup->Paste");
			mntmPaste.addActionListener(popupMenuActionListener);
			mnPopup.add(mntmPaste);

			mnPopup.show(e.getComponent(), e.getX(), e.getY());
		}

	};

	@Override
	public void loadValues(SkyPkmnQ pkmn) {
		// A blank record resets the form to its default values when nothing is selected.
		if (pkmn == null) {
			pkmn = new SkyPkmnQ();
		}
		chkBoxIsFemale.setSelected(pkmn.isfemale1);
		// The species number is used as the index into the name list built in initialize. An
		// out-of-range number makes JComboBox throw IllegalArgumentException.
		cmbSpecies.setSelectedIndex(pkmn.no1);
		spnLevel.setValue(pkmn.lvl);
		spnExp.setValue(pkmn.exp);
		spnHP1.setValue(pkmn.hp1);
		spnHP2.setValue(pkmn.hp2);
		// Stat order in the record is attack, sp. atk, defense, sp. def. The form places Defense
		// beside Attack, so keep these indexes, not the screen order.
		spnAtk.setValue(pkmn.stats[0]);
		spnSpAtk.setValue(pkmn.stats[1]);
		spnDef.setValue(pkmn.stats[2]);
		spnSpDef.setValue(pkmn.stats[3]);

		for (int i = 0; i < PKMN_NUM_ATTACKS; i++) {
			attackEditPanels[i].setAttackQ(pkmn.attacks[i]);
		}
	}

	@Override
	public void storeValues(SkyPkmnQ pkmn) {
		// Nothing to write into when there is no selected record.
		if (pkmn == null) {
			return;
		}
		pkmn.isfemale1 = chkBoxIsFemale.isSelected();
		pkmn.no1 = cmbSpecies.getSelectedIndex();
		pkmn.lvl = spnLevel.getValueInt();
		pkmn.exp = spnExp.getValueInt();
		pkmn.hp1 = spnHP1.getValueInt();
		pkmn.hp2 = spnHP2.getValueInt();
		pkmn.stats[0] = spnAtk.getValueInt();
		pkmn.stats[1] = spnSpAtk.getValueInt();
		pkmn.stats[2] = spnDef.getValueInt();
		pkmn.stats[3] = spnSpDef.getValueInt();
		for (int i = 0; i < PKMN_NUM_ATTACKS; i++) {
			// The panel builds a new attack without the byte it doesn't show, so each record keeps
			// its own.
			int unkn = pkmn.attacks[i].unkn;
			pkmn.attacks[i] = attackEditPanels[i].getAttackQ();
			pkmn.attacks[i].unkn = unkn;
		}
	}

	/**
	 * The list and its model must exist before the action, which takes the list, and before
	 * initialize, which lays the list out and adds the listeners.
	 */
	public ManagePokemonQWindow(SkyPkmnQ[] pkmnArray) {
		pkmnList = new JList<>();
		pkmnList.setModel(new ArrayListModel<>(pkmnArray));
		updatePokemonAction = new UpdateSelectedItemsInJListAction<SkyPkmnQ>("Update Pokemon", pkmnList, this);
		initialize();
		frame.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Closing disposes only this window; the record array passed in stays with the caller.
		frame = new JFrame();
		frame.setTitle("Manage Quicksave Pokemon");
		frame.setResizable(false);
		frame.setSize(510, 460);
		frame.setLocationByPlatform(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JPanel contentPane = new GBPanel();
		frame.setContentPane(contentPane);
		GBLayout gbl = new GBLayout();
		gbl.columnWidths(0, 70, 100, 80, 100);
		gbl.rowHeights(0, 0, 0, 0, 0, 0, 0, 0);
		// Only column 0 (the list) and row 6 get weight, so extra space goes to the list and the
		// gap above the button row.
		gbl.columnWeights(1.0, 0.0, 0.0, 0.0, 0.0);
		gbl.rowWeights(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
		contentPane.setLayout(gbl);

		pkmnList.addListSelectionListener(listSelectionListener);
		pkmnList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		pkmnList.addMouseListener(listMouseListener);
		contentPane.add(new JScrollPane(pkmnList), new GBConstraints(0, 0, 1, 0).fillBoth());

		JPanel chkBoxPanel = new JPanel();
		FlowLayout fl_chkBoxPanel = (FlowLayout) chkBoxPanel.getLayout();
		fl_chkBoxPanel.setVgap(0);
		fl_chkBoxPanel.setHgap(0);
		contentPane.add(chkBoxPanel, new GBConstraints(1, 0, 4, 1).fillBoth());

		chkBoxIsFemale = new JCheckBox("Is Female");
		chkBoxPanel.add(chkBoxIsFemale);

		contentPane.add(new JLabel("Species:"), new GBConstraints(1, 1).anchorEast());

		cmbSpecies = new JComboBox<>();
		// Index order of this name list is the species number used by loadValues and storeValues.
		cmbSpecies.setModel(new ArrayListModel<SkyPokemonName>(SkyPokemonRes.getInstance().getSkyPokemonNameList()));
		contentPane.add(cmbSpecies, new GBConstraints(2, 1, 3, 1).fillHorizontal());

		GBPanel statsPanel = new GBPanel();
		contentPane.add(statsPanel, new GBConstraints(1, 4, 4, 1).fillBoth());
		GBLayout gbl_statsPanel = new GBLayout();
		gbl_statsPanel.columnWidths(70, 100, 80, 100);
		gbl_statsPanel.rowHeights(0, 0, 0, 0, 0, 0);
		gbl_statsPanel.columnWeights(0.0, 0.0, 0.0, 0.0);
		gbl_statsPanel.rowWeights(1.0, 0.0, 0.0, 0.0, 0.0, 0.0);
		statsPanel.setLayout(gbl_statsPanel);

		statsPanel.add(new JLabel("Level:"), new GBConstraints(0, 1).anchorEast());

		spnLevel = new JNumberSpinner(PKMN_LVL_MAX);
		statsPanel.add(spnLevel, new GBConstraints(1, 1).fillHorizontal());

		statsPanel.add(new JLabel("Exp:"), new GBConstraints(2, 1).anchorEast());

		spnExp = new JNumberSpinner(PKMN_EXP_MAX);
		statsPanel.add(spnExp, new GBConstraints(3, 1).fillHorizontal());

		statsPanel.add(new JLabel("Current HP:"), new GBConstraints(0, 2).anchorEast());

		spnHP1 = new JNumberSpinner(PKMN_HP_MAX);
		statsPanel.add(spnHP1, new GBConstraints(1, 2).fillHorizontal());

		statsPanel.add(new JLabel("Base HP:"), new GBConstraints(2, 2).anchorEast());

		spnHP2 = new JNumberSpinner(PKMN_HP_MAX);
		statsPanel.add(spnHP2, new GBConstraints(3, 2).fillHorizontal());

		statsPanel.add(new JLabel("Attack:"), new GBConstraints(0, 3).anchorEast());

		spnAtk = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnAtk, new GBConstraints(1, 3).fillHorizontal());

		statsPanel.add(new JLabel("Defense:"), new GBConstraints(2, 3).anchorEast());

		spnDef = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnDef, new GBConstraints(3, 3).fillHorizontal());

		statsPanel.add(new JLabel("Sp. Atk:"), new GBConstraints(0, 4).anchorEast());

		spnSpAtk = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnSpAtk, new GBConstraints(1, 4).fillHorizontal());

		statsPanel.add(new JLabel("Sp. Def:"), new GBConstraints(2, 4).anchorEast());

		spnSpDef = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnSpDef, new GBConstraints(3, 4).fillHorizontal());

		JPanel attacksPanel = new JPanel();
		// One grid row per attack panel; panel i edits pkmn.attacks[i].
		attacksPanel.setLayout(new GridLayout(PKMN_NUM_ATTACKS, 1, 5, 5));
		contentPane.add(attacksPanel, new GBConstraints(1, 5, 4, 1).fillBoth());

		attackEditPanels = new AttackQEditPanel[PKMN_NUM_ATTACKS];
		for (int i = 0; i < PKMN_NUM_ATTACKS; i++) {
			attackEditPanels[i] = new AttackQEditPanel();
			attacksPanel.add(attackEditPanels[i]);
		}

		JPanel buttonPane = new JPanel();
		FlowLayout flowLayout = (FlowLayout) buttonPane.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		contentPane.add(buttonPane, new GBConstraints(1, 7, 4, 1).fillBoth());

		JButton btnUpdatePkmn = new JButton(updatePokemonAction);
		buttonPane.add(btnUpdatePkmn);
		// Pressing Enter anywhere in the window runs the Update action.
		frame.getRootPane().setDefaultButton(btnUpdatePkmn);

	}
}
