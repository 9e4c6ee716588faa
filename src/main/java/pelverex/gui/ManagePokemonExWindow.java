/*
 * Provides a Swing window for editing an array of SkyPkmnEx records in place. The constructor
 * wraps the array in a list model, builds the Update action with this window as its load/store
 * target, lays out the widgets in initialize and shows the frame. Choosing an entry in the list
 * copies that record into the editors through loadValues, and storeValues copies the editor values
 * back into a record. A right-click popup clears, cuts, copies or pastes the selected entries
 * through SkyBufferUtils, then reloads the editors and repaints the list. Every editor field is
 * created in initialize, so loadValues and storeValues rely on it having run first.
 */
package pelverex.gui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pelverex.gui.action.ILoadStoreValues;
import pelverex.gui.action.UpdateSelectedItemsInJListAction;
import pelverex.gui.util.GBConstraints;
import pelverex.gui.util.GBLayout;
import pelverex.gui.util.GBPanel;
import pelverex.gui.util.JSkyTextField;
import pelverex.resources.SkyIQRes;
import pelverex.resources.SkyLocationRes;
import pelverex.resources.SkyLocationRes.SkyLocationName;
import pelverex.resources.SkyPokemonRes;
import pelverex.resources.SkyPokemonRes.SkyPokemonName;
import pelverex.save.SkyPkmnEx;
import pelverex.save.util.LengthMismatchException;
import pelverex.save.util.SkyBufferUtils;
import pelverex.save.util.SkyClipboardInfo;
import pelverex.util.ArrayListModel;
import pelverex.util.ExceptionHandler;
import pelverex.util.JBooleanLabel;
import pelverex.util.JNumberSpinner;
import pelverex.util.PopupMouseAdapter;

public class ManagePokemonExWindow implements ILoadStoreValues<SkyPkmnEx> {
	/**
	 * Fixed-width font for the name field, so each character takes the same width.
	 */
	private static final Font monospacefont = new Font("Monospaced", Font.PLAIN, 12);
	/**
	 * Given to JSkyTextField as its length argument, and one more than it is used as the field's
	 * column count, so 11 columns.
	 */
	private static final int PKMN_NAME_LENGTH = 10;
	/**
	 * Each of the limits below is the only argument to one JNumberSpinner constructor in
	 * initialize.
	 */
	private static final int PKMN_METFL_MAX = 99;
	private static final int PKMN_LVL_MAX = 100;
	private static final int PKMN_EXP_MAX = 9999999;
	private static final int PKMN_HP_MAX = 999;
	private static final int PKMN_IQ_MAX = 999;
	private static final int PKMN_ROSTER_NO_MAX = 720;
	private static final int PKMN_STAT_MAX = 255;
	/**
	 * Sizes the attack panel array and the attack grid, and bounds the attack loops in loadValues
	 * and storeValues, so pkmn.attacks must have at least this many entries.
	 */
	private static final int PKMN_NUM_ATTACKS = 4;
	
	
	
	private JFrame frame;
	/**
	 * Its model wraps the array given to the constructor, and the popup and the editors change
	 * those elements in place.
	 */
	private JList<SkyPkmnEx> pkmnList;
	private JCheckBox chkBoxIsFemale;
	private JTextField txtName;
	private JComboBox<SkyPokemonName> cmbSpecies;
	private JComboBox<SkyLocationName> cmbMetAt;
	private JNumberSpinner spnMetFloor;
	private JNumberSpinner spnLevel;
	private JNumberSpinner spnExp;
	private JNumberSpinner spnHP1;
	private JNumberSpinner spnHP2;
	private JNumberSpinner spnIQ;
	private JNumberSpinner spnRosterNo;
	private JNumberSpinner spnAtk;
	private JNumberSpinner spnSpAtk;
	private JNumberSpinner spnDef;
	private JNumberSpinner spnSpDef;
	private AttackExEditPanel[] attackEditPanels;
	/**
	 * Sized by SkyPkmnEx.LEN_UNK2 so that the same index loops can read and write pkmn.unkdata2;
	 * the labels themselves are created in initialize.
	 */
	private JBooleanLabel[] unk2List = new JBooleanLabel[SkyPkmnEx.LEN_UNK2];
	
	/**
	 * Built in the constructor before initialize, because the Update button is created from it.
	 */
	private Action updatePokemonAction;
	
	/**
	 * Skips events whose value is still adjusting, so the editors load once per finished
	 * selection. With several rows selected, getSelectedValue gives the lowest selected row, and
	 * with none it gives null, which loadValues shows as a blank record.
	 */
	private ListSelectionListener listSelectionListener = new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent ev) {
			if (ev.getValueIsAdjusting()) return;
			ManagePokemonExWindow.this.loadValues(
					pkmnList.getSelectedValue()
			);
		}
	};
	
	/**
	 * Builds a new popup menu each time popUp is called, with items wired to the shared action
	 * listener below.
	 */
	private MouseListener listMouseListener = new PopupMouseAdapter() {
		
		// Read when the menu opens and used later by the action listener, so a paste acts on what
		// the clipboard held when the menu appeared.
		private SkyClipboardInfo clipInfo;
		
		@Override
		protected void popUp( MouseEvent e ) {
			
			// A right-click on a row outside the selection replaces the selection with that row,
			// and a right-click inside it keeps a multi-row selection intact.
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
			clipInfo = SkyBufferUtils.getInfoForMime(SkyPkmnEx.MIME_TYPE);
			// Paste is disabled when type is 0. The handler below treats type 1 as a single entry
			// and type 2 as a list of entries.
			mntmPaste.setEnabled(clipInfo.type != 0);
			mntmPaste.setActionCommand("Popup->Paste");
			mntmPaste.addActionListener(popupMenuActionListener);
			mnPopup.add(mntmPaste);
			
			mnPopup.show(e.getComponent(), e.getX(), e.getY());
			
		}
		
		// Dispatches on the action command strings set in popUp, so those strings and the case
		// labels must match.
		private ActionListener popupMenuActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				try {
					List<SkyPkmnEx> pkmns = pkmnList.getSelectedValuesList();
					// Nothing is selected, so every command does nothing.
					if (pkmns.size() == 0) return;
					if (pkmns.size() == 1) {
						SkyPkmnEx pkmn = pkmns.get(0);
						switch (ev.getActionCommand()) {
							case "Popup->Clear":
								SkyBufferUtils.clear(pkmn);
								break;
							case "Popup->Cut":
								SkyBufferUtils.cut(pkmn);
								break;
							case "Popup->Copy":
								SkyBufferUtils.copy(pkmn);
								break;
							case "Popup->Paste":
								if (clipInfo.type == 1) {
									SkyBufferUtils.paste(pkmn);
								} else {
									// paste an array starting at the selected entry, clipped to the list end
									int idxHead = pkmnList.getSelectedIndex();
									// Example: head 5 with a 4-entry clipboard list and 7 entries
									// in the list gives a tail of 9, clipped to 7, so rows 5 and 6
									// are selected and receive data.
									int idxTail = idxHead + clipInfo.arrayLength;
									if (idxTail > pkmnList.getModel().getSize()) {
										idxTail = pkmnList.getModel().getSize();
									}
									// Changing the selection fires listSelectionListener, which
									// reloads the editors.
									pkmnList.setSelectionInterval(idxHead, idxTail - 1);
									try {
										SkyBufferUtils.pasteList(pkmnList.getSelectedValuesList());
									} finally {
										// Restores the single selection even when pasteList
										// throws, so the reload after the switch shows the head
										// entry.
										pkmnList.setSelectedIndex(idxHead);
									}
								}
								break;
						}
					} else {
						switch (ev.getActionCommand()) {
							case "Popup->Clear":
								SkyBufferUtils.clearList(pkmns);
								break;
							case "Popup->Cut":
								SkyBufferUtils.cutList(pkmns);
								break;
							case "Popup->Copy":
								SkyBufferUtils.copyList(pkmns);
								break;
							case "Popup->Paste":
								// With a list on the clipboard, it is pasted across the selection;
								// otherwise the same single entry is pasted into every selected
								// row.
								if (clipInfo.type == 2) {
									SkyBufferUtils.pasteList(pkmns);
								} else {
									for (SkyPkmnEx pkmn : pkmns) {
										SkyBufferUtils.paste(pkmn);
									}
								}
								break;
						}
					}
					// Clear, Cut and Paste change the shown entry in place, so the editors reload it
					// before an Update can write their old values back.
					if (!ev.getActionCommand().equals("Popup->Copy"))
						loadValues(pkmnList.getSelectedValue());
					// Repaints so the list cells show the entries as changed by the popup.
					pkmnList.repaint();
				} catch (LengthMismatchException e) {
					ExceptionHandler.handleException(e, ManagePokemonExWindow.this.frame);
				}
			}
		};
		
	};
	
	
	
	/**
	 * A null record becomes a fresh default SkyPkmnEx, so the editors are reset instead of keeping
	 * the previous entry's values.
	 */
	public void loadValues( SkyPkmnEx pkmn ) {
		if (pkmn == null) pkmn = new SkyPkmnEx();
		
		chkBoxIsFemale.setSelected(pkmn.isfemale);
		txtName.setText(pkmn.name.toString());
		// Species and location numbers are used directly as combo box indices, so each resource
		// name list must be in number order; an index outside the list makes JComboBox throw
		// IllegalArgumentException.
		cmbSpecies.setSelectedIndex(pkmn.no);
		cmbMetAt.setSelectedIndex(pkmn.metat);
		spnMetFloor.setValue(pkmn.metfl);
		spnLevel.setValue(pkmn.lvl);
		spnExp.setValue(pkmn.exp);
		spnHP1.setValue(pkmn.hp1);
		spnHP2.setValue(pkmn.hp2);
		spnIQ.setValue(pkmn.iq);
		spnRosterNo.setValue(pkmn.roster_no);
		// Stats slots are 0 attack, 1 special attack, 2 defense, 3 special defense, and
		// storeValues uses the same order.
		spnAtk.setValue(pkmn.stats[0]);
		spnSpAtk.setValue(pkmn.stats[1]);
		spnDef.setValue(pkmn.stats[2]);
		spnSpDef.setValue(pkmn.stats[3]);
		for (int i = 0; i < PKMN_NUM_ATTACKS; i++) {
			attackEditPanels[i].setAttackEx(pkmn.attacks[i]);
		}
		for (int i = 0; i < unk2List.length; i++) {
			unk2List[i].setBool(pkmn.unkdata2[i]);
		}
		
	}
	
	/**
	 * Writes every editor back into the record in the same field order as loadValues, and with no
	 * record it writes nothing.
	 */
	public void storeValues( SkyPkmnEx pkmn ) {
		if (pkmn == null) return;
		
		pkmn.isfemale = chkBoxIsFemale.isSelected();
		pkmn.name.setString(txtName.getText());
		// The selected combo indices become the stored numbers, the reverse of the mapping in
		// loadValues.
		pkmn.no = cmbSpecies.getSelectedIndex();
		pkmn.metat = cmbMetAt.getSelectedIndex();
		pkmn.metfl = spnMetFloor.getValueInt();
		pkmn.lvl = spnLevel.getValueInt();
		pkmn.exp = spnExp.getValueInt();
		pkmn.hp1 = spnHP1.getValueInt();
		pkmn.hp2 = spnHP2.getValueInt();
		pkmn.iq = spnIQ.getValueInt();
		pkmn.roster_no = spnRosterNo.getValueInt();
		pkmn.stats[0] = spnAtk.getValueInt();
		pkmn.stats[1] = spnSpAtk.getValueInt();
		pkmn.stats[2] = spnDef.getValueInt();
		pkmn.stats[3] = spnSpDef.getValueInt();
		for (int i = 0; i < PKMN_NUM_ATTACKS; i++) {
			// Each attack slot is set to whatever its edit panel returns.
			pkmn.attacks[i] = attackEditPanels[i].getAttackEx();
		}
		for (int i = 0; i < unk2List.length; i++) {
			pkmn.unkdata2[i] = unk2List[i].getBool();
		}
		
	}
	
	
	
	



	/**
	 * Create the application.
	 */
	public ManagePokemonExWindow( SkyPkmnEx[] pkmnArray ) {
		// The list and the action must exist before initialize, which wires the list and makes the
		// Update button from the action.
		this.pkmnList = new JList<SkyPkmnEx>();
		this.pkmnList.setModel(new ArrayListModel<SkyPkmnEx>(pkmnArray));
		this.updatePokemonAction = new UpdateSelectedItemsInJListAction<>("Update Pokemon", this.pkmnList, this);
		initialize();
		frame.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setTitle("Manage Active Pokemon");
		frame.setResizable(false);
		frame.setSize(510, 460);
		frame.setLocationByPlatform(true);		
		// Closing disposes only this window and does not end the application.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		JPanel contentPane = new GBPanel();
		frame.setContentPane(contentPane);
		GBLayout gbl = new GBLayout();
		// Column 0 holds the record list and, with the only column weight of 1.0, takes any spare
		// width.
		gbl.columnWidths(0, 70, 100, 80, 100);
		gbl.rowHeights(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		gbl.columnWeights(1.0, 0.0, 0.0, 0.0, 0.0);
		// Row 8 has no components but has the only row weight of 1.0, so it takes any spare height
		// and keeps the button row 9 at the bottom.
		gbl.rowWeights(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
		contentPane.setLayout(gbl);
		
		// The list listeners are added before the editors exist, which is harmless because nothing
		// in initialize changes the selection.
		pkmnList.addListSelectionListener(listSelectionListener);
		// Multiple-interval selection lets the popup clear, cut, copy and paste several entries at
		// once.
		pkmnList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		pkmnList.addMouseListener(listMouseListener);
		JScrollPane pkmnListScroller = new JScrollPane(pkmnList);
		contentPane.add(pkmnListScroller, new GBConstraints(0, 0, 1, 0).fillBoth());
		
		JPanel chkBoxPanel = new JPanel();
		FlowLayout fl_chkBoxPanel = (FlowLayout) chkBoxPanel.getLayout();
		fl_chkBoxPanel.setVgap(0);
		fl_chkBoxPanel.setHgap(0);
		contentPane.add(chkBoxPanel, new GBConstraints(1, 0, 4, 1).fillBoth());
		
		chkBoxIsFemale = new JCheckBox("Is Female");
		chkBoxPanel.add(chkBoxIsFemale);
		
		contentPane.add(new JLabel("Species:"), new GBConstraints(1, 1).anchorEast());
		
		cmbSpecies = new JComboBox<SkyPokemonName>();
		cmbSpecies.setModel(new ArrayListModel<SkyPokemonName>(SkyPokemonRes.getInstance().getSkyPokemonNameList()));
		contentPane.add(cmbSpecies, new GBConstraints(2, 1, 3, 1).fillHorizontal());
		
		contentPane.add(new JLabel("Met At:"), new GBConstraints(1, 2).anchorEast());
		
		cmbMetAt = new JComboBox<SkyLocationName>();
		cmbMetAt.setModel(new ArrayListModel<SkyLocationName>(SkyLocationRes.getInstance().getSkyLocationNameList()));
		contentPane.add(cmbMetAt, new GBConstraints(2, 2, 3, 1).fillHorizontal());
		
		contentPane.add(new JLabel("Name:"), new GBConstraints(1, 3).anchorEast());
		
		// The length argument goes to JSkyTextField, and the column count only sets how wide the
		// field looks.
		txtName = new JSkyTextField(PKMN_NAME_LENGTH);
		txtName.setFont(monospacefont);
		txtName.setColumns(PKMN_NAME_LENGTH + 1);
		contentPane.add(txtName, new GBConstraints(2, 3).fillHorizontal());
		
		contentPane.add(new JLabel("Met At Floor:"), new GBConstraints(3, 3).anchorEast());
		
		spnMetFloor = new JNumberSpinner(PKMN_METFL_MAX);
		contentPane.add(spnMetFloor, new GBConstraints(4, 3).fillHorizontal());
		
		GBPanel statsPanel = new GBPanel();
		contentPane.add(statsPanel, new GBConstraints(1, 4, 4, 1).fillBoth());
		GBLayout gbl_statsPanel = new GBLayout();
		gbl_statsPanel.columnWidths(70, 100, 80, 100);
		gbl_statsPanel.rowHeights(0, 0, 0, 0, 0, 0);
		gbl_statsPanel.columnWeights(0.0, 0.0, 0.0, 0.0);
		// Row 0 of the stats grid is empty and has weight 1.0, so any extra height goes above the
		// stat rows.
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
		
		statsPanel.add(new JLabel("IQ:"), new GBConstraints(2, 2).anchorEast());
		
		spnIQ = new JNumberSpinner(PKMN_IQ_MAX);
		statsPanel.add(spnIQ, new GBConstraints(3, 2).fillHorizontal());
		
		statsPanel.add(new JLabel("Base HP:"), new GBConstraints(0, 3).anchorEast());
		
		spnHP2 = new JNumberSpinner(PKMN_HP_MAX);
		statsPanel.add(spnHP2, new GBConstraints(1, 3).fillHorizontal());
		
		statsPanel.add(new JLabel("Roster No:"), new GBConstraints(2, 3).anchorEast());
		
		spnRosterNo = new JNumberSpinner(PKMN_ROSTER_NO_MAX);
		statsPanel.add(spnRosterNo, new GBConstraints(3, 3).fillHorizontal());
		
		statsPanel.add(new JLabel("Attack:"), new GBConstraints(0, 4).anchorEast());
		
		spnAtk = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnAtk, new GBConstraints(1, 4).fillHorizontal());
		
		statsPanel.add(new JLabel("Defense:"), new GBConstraints(2, 4).anchorEast());
		
		spnDef = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnDef, new GBConstraints(3, 4).fillHorizontal());
		
		statsPanel.add(new JLabel("Sp. Atk:"), new GBConstraints(0, 5).anchorEast());
		
		spnSpAtk = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnSpAtk, new GBConstraints(1, 5).fillHorizontal());
		
		statsPanel.add(new JLabel("Sp. Def:"), new GBConstraints(2, 5).anchorEast());
		
		spnSpDef = new JNumberSpinner(PKMN_STAT_MAX);
		statsPanel.add(spnSpDef, new GBConstraints(3, 5).fillHorizontal());
		
		JPanel unkPanel = new GBPanel();
		contentPane.add(unkPanel, new GBConstraints(1, 6, 4, 1).fillBoth());
		
		GBLayout gbl_unkPanel = new GBLayout();
		gbl_unkPanel.columnWidths(70, 0);
		gbl_unkPanel.rowHeights(0, 0, 0);
		gbl_unkPanel.columnWeights(0.0, 1.0);
		gbl_unkPanel.rowWeights(1.0, 0.0, 0.0);
		unkPanel.setLayout(gbl_unkPanel);
		
		unkPanel.add(new JLabel("Unknown 2"), new GBConstraints(0, 1, 1, 2).anchorEast());
		
		JPanel unk2PanelA = new JPanel();
		FlowLayout fl_unk2PanelA = (FlowLayout) unk2PanelA.getLayout();
		fl_unk2PanelA.setAlignment(FlowLayout.LEFT);
		fl_unk2PanelA.setVgap(0);
		fl_unk2PanelA.setHgap(0);
		unkPanel.add(unk2PanelA, new GBConstraints(1, 1).fillBoth().insetB(0));
		
		// Indices below 0x2A fill the first row of labels and the remainder fill the second, and
		// each tooltip is the IQ name for the same index.
		for (int i = 0; i < 0x2A; i++) {
			unk2List[i] = new JBooleanLabel();
			unk2List[i].setToolTipText(SkyIQRes.getInstance().getIQName(i));
			unk2PanelA.add(unk2List[i]);
		}
		
		JPanel unk2PanelB = new JPanel();
		FlowLayout fl_unk2PanelB = (FlowLayout) unk2PanelB.getLayout();
		fl_unk2PanelB.setAlignment(FlowLayout.LEFT);
		fl_unk2PanelB.setVgap(0);
		fl_unk2PanelB.setHgap(0);
		unkPanel.add(unk2PanelB, new GBConstraints(1, 2).fillBoth());
		
		for (int i = 0x2A; i < unk2List.length; i++) {
			unk2List[i] = new JBooleanLabel();
			unk2List[i].setToolTipText(SkyIQRes.getInstance().getIQName(i));
			unk2PanelB.add(unk2List[i]);
		}
		
		// This caption follows the last boolean label in the second row.
		JLabel lbl = new JLabel(" IQ related");
		lbl.setForeground(SystemColor.textInactiveText);
		unk2PanelB.add(lbl);
		
		JPanel attacksPanel = new JPanel();
		// One row per attack slot in a single column, with a 5-pixel gap.
		attacksPanel.setLayout(new GridLayout(PKMN_NUM_ATTACKS, 1, 5, 5));
		contentPane.add(attacksPanel, new GBConstraints(1, 7, 4, 1).fillBoth());
		
		attackEditPanels = new AttackExEditPanel[PKMN_NUM_ATTACKS];
		for (int i = 0; i < PKMN_NUM_ATTACKS; i++) {
			attackEditPanels[i] = new AttackExEditPanel();
			attacksPanel.add(attackEditPanels[i]);
		}
		
		JPanel buttonPane = new JPanel();
		FlowLayout flowLayout = (FlowLayout) buttonPane.getLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		contentPane.add(buttonPane, new GBConstraints(1, 9, 4, 1).fillBoth());
		
		JButton btnUpdatePkmn = new JButton(updatePokemonAction);
		buttonPane.add(btnUpdatePkmn);
		
		// Makes Enter trigger the Update action.
		frame.getRootPane().setDefaultButton(btnUpdatePkmn);
		
	}

}
