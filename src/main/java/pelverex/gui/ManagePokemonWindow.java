/*
 * Swing window that edits an array of SkyPkmn entries, with a list on the left and field editors
 * on the right. Selecting a list entry calls loadValues to copy that entry into the editors, and
 * the Update button runs an UpdateSelectedItemsInJListAction that is given this window as its
 * ILoadStoreValues. A right-click popup on the list clears, cuts, copies or pastes entries through
 * SkyBufferUtils, then reloads the editors from the entry now shown. Import and Export move one
 * entry between the editors and a 46-byte file, whose bits hold the entry starting at bit 6. The
 * constructor must create the list and the update action before initialize builds the editors, and
 * the editors must exist before any selection event reaches loadValues.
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
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pelverex.buffer.BooleanBuffer;
import pelverex.buffer.BooleanBufferArray;
import pelverex.gui.action.ILoadStoreValues;
import pelverex.gui.action.UpdateSelectedItemsInJListAction;
import pelverex.gui.util.GBConstraints;
import pelverex.gui.util.GBLayout;
import pelverex.gui.util.GBPanel;
import pelverex.gui.util.JSkyTextField;
import pelverex.resources.SkyIQRes;
import pelverex.resources.SkyLocationRes;
import pelverex.resources.SkyPokemonRes;
import pelverex.save.SkyPkmn;
import pelverex.save.util.LengthMismatchException;
import pelverex.save.util.SkyBufferUtils;
import pelverex.save.util.SkyClipboardInfo;
import pelverex.util.ArrayListModel;
import pelverex.util.BitConverterLE;
import pelverex.util.ExceptionHandler;
import pelverex.util.JBooleanLabel;
import pelverex.util.JNumberSpinner;
import pelverex.util.PopupMouseAdapter;

public class ManagePokemonWindow implements ILoadStoreValues<SkyPkmn> {

	/**
	 * Fixed-width font for the name field, so the column count set from PKMN_NAME_LENGTH matches
	 * the number of visible characters.
	 */
	private final static Font monospacefont = new Font(Font.MONOSPACED, Font.PLAIN, 12);

	/**
	 * A file is 46 bytes, which splitBits turns into 368 booleans; the entry is a view of
	 * SkyPkmn.LENGTH of those booleans starting at position 6, and the bits outside that view are
	 * ignored on import and written as false on export.
	 */
	private final static int PKMN_RAW_FILE_DATA_LENGTH = 46;
	private final static int PKMN_SPLIT_FILE_DATA_OFFSET = 6;
	private final static int PKMN_SPLIT_FILE_DATA_LENGTH = SkyPkmn.LENGTH;
	
	/**
	 * Name length limit passed to JSkyTextField; the field is drawn one column wider than this.
	 */
	private final static int PKMN_NAME_LENGTH = 10;
	/**
	 * Upper bounds passed to the JNumberSpinner constructors below, one per numeric field.
	 */
	private final static int PKMN_METFL_MAX = 99;
	private final static int PKMN_LVL_MAX = 100;
	private final static int PKMN_EXP_MAX = 9999999;
	private final static int PKMN_HP_MAX = 999;
	private final static int PKMN_IQ_MAX = 999;
	private final static int PKMN_STAT_MAX = 255;
	/**
	 * Attack slot count; loadValues and storeValues copy attacks 0 to 3 to and from the panel with
	 * the same index.
	 */
	private final static int PKMN_NUM_ATTACKS = 4;
	
	private JFrame frame;
	
	private JList<SkyPkmn> pkmnList;
	
	private JCheckBox chkBoxIsValid;
	private JCheckBox chkBoxIsFemale;
	private JTextField txtName;
	private JComboBox<SkyPokemonRes.SkyPokemonName> cmbSpecies;
	private JComboBox<SkyLocationRes.SkyLocationName> cmbMetAt;
	private JNumberSpinner spnMetFloor;
	private JNumberSpinner spnLevel;
	private JNumberSpinner spnExp;
	private JNumberSpinner spnHP;
	private JNumberSpinner spnIQ;
	private JNumberSpinner spnAtk;
	private JNumberSpinner spnSpAtk;
	private JNumberSpinner spnDef;
	private JNumberSpinner spnSpDef;
	private AttackEditPanel[] attackEditPanels;
	/**
	 * Sized from the SkyPkmn constants and filled in initialize; index i of each array is bound to
	 * index i of the entry's unkdata1 or unkdata2 in loadValues and storeValues.
	 */
	private JBooleanLabel[] unk1List = new JBooleanLabel[SkyPkmn.LEN_UNK1];
	private JBooleanLabel[] unk2List = new JBooleanLabel[SkyPkmn.LEN_UNK2];
	
	/**
	 * Built in the constructor with this window; its button becomes the frame's default button, so
	 * pressing Enter runs it.
	 */
	private Action updatePokemonAction;
	
	/**
	 * Handles the Import and Export buttons by action command; each chooser opens in the working
	 * directory, and a cancelled dialog does nothing.
	 */
	private ActionListener actionListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ev) {
			
			switch (ev.getActionCommand()) {
			case "Export Pokemon":
				JFileChooser jfc = new JFileChooser(new File("."));
				int returnval = jfc.showSaveDialog(frame);
				if (returnval == JFileChooser.APPROVE_OPTION)
					exportFile(jfc.getSelectedFile());
				break;
			case "Import Pokemon":
				jfc = new JFileChooser(new File("."));
				returnval = jfc.showOpenDialog(frame);
				if (returnval == JFileChooser.APPROVE_OPTION)
					importFile(jfc.getSelectedFile());
				break;
			}
		}
	};
	
	private ListSelectionListener listSelectionListener = new ListSelectionListener() {
		@Override
		public void valueChanged(ListSelectionEvent ev) {
			// Skips the events fired while a selection is still changing, so a drag loads the
			// editors only once, after it ends.
			if (ev.getValueIsAdjusting())
				return;

			// With several entries selected this loads the lowest selected index; with none
			// selected it passes null, which loadValues turns into a blank entry.
			loadValues(pkmnList.getSelectedValue());
		}
	};
	
	/**
	 * Right-click menu for the list; clipInfo is captured when the menu opens, and the menu's
	 * listener reads it later to choose how Paste works.
	 */
	private MouseListener listMouseListener = new PopupMouseAdapter() {
		
		private SkyClipboardInfo clipInfo;
		
		@Override
		protected void popUp(MouseEvent e) {
			//Select
			int index = pkmnList.locationToIndex(e.getPoint());
			// Right-clicking an entry that is already selected keeps a multi-selection, so the
			// menu acts on every selected entry; right-clicking an unselected one replaces the
			// selection with that entry.
			if (!pkmnList.isSelectedIndex(index))
				pkmnList.setSelectedIndex(index);
			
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
			//Check Clipboard Info
			clipInfo = SkyBufferUtils.getInfoForMime(SkyPkmn.MIME_TYPE);
			// Paste is offered only when the clipboard info type is not 0.
			mntmPaste.setEnabled(clipInfo.type != 0);

			mntmPaste.setActionCommand("Popup->Paste");
			mntmPaste.addActionListener(popupMenuActionListener);
			mnPopup.add(mntmPaste);
			
			mnPopup.show(e.getComponent(), e.getX(), e.getY());
		}
		
		private ActionListener popupMenuActionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				try {
					List<SkyPkmn> pkmns = pkmnList.getSelectedValuesList();
					// An empty selection makes every menu command a no-op, including the reload
					// below.
					if (pkmns.size() == 0)
						return;
					else if (pkmns.size() == 1) {
						SkyPkmn pkmn = pkmns.get(0);
						switch (ev.getActionCommand()) {
						//Operations for single item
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
							// Type 1 is pasted onto the single entry; any other type is pasted as
							// a list starting at the clicked entry.
							if (clipInfo.type == 1) {
								SkyBufferUtils.paste(pkmn);
							} else {
								//Paste a list
								//Select the elements, with current element being the element pasted onto
								//Also this will auto-resize to fit the length
								int idxHead = pkmnList.getSelectedIndex();
								// The selection is widened to the clipboard length and clipped at
								// the end of the list, e.g. head 5, arrayLength 4, list size 7
								// gives tail 9, clipped to 7, so entries 5 and 6 are selected and
								// receive the paste.
								int idxTail = idxHead + clipInfo.arrayLength;
								if (idxTail > pkmnList.getModel().getSize())
									idxTail = pkmnList.getModel().getSize();
								pkmnList.setSelectionInterval(idxHead, idxTail - 1);
								// The finally block restores the single selection even when
								// pasteList throws, so the menu never leaves the widened selection
								// behind.
								try {
									SkyBufferUtils.pasteList(pkmnList.getSelectedValuesList());
								} finally {
									//Re-select the first item
									pkmnList.setSelectedIndex(idxHead);
								}
							}
							break;
						}
					} else {
						//More than 1 item.
						switch (ev.getActionCommand()) {
						//Operations for list of items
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
							// Type 2 pastes the clipboard list across the selected entries; any
							// other type pastes the same clipboard content onto each selected
							// entry.
							if (clipInfo.type == 2) {
								//Parallel Paste. Get the list.
								SkyBufferUtils.pasteList(pkmns);
							} else {
								//Just paste onto each slot
								for (SkyPkmn pkmn : pkmns) {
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
					//Anyway we have to repaint list since the popup action modified it.
					pkmnList.repaint();
				} catch (LengthMismatchException e) {
	                // A LengthMismatchException from any clipboard call skips the reload and
	                // repaint and is reported against this window.
	                ExceptionHandler.handleException(e, frame);
                }
			}
		};
	};
	
	/**
	 * Copies every field of the entry into the editors; a null entry is replaced by a fresh
	 * SkyPkmn, so the editors then show that object's initial values.
	 */
	@Override
	public void loadValues(SkyPkmn pkmn) {
		if (pkmn == null)
			pkmn = new SkyPkmn();
		//From file data
		chkBoxIsValid.setSelected(pkmn.isvalid);
		chkBoxIsFemale.setSelected(pkmn.isfemale);
		txtName.setText(pkmn.name.getString());
		// Species and location numbers are used directly as combo box indices, so the combo models
		// must list names in number order starting at 0.
		cmbSpecies.setSelectedIndex(pkmn.no);
		cmbMetAt.setSelectedIndex(pkmn.metat);
		spnMetFloor.setValue(pkmn.metfl);
		spnLevel.setValue(pkmn.lvl);
		spnExp.setValue(pkmn.exp);
		spnHP.setValue(pkmn.hp);
		spnIQ.setValue(pkmn.iq);
		// stats order is attack, special attack, defense, special defense, which differs from the
		// on-screen order where Defense sits beside Attack; storeValues uses the same mapping.
		spnAtk.setValue(pkmn.stats[0]);
		spnSpAtk.setValue(pkmn.stats[1]);
		spnDef.setValue(pkmn.stats[2]);
		spnSpDef.setValue(pkmn.stats[3]);
		
		for (int i = 0; i < PKMN_NUM_ATTACKS; i ++)
			attackEditPanels[i].setAttack(pkmn.attacks[i]);
		
		for (int i = 0; i < unk1List.length; i ++)
			unk1List[i].setBool(pkmn.unkdata1[i]);
		
		for (int i = 0; i < unk2List.length; i ++)
			unk2List[i].setBool(pkmn.unkdata2[i]);
	}

	/**
	 * Inverse of loadValues: writes each editor back into the entry with the same field and index
	 * mapping; a null entry is ignored.
	 */
	@Override
	public void storeValues(SkyPkmn pkmn) {
		if (pkmn == null)
			return;
		pkmn.isvalid = chkBoxIsValid.isSelected();
		pkmn.isfemale = chkBoxIsFemale.isSelected();
		pkmn.name.setString(txtName.getText());
		pkmn.no = cmbSpecies.getSelectedIndex();
		pkmn.metat = cmbMetAt.getSelectedIndex();
		pkmn.metfl = spnMetFloor.getValueInt();
		pkmn.lvl = spnLevel.getValueInt();
		pkmn.exp = spnExp.getValueInt();
		pkmn.hp = spnHP.getValueInt();
		pkmn.iq = spnIQ.getValueInt();
		pkmn.stats[0] = spnAtk.getValueInt();
		pkmn.stats[1] = spnSpAtk.getValueInt();
		pkmn.stats[2] = spnDef.getValueInt();
		pkmn.stats[3] = spnSpDef.getValueInt();
		
		// Attack objects are taken from the panels as returned by getAttack.
		for (int i = 0; i < PKMN_NUM_ATTACKS; i ++)
			pkmn.attacks[i] = attackEditPanels[i].getAttack();
		
		for (int i = 0; i < unk1List.length; i ++)
			pkmn.unkdata1[i] = unk1List[i].getBool();
		
		for (int i = 0; i < unk2List.length; i ++)
			pkmn.unkdata2[i] = unk2List[i].getBool();
	}

	/**
	 * Loads a file into the editors only; the list entry is not changed until Update is pressed.
	 */
	protected void importFile(File selectedFile) {
		try (FileInputStream fin = new FileInputStream(selectedFile)) {
			byte[] rawbuf = new byte[PKMN_RAW_FILE_DATA_LENGTH];
			// A first read that yields fewer than 46 bytes is treated as a short file; any bytes
			// after the first 46 are not read.
			if (fin.read(rawbuf) < PKMN_RAW_FILE_DATA_LENGTH)
				throw new IOException("File is too short for a pkmn data");
			
			//Read file
			BooleanBufferArray buf = new BooleanBufferArray(BitConverterLE.splitBits(rawbuf));
			// The view skips the first 6 bits and covers exactly SkyPkmn.LENGTH bits, matching the
			// window used by exportFile.
			BooleanBuffer pkmnbuf = buf.seek(PKMN_SPLIT_FILE_DATA_OFFSET).view(PKMN_SPLIT_FILE_DATA_LENGTH);
			//Load data into pokemon object
			loadValues(new SkyPkmn(pkmnbuf));
		} catch (Exception e) {
			// Any failure, from opening the file to parsing the entry, is reported in a dialog
			// owned by this window and leaves the editors unchanged.
			ExceptionHandler.handleException(e, frame);
		}
	}

	/**
	 * Exports the editors' current contents rather than the stored list entry, so edits that were
	 * never applied with Update are still written.
	 */
	protected void exportFile(File selectedFile) {
		// Starts all false, so every bit outside the entry's window is written as 0.
		boolean[] splitbuf = new boolean[8 * PKMN_RAW_FILE_DATA_LENGTH];
		SkyPkmn pkmn = new SkyPkmn();
		storeValues(pkmn);
		BooleanBufferArray buf = new BooleanBufferArray(splitbuf);
		BooleanBuffer pkmnbuf = buf.seek(PKMN_SPLIT_FILE_DATA_OFFSET).view(PKMN_SPLIT_FILE_DATA_LENGTH);
		pkmn.store(pkmnbuf);
		// Packs the 368 booleans back into 46 bytes, the reverse of splitBits in importFile.
		byte[] rawbuf = BitConverterLE.packBits(splitbuf);
		try (FileOutputStream fout = new FileOutputStream(selectedFile)) {
			fout.write(rawbuf);
		} catch (Exception e) {
			ExceptionHandler.handleException(e, frame);
		}
	}

	/**
	 * The list and its model must exist before the update action is built from them, and both must
	 * exist before initialize wires them into the frame; no entry is selected at first, so the
	 * editors hold their component defaults until a selection is made.
	 */
	public ManagePokemonWindow(SkyPkmn[] pkmnArray) {
		pkmnList = new JList<>();
		pkmnList.setModel(new ArrayListModel<>(pkmnArray));
		
		updatePokemonAction = new UpdateSelectedItemsInJListAction<>("Update Pokemon", pkmnList, this);
		initialize();
		frame.setVisible(true);
	}
	
	private void initialize() {
		frame = new JFrame();
		frame.setTitle("Manage Pokemon Roster");
		frame.setResizable(false);
		frame.setSize(510, 460);
		frame.setLocationByPlatform(true);
		
		// Closing disposes only this window, not the application.
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		JPanel contentPane = new GBPanel();
		frame.setContentPane(contentPane);
		{
			GBLayout gbl_contentPane = new GBLayout();
			gbl_contentPane.columnWidths(0, 70, 100, 80, 100);
			gbl_contentPane.rowHeights(0, 0, 0, 0, 0, 0, 0, 0, 0);
			// Column 0, the list, takes all extra width, and row 7, which holds no component,
			// takes all extra height, which pushes the button row 8 to the bottom.
			gbl_contentPane.columnWeights(1.0, 0.0, 0.0, 0.0, 0.0);
			gbl_contentPane.rowWeights(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
			contentPane.setLayout(gbl_contentPane);
		}
		
		pkmnList.addListSelectionListener(listSelectionListener);
		// Multiple intervals can be selected, which is what lets the popup reach its multi-entry
		// branch.
		pkmnList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		pkmnList.addMouseListener(listMouseListener);
		contentPane.add(new JScrollPane(pkmnList), new GBConstraints(0, 0, 1, 0).fillBoth());
	
		JPanel chkBoxPanel = new JPanel();
		FlowLayout fl_chkBoxPanel = (FlowLayout) chkBoxPanel.getLayout();
		fl_chkBoxPanel.setVgap(0);
		fl_chkBoxPanel.setHgap(0);
		contentPane.add(chkBoxPanel, new GBConstraints(1, 0, 4, 1).fillBoth());
		{
			chkBoxIsValid = new JCheckBox("Is Valid");
			chkBoxPanel.add(chkBoxIsValid);
		}
		chkBoxPanel.add(Box.createHorizontalStrut(20));
		{
			chkBoxIsFemale = new JCheckBox("Is Female");
			chkBoxPanel.add(chkBoxIsFemale);
		}
		
		{
			contentPane.add(new JLabel("Species:"), new GBConstraints(1, 1).anchorEast());
		}
		{
			cmbSpecies = new JComboBox<>();
			cmbSpecies.setModel(new ArrayListModel<SkyPokemonRes.SkyPokemonName>(SkyPokemonRes.getInstance().getSkyPokemonNameList()));
			contentPane.add(cmbSpecies, new GBConstraints(2, 1, 3, 1).fillHorizontal());
		}
		
		{
			contentPane.add(new JLabel("Met At:"), new GBConstraints(1, 2).anchorEast());
		}
		{
			cmbMetAt = new JComboBox<>();
			cmbMetAt.setModel(new ArrayListModel<SkyLocationRes.SkyLocationName>(SkyLocationRes.getInstance().getSkyLocationNameList()));
			contentPane.add(cmbMetAt, new GBConstraints(2, 2, 3, 1).fillHorizontal());
		}
		
		{
			contentPane.add(new JLabel("Name:"), new GBConstraints(1, 3).anchorEast());
		}
		{
			// JSkyTextField is given the name length limit; the plain JTextField type of the field
			// is enough for loadValues and storeValues.
			txtName = new JSkyTextField(PKMN_NAME_LENGTH);
			txtName.setFont(monospacefont);
			txtName.setColumns(PKMN_NAME_LENGTH + 1);
			contentPane.add(txtName, new GBConstraints(2, 3).fillHorizontal());
		}
		{
			contentPane.add(new JLabel("Met At Floor:"), new GBConstraints(3, 3).anchorEast());
		}
		{
			spnMetFloor = new JNumberSpinner(PKMN_METFL_MAX);
			contentPane.add(spnMetFloor, new GBConstraints(4, 3).fillHorizontal());
		}
		{
			// Nested grid for level, experience, HP, IQ and the four stats; its row 0 has weight 1
			// and holds nothing, so extra height goes above the spinners.
			JPanel statsPanel = new GBPanel();
			contentPane.add(statsPanel, new GBConstraints(1, 4, 4, 1).fillBoth());
			{
				GBLayout gbl_statsPanel = new GBLayout();
				gbl_statsPanel.columnWidths(70, 100, 80, 100);
				gbl_statsPanel.rowHeights(0, 0, 0, 0, 0);
				gbl_statsPanel.columnWeights(0.0, 0.0, 0.0, 0.0);
				gbl_statsPanel.rowWeights(1.0, 0.0, 0.0, 0.0, 0.0);
				statsPanel.setLayout(gbl_statsPanel);
			}
			{
				statsPanel.add(new JLabel("Level:"), new GBConstraints(0, 1).anchorEast());
			}
			{
				spnLevel = new JNumberSpinner(PKMN_LVL_MAX);
				statsPanel.add(spnLevel, new GBConstraints(1, 1).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("Exp:"), new GBConstraints(2, 1).anchorEast());
			}
			{
				spnExp = new JNumberSpinner(PKMN_EXP_MAX);
				statsPanel.add(spnExp, new GBConstraints(3, 1).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("HP:"), new GBConstraints(0, 2).anchorEast());
			}
			{
				spnHP = new JNumberSpinner(PKMN_HP_MAX);
				statsPanel.add(spnHP, new GBConstraints(1, 2).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("IQ:"), new GBConstraints(2, 2).anchorEast());
			}
			{
				spnIQ = new JNumberSpinner(PKMN_IQ_MAX);
				statsPanel.add(spnIQ, new GBConstraints(3, 2).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("Attack:"), new GBConstraints(0, 3).anchorEast());
			}
			{
				spnAtk = new JNumberSpinner(PKMN_STAT_MAX);
				statsPanel.add(spnAtk, new GBConstraints(1, 3).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("Defense:"), new GBConstraints(2, 3).anchorEast());
			}
			{
				spnDef = new JNumberSpinner(PKMN_STAT_MAX);
				statsPanel.add(spnDef, new GBConstraints(3, 3).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("Sp. Atk:"), new GBConstraints(0, 4).anchorEast());
			}
			{
				spnSpAtk = new JNumberSpinner(PKMN_STAT_MAX);
				statsPanel.add(spnSpAtk, new GBConstraints(1, 4).fillHorizontal());
			}
			{
				statsPanel.add(new JLabel("Sp. Def:"), new GBConstraints(2, 4).anchorEast());
			}
			{
				spnSpDef = new JNumberSpinner(PKMN_STAT_MAX);
				statsPanel.add(spnSpDef, new GBConstraints(3, 4).fillHorizontal());
			}
		}
		
		{
			// Shows the unkdata1 and unkdata2 flags as rows of JBooleanLabel, each created here
			// once and then bound by index in loadValues and storeValues.
			JPanel unkPanel = new GBPanel();
			contentPane.add(unkPanel, new GBConstraints(1, 5, 4, 1).fillBoth());
			{
				GBLayout gbl_unkPanel = new GBLayout();
				gbl_unkPanel.columnWidths(70, 0);
				gbl_unkPanel.rowHeights(0, 0, 0);
				gbl_unkPanel.columnWeights(0.0, 1.0);
				gbl_unkPanel.rowWeights(0.0, 0.0, 0.0);
				unkPanel.setLayout(gbl_unkPanel);
			}
			{
				unkPanel.add(new JLabel("Unknown 1"), new GBConstraints(0, 0).anchorEast());
			}
			{
				JPanel unk1Panel = new JPanel();
				FlowLayout flowLayout = (FlowLayout) unk1Panel.getLayout();
				flowLayout.setAlignment(FlowLayout.LEFT);
				flowLayout.setVgap(0);
				flowLayout.setHgap(0);
				unkPanel.add(unk1Panel, new GBConstraints(1, 0).fillBoth());
				//Manual Generate
                for (int i = 0; i < unk1List.length; i ++) {
                	unk1List[i] = new JBooleanLabel();
                	unk1Panel.add(unk1List[i]);
                }
                {
                	JLabel lbl = new JLabel(" Evolution related");
                	lbl.setForeground(SystemColor.textInactiveText);
                	unk1Panel.add(lbl);
                }
			}
			{
				unkPanel.add(new JLabel("Unknown 2"), new GBConstraints(0, 1, 1, 2).anchorEast());
			}
			{
				{
					JPanel unk2PanelA = new JPanel();
					FlowLayout fl_unk2PanelA = (FlowLayout) unk2PanelA.getLayout();
					fl_unk2PanelA.setAlignment(FlowLayout.LEFT);
					fl_unk2PanelA.setVgap(0);
					fl_unk2PanelA.setHgap(0);
					// insetB(0) removes the bottom inset so the two rows of unkdata2 flags sit
					// directly on top of each other.
					unkPanel.add(unk2PanelA, new GBConstraints(1, 1).fillBoth().insetB(0));
					//Manual Generate
	                for (int i = 0; i < 42; i ++) {
	                	unk2List[i] = new JBooleanLabel();
	                	unk2List[i].setToolTipText(SkyIQRes.getInstance().getIQName(i));
	                	unk2PanelA.add(unk2List[i]);
	                }
				}
				{
					JPanel unk2PanelB = new JPanel();
					FlowLayout fl_unk2PanelB = (FlowLayout) unk2PanelB.getLayout();
					fl_unk2PanelB.setAlignment(FlowLayout.LEFT);
					fl_unk2PanelB.setVgap(0);
					fl_unk2PanelB.setHgap(0);
					unkPanel.add(unk2PanelB, new GBConstraints(1, 2).fillBoth());
					//Manual Generate
	                for (int i = 42; i < unk2List.length; i ++) {
	                	unk2List[i] = new JBooleanLabel();
	                	unk2List[i].setToolTipText(SkyIQRes.getInstance().getIQName(i));
	                	unk2PanelB.add(unk2List[i]);
	                }
	                {
	                	JLabel lbl = new JLabel(" IQ related");
	                	lbl.setForeground(SystemColor.textInactiveText);
	                	unk2PanelB.add(lbl);
	                }
				}
			}
		}
		{
			JPanel attacksPanel = new JPanel();
			// One grid row per attack slot, with 5 pixel gaps between them.
			attacksPanel.setLayout(new GridLayout(PKMN_NUM_ATTACKS, 1, 5, 5));
			contentPane.add(attacksPanel, new GBConstraints(1, 6, 4, 1).fillBoth());
			{
				attackEditPanels = new AttackEditPanel[PKMN_NUM_ATTACKS];
				for (int i = 0; i < PKMN_NUM_ATTACKS; i ++) {
					attackEditPanels[i] = new AttackEditPanel();
					attacksPanel.add(attackEditPanels[i]);
				}
			}
		}
		{
			JPanel buttonPane = new JPanel();
			FlowLayout flowLayout = (FlowLayout) buttonPane.getLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			contentPane.add(buttonPane, new GBConstraints(1, 8, 4, 1).fillBoth());
			{
				JButton btnImportPkmn = new JButton("Import");
				btnImportPkmn.setActionCommand("Import Pokemon");
				btnImportPkmn.addActionListener(actionListener);
				buttonPane.add(btnImportPkmn);
			}
			{
				JButton btnExportPkmn = new JButton("Export");
				btnExportPkmn.setActionCommand("Export Pokemon");
				btnExportPkmn.addActionListener(actionListener);
				buttonPane.add(btnExportPkmn);
			}
			{
				JButton btnUpdatePkmn = new JButton(updatePokemonAction);
				buttonPane.add(btnUpdatePkmn);
				
				// Making Update the root pane's default button lets Enter apply the editors to the
				// selected entries.
				frame.getRootPane().setDefaultButton(btnUpdatePkmn);
			}
		}
	}
}
