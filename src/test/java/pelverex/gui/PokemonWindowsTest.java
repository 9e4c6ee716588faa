/*
 * Tests the roster, active and quicksave record windows on arrays from a SaveFile parsed from
 * fixture bytes. Selecting rows fills the fields from the first selected entry; the private update
 * action then writes the fields into every selected entry, and toByteA turns them back into bits
 * with fresh checksums. Popup Copy, Cut, Paste and Clear go through a clipboard shared by all
 * windows, and Paste works only between windows of the same record kind. In every window the
 * species combo index equals the species number.
 */
package pelverex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelverex.SaveFixture.*;
import static pelverex.gui.GuiHelper.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pelverex.save.SaveFile;
import pelverex.save.SkyPkmn;
import pelverex.save.SkyPkmnEx;
import pelverex.save.SkyPkmnQ;
import pelverex.util.JBooleanLabel;

public class PokemonWindowsTest {

	private SaveFile save;

	@Before
	public void load() {
		save = new SaveFile(build());
	}

	@After
	public void tearDown() {
		disposeAll();
	}

	private static void set(Object window, String spinner, int value) throws ReflectiveOperationException {
		((JSpinner) field(window, spinner)).setValue(value);
	}

	private static void update(Object window) throws ReflectiveOperationException {
		((Action) field(window, "updatePokemonAction")).actionPerformed(null);
	}

	@Test
	public void rosterUpdateWritesEachSelectedEntryAndExportImportRoundTrips() throws Exception {
		SkyPkmn[] pkmns = save.slot1.pkmnStorage.pkmns;
		ManagePokemonWindow win = new ManagePokemonWindow(pkmns);
		JList<SkyPkmn> list = field(win, "pkmnList");
		// The fields show entry 0: species 625 is 25 plus the 600 female offset, and met-at is 3.
		list.setSelectedIndices(new int[] { 0, 2 });
		JComboBox<?> species = field(win, "cmbSpecies");
		JTextField name = field(win, "txtName");
		assertEquals(25, species.getSelectedIndex());
		assertEquals("Pika0", name.getText());
		assertEquals(3, ((JComboBox<?>) field(win, "cmbMetAt")).getSelectedIndex());

		species.setSelectedIndex(150);
		name.setText("Zap");
		set(win, "spnLevel", 42);
		((JBooleanLabel[]) field(win, "unk2List"))[3].setBool(true);
		// Writes species, name, level and flag 3 into entries 0 and 2 alike.
		update(win);
		for (int i : new int[] { 0, 2 }) {
			assertEquals("Zap lvl 42", pkmns[i].toString());
			assertEquals(150, pkmns[i].no);
			assertTrue(pkmns[i].unkdata2[3]);
			// The fixture's attack id 1 survives the update.
			assertEquals(1, pkmns[0].attacks[0].no);
		}
		// Entry 1 was not selected and keeps its fixture values.
		assertEquals("Pika1 lvl  6", pkmns[1].toString());
		// Level 42 sits in the 7 bits after the valid bit of record 2, at bit 2 * 362 + 1.
		assertEquals(42, read(save.toByteA(), ROSTER + 2 * 362 + 1, 7));

		File file = write(new byte[0]);
		win.exportFile(file);
		// 46 bytes is one 362-bit roster record rounded up to whole bytes.
		assertEquals(46, file.length());
		set(win, "spnLevel", 1);
		name.setText("X");
		// Importing refills the window's fields, undoing the two changes made just before.
		win.importFile(file);
		assertEquals(42, ((JSpinner) field(win, "spnLevel")).getValue());
		assertEquals("Zap", name.getText());
		assertEquals(150, species.getSelectedIndex());
	}

	@Test
	public void activeAndQuicksaveWindowsUpdateTheirRecords() throws Exception {
		SkyPkmnEx[] active = save.slot1.activePkmn.pkmns;
		ManagePokemonExWindow ex = new ManagePokemonExWindow(active);
		((JList<?>) field(ex, "pkmnList")).setSelectedIndex(1);
		assertEquals("Act1", ((JTextField) field(ex, "txtName")).getText());
		// Active entry 1 has the fixture species 4 + 1.
		assertEquals(5, ((JComboBox<?>) field(ex, "cmbSpecies")).getSelectedIndex());
		set(ex, "spnHP1", 30);
		set(ex, "spnRosterNo", 12);
		update(ex);
		assertEquals(30, active[1].hp1);
		assertEquals(12, active[1].roster_no);
		// Changing HP and roster number leaves the shown name and level intact.
		assertEquals("Act1 lvl  8", active[1].toString());

		SkyPkmnQ[] q = save.qslot.pkmnQStorage.pkmns;
		ManagePokemonQWindow qw = new ManagePokemonQWindow(q);
		((JList<?>) field(qw, "pkmnList")).setSelectedIndices(new int[] { 0, 1 });
		// Two rows are selected, and the level shown is entry 0's 12.
		assertEquals(12, ((JSpinner) field(qw, "spnLevel")).getValue());
		((JComboBox<?>) field(qw, "cmbSpecies")).setSelectedIndex(3);
		((JCheckBox) field(qw, "chkBoxIsFemale")).setSelected(true);
		set(qw, "spnLevel", 60);
		// Set outside the window, and update must leave it as it is.
		q[1].attacks[2].unkn = 9;
		update(qw);
		assertEquals(9, q[1].attacks[2].unkn);
		for (SkyPkmnQ p : Arrays.asList(q[0], q[1])) {
			// Species 3 at level 60 shows as "Venusaur lvl 60" for both entries.
			assertEquals("Venusaur lvl 60", p.toString());
			assertTrue(p.isfemale1);
		}

		byte[] data = save.toByteA();
		assertEquals(30, read(data, ACTIVE + 546 + 81, 10));
		// Species 3 made female is stored as 603 in record 1's 16-bit species field.
		assertEquals(603, read(data, (QSLOT + 4) * 8 + 352 + 16, 16));
		// The quicksave checksum is recomputed over 0x19004 to 0x20000.
		assertEquals(checksum(data, QSLOT, 0x20000), read(data, QSLOT * 8, 32));
	}

	@Test
	public void popupCopiesIntoAnotherWindowOfTheSameKind() throws Exception {
		SkyPkmnEx[] active = save.slot1.activePkmn.pkmns;
		SkyPkmnEx[] ep = save.slot1.activePkmnEP.pkmns;
		JList<?> from = field(new ManagePokemonExWindow(active), "pkmnList");
		JList<?> to = field(new ManagePokemonExWindow(ep), "pkmnList");
		JList<?> roster = field(new ManagePokemonWindow(save.slot1.pkmnStorage.pkmns), "pkmnList");

		from.setSelectionInterval(0, 1);
		popup(from, 0, "Copy");
		// A roster list can't take active-record data, so its Paste item is disabled.
		assertFalse(popupItem(roster, 0, "Paste").isEnabled());
		// a list of two pasted on the last entry fills that one only
		popup(to, 3, "Paste");
		assertEquals("Act0 lvl  7", ep[3].toString());
		assertEquals(" lvl  0", ep[2].toString());

		// onto a longer selection it is refused with a message, and nothing changes
		List<String> dialogs = new ArrayList<>();
		Timer timer = answerDialogs(dialogs);
		to.setSelectionInterval(0, 2);
		// Three selected rows exceed the list of two, so Paste shows an "Error" dialog that the
		// timer answers.
		popup(to, 0, "Paste");
		timer.stop();
		assertEquals(Arrays.asList("Error"), dialogs);
		assertEquals(" lvl  0", ep[0].toString());

		// The source selection 0 to 1 is still set, so Cut clears and copies both entries.
		popup(from, 0, "Cut");
		assertEquals(" lvl  0", active[1].toString());
		to.setSelectedIndex(0);
		// A list of two pasted from row 0 fills rows 0 and 1.
		popup(to, 0, "Paste");
		assertEquals("Act1 lvl  8", ep[1].toString());
	}

	@Test
	public void updateAfterAPopupChangeOnTheShownEntryKeepsTheChange() throws Exception {
		SkyPkmnEx[] active = save.slot1.activePkmn.pkmns;
		ManagePokemonExWindow ex = new ManagePokemonExWindow(active);
		JList<?> exList = field(ex, "pkmnList");
		exList.setSelectedIndex(0);
		// Clear empties the shown entry, and the update that follows must write the cleared
		// fields, not the ones shown before.
		popup(exList, 0, "Clear");
		update(ex);
		assertEquals(" lvl  0", active[0].toString());

		SkyPkmnQ[] q = save.qslot.pkmnQStorage.pkmns;
		ManagePokemonQWindow qw = new ManagePokemonQWindow(q);
		JList<?> qList = field(qw, "pkmnList");
		qList.setSelectedIndex(1);
		popup(qList, 1, "Copy");
		qList.setSelectedIndex(0);
		popup(qList, 0, "Paste");
		// Update after Paste writes the pasted fields, leaving q[0] equal to q[1].
		update(qw);
		assertEquals(q[1].toString(), q[0].toString());

		SkyPkmn[] pkmns = save.slot1.pkmnStorage.pkmns;
		ManagePokemonWindow roster = new ManagePokemonWindow(pkmns);
		JList<?> rosterList = field(roster, "pkmnList");
		rosterList.setSelectedIndex(1);
		popup(rosterList, 1, "Cut");
		// Cut clears entry 1, and update must not bring the old fields back.
		update(roster);
		assertEquals("----------", pkmns[1].toString());
	}
}
