package pelverex.gui;

import java.awt.FlowLayout;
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
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pelverex.gui.action.ILoadStoreValues;
import pelverex.gui.action.UpdateSelectedItemsInJListAction;
import pelverex.gui.util.GBConstraints;
import pelverex.gui.util.GBLayout;
import pelverex.gui.util.GBPanel;
import pelverex.resources.SkyItemRes;
import pelverex.save.SkyItem;
import pelverex.save.util.LengthMismatchException;
import pelverex.save.util.SkyBufferUtils;
import pelverex.save.util.SkyClipboardInfo;
import pelverex.util.ArrayListModel;
import pelverex.util.ExceptionHandler;
import pelverex.util.JBooleanLabel;
import pelverex.util.JNumberSpinner;
import pelverex.util.PopupMouseAdapter;

/**
 * This window edits a list of SkyItem. Selecting an entry loads it into the editors, and the Update
 * action writes the editors back. Held items also show their valid bit, flags and holder; the
 * param editor is disabled for lists without params.
 */
public class ManageItemsWindow implements ILoadStoreValues<SkyItem> {

	private final static int ITEM_PARAM_MAX = 2047;
	private final static int ITEM_HELDBY_MAX = 7;

	private JFrame frame;

	private JList<SkyItem> itemList;

	private JCheckBox chkBoxIsValid;
	private JComboBox<SkyItemRes.SkyItemName> cmbItem;
	private JNumberSpinner spnParam;
	private JBooleanLabel[] flagList = new JBooleanLabel[SkyItem.LEN_FLAGS];
	private JNumberSpinner spnHeldBy;

	private boolean held;
	private boolean params;

	private Action updateItemAction;

	private ListSelectionListener listSelectionListener = new ListSelectionListener() {
		@Override
		public void valueChanged(ListSelectionEvent ev) {
			if (ev.getValueIsAdjusting())
				return;
			loadValues(itemList.getSelectedValue());
		}
	};

	private MouseListener listMouseListener = new PopupMouseAdapter() {

		private SkyClipboardInfo clipInfo;

		@Override
		protected void popUp(MouseEvent e) {
			int index = itemList.locationToIndex(e.getPoint());
			if (!itemList.isSelectedIndex(index))
				itemList.setSelectedIndex(index);

			JPopupMenu mnPopup = new JPopupMenu();
			for (String name : new String[] { "Clear", "Cut", "Copy", "Paste" }) {
				JMenuItem mntm = new JMenuItem(name);
				mntm.setActionCommand("Popup->" + name);
				mntm.addActionListener(popupMenuActionListener);
				mnPopup.add(mntm);
			}
			clipInfo = SkyBufferUtils.getInfoForMime(SkyItem.MIME_TYPE);
			mnPopup.getComponent(3).setEnabled(clipInfo.type != 0);

			mnPopup.show(e.getComponent(), e.getX(), e.getY());
		}

		private ActionListener popupMenuActionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				try {
					List<SkyItem> items = itemList.getSelectedValuesList();
					if (items.size() == 0)
						return;
					switch (ev.getActionCommand()) {
					case "Popup->Clear":
						SkyBufferUtils.clearList(items);
						break;
					case "Popup->Cut":
						if (items.size() == 1)
							SkyBufferUtils.cut(items.get(0));
						else
							SkyBufferUtils.cutList(items);
						break;
					case "Popup->Copy":
						if (items.size() == 1)
							SkyBufferUtils.copy(items.get(0));
						else
							SkyBufferUtils.copyList(items);
						break;
					case "Popup->Paste":
						if (clipInfo.type == 1) {
							// One item is pasted onto every selected entry.
							for (SkyItem item : items)
								SkyBufferUtils.paste(item);
						} else if (items.size() > 1) {
							SkyBufferUtils.pasteList(items);
						} else {
							// A list pasted on one entry fills it and the ones after it, cut at
							// the end of the list.
							int idxHead = itemList.getSelectedIndex();
							int idxTail = Math.min(idxHead + clipInfo.arrayLength, itemList.getModel().getSize());
							itemList.setSelectionInterval(idxHead, idxTail - 1);
							try {
								SkyBufferUtils.pasteList(itemList.getSelectedValuesList());
							} finally {
								itemList.setSelectedIndex(idxHead);
							}
						}
						break;
					}
					// Clear, Cut and Paste change the shown entry in place, so the editors reload it
					// before an Update can write their old values back.
					if (!ev.getActionCommand().equals("Popup->Copy"))
						loadValues(itemList.getSelectedValue());
					itemList.repaint();
				} catch (LengthMismatchException e) {
					ExceptionHandler.handleException(e, frame);
				}
			}
		};
	};

	@Override
	public void loadValues(SkyItem item) {
		if (item == null)
			item = new SkyItem();
		// The combo index is the item id.
		cmbItem.setSelectedIndex(item.id);
		spnParam.setValue(item.param);
		if (held) {
			chkBoxIsValid.setSelected(item.isvalid);
			for (int i = 0; i < flagList.length; i++)
				flagList[i].setBool(item.flags[i]);
			spnHeldBy.setValue(item.heldby);
		}
	}

	@Override
	public void storeValues(SkyItem item) {
		if (item == null)
			return;
		item.id = cmbItem.getSelectedIndex();
		// Without params the param stays as it is.
		if (params)
			item.param = spnParam.getValueInt();
		if (held) {
			item.isvalid = chkBoxIsValid.isSelected();
			for (int i = 0; i < flagList.length; i++)
				item.flags[i] = flagList[i].getBool();
			item.heldby = spnHeldBy.getValueInt();
		} else {
			item.isvalid = (item.id != 0);
		}
	}

	/**
	 * @param title window title
	 * @param note shown when not null, with its line breaks
	 * @param held show the valid bit, the flags and the holder
	 * @param params enable the param editor
	 */
	public ManageItemsWindow(String title, SkyItem[] itemArray, String note, boolean held, boolean params) {
		this.held = held;
		this.params = params;
		itemList = new JList<>();
		itemList.setModel(new ArrayListModel<>(itemArray));

		updateItemAction = new UpdateSelectedItemsInJListAction<>("Update", itemList, this);
		initialize(title, note);
		frame.setVisible(true);
	}

	private void initialize(String title, String note) {
		frame = new JFrame();
		frame.setTitle(title);
		frame.setResizable(false);
		frame.setSize(510, 360);
		frame.setLocationByPlatform(true);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		JPanel contentPane = new GBPanel();
		frame.setContentPane(contentPane);
		{
			GBLayout gbl_contentPane = new GBLayout();
			gbl_contentPane.columnWidths(0, 70, 200);
			gbl_contentPane.rowHeights(0, 0, 0, 0, 0, 0, 0, 0);
			gbl_contentPane.columnWeights(1.0, 0.0, 0.0);
			// Row 6 takes all extra height, which keeps the button in row 7 at the bottom.
			gbl_contentPane.rowWeights(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
			contentPane.setLayout(gbl_contentPane);
		}

		itemList.addListSelectionListener(listSelectionListener);
		itemList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		itemList.addMouseListener(listMouseListener);
		contentPane.add(new JScrollPane(itemList), new GBConstraints(0, 0, 1, 0).fillBoth());

		if (held) {
			chkBoxIsValid = new JCheckBox("Is Valid");
			contentPane.add(chkBoxIsValid, new GBConstraints(1, 0, 2, 1).anchorWest());
		}
		{
			contentPane.add(new JLabel("Item:"), new GBConstraints(1, 1).anchorEast());
			cmbItem = new JComboBox<>();
			cmbItem.setModel(new ArrayListModel<SkyItemRes.SkyItemName>(SkyItemRes.getInstance().getSkyItemNameList()));
			contentPane.add(cmbItem, new GBConstraints(2, 1).fillHorizontal());
		}
		{
			contentPane.add(new JLabel("Param:"), new GBConstraints(1, 2).anchorEast());
			spnParam = new JNumberSpinner(ITEM_PARAM_MAX);
			spnParam.setEnabled(params);
			contentPane.add(spnParam, new GBConstraints(2, 2).fillHorizontal());
		}
		if (held) {
			contentPane.add(new JLabel("Flags:"), new GBConstraints(1, 3).anchorEast());
			JPanel flagPanel = new JPanel();
			FlowLayout flowLayout = (FlowLayout) flagPanel.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			for (int i = 0; i < flagList.length; i++) {
				flagList[i] = new JBooleanLabel();
				flagPanel.add(flagList[i]);
			}
			contentPane.add(flagPanel, new GBConstraints(2, 3).fillBoth());

			contentPane.add(new JLabel("Held By:"), new GBConstraints(1, 4).anchorEast());
			spnHeldBy = new JNumberSpinner(ITEM_HELDBY_MAX);
			contentPane.add(spnHeldBy, new GBConstraints(2, 4).fillHorizontal());
		}
		if (note != null) {
			JTextArea txtNote = new JTextArea(note);
			txtNote.setBackground(SystemColor.control);
			txtNote.setEditable(false);
			contentPane.add(txtNote, new GBConstraints(1, 5, 2, 1).fillHorizontal());
		}
		{
			JPanel buttonPane = new JPanel();
			FlowLayout flowLayout = (FlowLayout) buttonPane.getLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			contentPane.add(buttonPane, new GBConstraints(1, 7, 2, 1).fillBoth());

			JButton btnUpdateItem = new JButton(updateItemAction);
			buttonPane.add(btnUpdateItem);
			// Pressing Enter in the window triggers Update.
			frame.getRootPane().setDefaultButton(btnUpdateItem);
		}
	}
}
