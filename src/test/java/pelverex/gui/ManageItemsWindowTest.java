/*
 * Tests ManageItemsWindow on item arrays of a SaveSlot parsed from fixture bytes. Each test sets
 * the window's combo box and spinners, fires its private update action directly, and checks both
 * the SkyItem objects and the bytes from SaveFile.toByteA. The combo box index is the item id, as
 * index 1 shown for stored item 0 proves. The fourth constructor argument adds the held-by spinner
 * and flag labels; the fifth, when false, disables the param spinner.
 */
package pelverex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelverex.SaveFixture.*;
import static pelverex.gui.GuiHelper.*;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pelverex.save.SaveFile;
import pelverex.save.SaveSlot;
import pelverex.save.SkyItem;
import pelverex.util.JBooleanLabel;

public class ManageItemsWindowTest {

	private SaveSlot slot;
	private SaveFile save;

	@Before
	public void load() {
		// A fresh parse for each test, so edits made by one test never reach the next.
		save = new SaveFile(build());
		slot = save.slot1;
	}

	@After
	public void tearDown() {
		disposeAll();
	}

	private static void edit(ManageItemsWindow win, int id, int param) throws ReflectiveOperationException {
		((JComboBox<?>) field(win, "cmbItem")).setSelectedIndex(id);
		((JSpinner) field(win, "spnParam")).setValue(param);
	}

	/**
	 * A null event is enough for the update action here.
	 */
	private static void update(ManageItemsWindow win) throws ReflectiveOperationException {
		((Action) field(win, "updateItemAction")).actionPerformed(null);
	}

	@Test
	public void storedAndHeldItemUpdatesReachTheFile() throws Exception {
		ManageItemsWindow stored = new ManageItemsWindow("Stored Items", slot.itemStorage.items, null, false, true);
		JList<?> list = field(stored, "itemList");
		list.setSelectedIndex(0);
		assertEquals(1, ((JComboBox<?>) field(stored, "cmbItem")).getSelectedIndex());
		assertEquals(3, ((JSpinner) field(stored, "spnParam")).getValue());
		// With two rows selected, the edit is applied to both.
		list.setSelectedIndices(new int[] { 0, 1 });
		edit(stored, 0, 0);
		// Id 0 leaves the item invalid.
		update(stored);
		assertFalse(slot.itemStorage.items[0].isvalid);
		list.setSelectedIndex(5);
		edit(stored, 9, 4);
		update(stored);
		assertEquals("Gold Thorn (4)", list.getModel().getElementAt(5).toString());

		ManageItemsWindow held = new ManageItemsWindow("Held Items", slot.heldItemStorage.items, SaveEditPanel.HELD_ITEMS_WARNING_NOTE, true, true);
		((JList<?>) field(held, "itemList")).setSelectedIndex(0);
		assertTrue(((JCheckBox) field(held, "chkBoxIsValid")).isSelected());
		JSpinner heldBy = field(held, "spnHeldBy");
		assertEquals(1, heldBy.getValue());
		((JBooleanLabel[]) field(held, "flagList"))[2].setBool(true);
		heldBy.setValue(3);
		edit(held, 2, 7);
		update(held);
		String note = null;
		for (Component c : ((JFrame) field(held, "frame")).getContentPane().getComponents())
			if (c instanceof JTextArea) note = ((JTextArea) c).getText();
		assertEquals(SaveEditPanel.HELD_ITEMS_WARNING_NOTE, note);

		byte[] data = save.toByteA();
		assertEquals(0, read(data, STORED_ITEMS, 11));
		assertEquals(9, read(data, STORED_ITEMS + 5 * 11, 11));
		assertEquals(4, read(data, STORED_ITEMS + 11000 + 5 * 11, 11));
		// Flag 2 set in the window lands at bit 3 of the held record.
		assertEquals(1, read(data, HELD_ITEMS + 3, 1));
		// The 11 bits from bit 8 hold the param 7, and held-by 3 sits at bit 30.
		assertEquals(7, read(data, HELD_ITEMS + 8, 11));
		assertEquals(3, read(data, HELD_ITEMS + 30, 3));
	}

	@Test
	public void croagunkWindowLeavesTheParamAlone() throws Exception {
		SkyItem[] items = slot.croagunkShop.items;
		items[0].param = 5;
		// The last argument false disables the param spinner, so update changes ids only.
		ManageItemsWindow win = new ManageItemsWindow("Croagunk", items, null, false, false);
		assertFalse(((JSpinner) field(win, "spnParam")).isEnabled());
		((JList<?>) field(win, "itemList")).setSelectedIndices(new int[] { 0, 1 });
		edit(win, 11, 9);
		update(win);
		assertEquals(11, items[1].id);
		// Each item keeps its own param: 5 for the first, 0 for the second.
		assertEquals(5, items[0].param);
		assertEquals(0, items[1].param);
		// Croagunk records hold an 11-bit id each, so the second starts at bit 11.
		assertEquals(11, read(save.toByteA(), CROAGUNK + 11, 11));
	}

	@Test
	public void popupPastesOneItemOntoEachAndAListCutAtTheEnd() throws Exception {
		SkyItem[] shop = slot.itemShop1.items;
		ManageItemsWindow win = new ManageItemsWindow("Shop 1", shop, null, false, true);
		JList<?> list = field(win, "itemList");
		list.setSelectedIndex(0);
		// Shop item 0 goes to the clipboard as a single record.
		popup(list, 0, "Copy");
		list.setSelectionInterval(2, 3);
		// One copied record is pasted onto every selected row, here 2 and 3.
		popup(list, 2, "Paste");
		assertEquals("Cacnea Spike (1)", shop[3].toString());

		list.setSelectionInterval(2, 3);
		// Cutting two rows clears both and leaves a list of two on the clipboard.
		popup(list, 2, "Cut");
		assertEquals("----------", shop[2].toString());
		list.setSelectedIndex(7);
		// Row 7 is the last of eight, so the list's first record fills it and the second has no
		// row left.
		popup(list, 7, "Paste");
		// Update after the paste must keep the pasted item rather than write older field values
		// back.
		update(win);
		assertEquals("Cacnea Spike (1)", shop[7].toString());
	}
}
