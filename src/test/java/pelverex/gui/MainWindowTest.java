/*
 * Drives MainWindow through open and save with fixture files, reading its private widgets by
 * reflection through GuiHelper. Opening a file enables saving and builds a two-tab pane whose
 * second tab depends on the quicksave area; a failed open drops the pane and disables Save As.
 * Dialogs are answered by a timer that records their titles.
 */
package pelverex.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pelverex.SaveFixture.*;
import static pelverex.gui.GuiHelper.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

public class MainWindowTest {

	@After
	public void tearDown() {
		// Disposing every window keeps frames from one test out of the next test's title check.
		disposeAll();
	}

	/**
	 * Walks the component tree depth-first and clicks every button found.
	 */
	private static void clickButtons(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton) ((JButton) child).doClick(0);
			else if (child instanceof Container) clickButtons((Container) child);
		}
	}

	@Test
	public void openShowsTheTabsAndSaveWritesTheSaveTab() throws Exception {
		MainWindow main = new MainWindow();
		JMenuItem save = field(main, "mntmSave");
		// Save stays disabled until a file is open.
		assertFalse(save.isEnabled());
		main.open(write(build()));
		assertTrue(save.isEnabled());
		JTabbedPane tabs = field(main, "tabbedPane");
		assertEquals(2, tabs.getTabCount());
		assertTrue(tabs.isEnabledAt(1));

		SaveEditPanel panel = field(main, "saveEditPanel");
		JTextField name = field(panel, "txtTeamName");
		assertEquals("Rexes", name.getText());
		name.setText("Team2");
		((JSpinner) field(panel, "spnHeldMoney")).setValue(777);
		((JSpinner) field(panel, "spnHeldMoneyEP")).setValue(55);
		((JSpinner) field(panel, "spnStoredMoney")).setValue(1000000);
		((JSpinner) field(panel, "spnAdventuresHad")).setValue(-5);
		// An empty temp file; saving fills it with the whole save.
		File out = write(new byte[0]);
		main.save(out);

		byte[] data = Files.readAllBytes(out.toPath());
		// The fixture name was "Rexes\0ZZZZ"; the five letters of "Team2" replace it, the zero
		// byte stays at index 5, and the trash after it is kept.
		assertArrayEquals("Team2\0ZZZZ".getBytes(StandardCharsets.ISO_8859_1), Arrays.copyOfRange(data, TEAM_NAME / 8, TEAM_NAME / 8 + 10));
		assertEquals(777, read(data, HELD_MONEY, 17));
		// The EP held money sits in the 17 bits right after the normal held money.
		assertEquals(55, read(data, HELD_MONEY + 17, 17));
		assertEquals(1000000, read(data, STORED_MONEY, 24));
		// Read over 32 bits, the sign comes back, so -5 is stored as a full 32-bit
		// two's-complement word.
		assertEquals(-5, read(data, ADVENTURES, 32));
		// Saving refreshes the main checksum over bytes 4 to 0xC800.
		assertEquals(checksum(data, 0, 0xC800), read(data, 0, 32));
	}

	@Test
	public void buttonsOpenTheirWindowsAndAFileWithoutQuicksaveDisablesItsTab() throws Exception {
		MainWindow main = new MainWindow();
		main.open(write(build()));
		clickButtons((Container) field(main, "saveEditPanel"));
		clickButtons((Container) field(main, "qSaveEditPanel"));
		Set<String> titles = new HashSet<>();
		for (Frame f : Frame.getFrames()) if (f.isShowing()) titles.add(f.getTitle());
		// The main frame plus one frame for each button of both panels.
		assertEquals(new HashSet<>(Arrays.asList("PelveRex", "Shop 1", "Shop 2", "Croagunk", "Stored Items", "Held Items",
				"Held Items EP", "Manage Pokemon Roster", "Manage Active Pokemon", "Manage Quicksave Pokemon")), titles);

		byte[] data = build();
		// With the quicksave area zeroed, the second tab is present but disabled.
		Arrays.fill(data, QSLOT, 0x20000, (byte) 0);
		main.open(write(data));
		assertFalse(((JTabbedPane) field(main, "tabbedPane")).isEnabledAt(1));
	}

	@Test
	public void failedOpenShowsTheErrorAndAboutAndExitClose() throws Exception {
		MainWindow main = new MainWindow();
		main.open(write(build()));
		List<String> dialogs = new ArrayList<>();
		Timer timer = answerDialogs(dialogs);
		// A 100-byte file fails to open, and the timer answers the "Error" dialog that follows.
		main.open(write(new byte[100]));
		assertNull(field(main, "tabbedPane"));
		assertFalse(((JMenuItem) field(main, "mntmSaveAs")).isEnabled());

		new AboutDialog();
		timer.stop();
		// The About dialog is built after the failed open, so its title comes second.
		assertEquals(Arrays.asList("Error", "About"), dialogs);

		JFrame frame = field(main, "frame");
		// The fourth item of the first menu disposes the frame.
		frame.getJMenuBar().getMenu(0).getItem(3).doClick(0);
		assertFalse(frame.isDisplayable());
	}
}
