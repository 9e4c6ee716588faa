/*
 * Exercises PelveRex's file-level calls on saves built by SaveFixture and written to temporary
 * files. One test compares parsed fields with the values the fixture placed, then edits them,
 * saves, and compares the written bytes with a copy of the fixture patched by the same bit helper.
 * The others cover the self-test, a zeroed quicksave area, trailing bytes, a too-short file and
 * truncation. After patching, fixChecksums must run last, because both checksums cover the edited
 * bits.
 */
package pelverex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static pelverex.SaveFixture.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import pelverex.save.SaveFile;
import pelverex.save.SaveSlot;
import pelverex.save.SkyPkmnQ;

public class SaveFileTest {

	@Test
	public void openEditSaveWritesTheFieldsAndChecksumsAndKeepsOtherBytes() throws IOException {
		byte[] orig = build();
		SaveFile save = PelveRex.openFile(write(orig));
		SaveSlot slot = save.slot1;
		assertEquals("Rexes", slot.teamName.getString());
		assertEquals(1234, slot.heldMoney);
		assertEquals(765432, slot.storedMoney);
		assertEquals(42, slot.adventuresHad);
		assertEquals(555, slot.pkmnStorage.pkmns.length);
		assertEquals("Pika1 lvl  6", slot.pkmnStorage.pkmns[1].toString());
		// The fixture stores species 626 for roster entry 1, which reads back as number 26 with
		// the female flag, since 600 is added for females.
		assertEquals(26, slot.pkmnStorage.pkmns[1].no);
		assertTrue(slot.pkmnStorage.pkmns[1].isfemale);
		assertEquals(2, slot.pkmnStorage.pkmns[1].attacks[0].no);
		assertEquals("Act1 lvl  8", slot.activePkmn.pkmns[1].toString());
		assertEquals(1000, slot.itemStorage.items.length);
		assertEquals("Stick (3)", slot.itemStorage.items[0].toString());
		assertFalse(slot.itemStorage.items[1].isvalid);
		assertEquals(2, slot.heldItemStorage.items[0].id);
		assertEquals(8, slot.itemShop1.items.length);
		assertEquals(1, slot.itemShop1.items[0].param);
		assertEquals(8, slot.croagunkShop.items.length);
		assertEquals(7, slot.croagunkShop.items[0].id);
		assertEquals(8, slot.croagunkShop.items[1].id);
		SkyPkmnQ q = save.qslot.pkmnQStorage.pkmns[1];
		assertEquals("Ivysaur lvl 13", q.toString());
		assertEquals(300, q.exp);

		slot.heldMoney = 99;
		slot.pkmnStorage.pkmns[554].isvalid = true;
		slot.pkmnStorage.pkmns[554].lvl = 9;
		slot.itemStorage.items[999].isvalid = true;
		slot.itemStorage.items[999].id = 6;
		slot.itemStorage.items[999].param = 2;
		slot.itemStorage.items[0].isvalid = false;
		slot.croagunkShop.items[7].isvalid = true;
		slot.croagunkShop.items[7].id = 3;
		q.lvl = 50;
		q.isfemale1 = true;
		File out = write(new byte[0]);
		PelveRex.saveFile(out, save);

		byte[] expected = Arrays.copyOf(orig, orig.length);
		bits(expected, HELD_MONEY, 99, 17);
		// Each roster record spans 362 bits: first the valid bit, then a 7-bit level.
		bits(expected, ROSTER + 554 * 362, 1, 1);
		bits(expected, ROSTER + 554 * 362 + 1, 9, 7);
		// Stored item ids come first, 11 bits for each of 1000 items, so the params start 11000
		// bits later.
		bits(expected, STORED_ITEMS + 999 * 11, 6, 11);
		bits(expected, STORED_ITEMS + 11000 + 999 * 11, 2, 11);
		// Marking item 0 invalid zeroes only its id; its param 3 stays in the file.
		bits(expected, STORED_ITEMS, 0, 11);
		bits(expected, CROAGUNK + 7 * 11, 3, 11);
		// Bit offset of the second quicksave record: 4 bytes past the start of the quicksave area,
		// plus one 352-bit record.
		int qrecord = (QSLOT + 4) * 8 + 352;
		// Species 2 made female is stored as 602.
		bits(expected, qrecord + 16, 602, 16);
		bits(expected, qrecord + 48, 50, 8);
		fixChecksums(expected);
		assertArrayEquals(expected, Files.readAllBytes(out.toPath()));
		assertTrue(PelveRex.testLoadSave(out));
	}

	@Test
	public void selfTestFailsOnChecksumAndQuicksaveIsNullWhenAllZero() throws IOException {
		byte[] data = build();
		// The zeroed area includes its own checksum, and the sum of all-zero words is 0, so the
		// self-test below still passes while qslot comes back null.
		Arrays.fill(data, QSLOT, 0x20000, (byte) 0);
		byte[] longer = Arrays.copyOf(data, 0x20000 + 100);
		// Bytes past 0x20000 lie outside both checksums and must come back unchanged from toByteA.
		longer[0x20000 + 7] = 9;
		File file = write(longer);
		assertTrue(PelveRex.testLoadSave(file));
		SaveFile save = PelveRex.openFile(file);
		assertNull(save.qslot);
		assertArrayEquals(longer, save.toByteA());

		// Flipping a bit of the stored main checksum makes it disagree with the recomputed sum.
		data[0] ^= 1;
		assertFalse(PelveRex.testLoadSave(write(data)));
	}

	@Test
	public void tooShortFileIsRefusedAndLongFileIsTruncated() throws IOException {
		try {
			PelveRex.openFile(write(new byte[100]));
			fail();
		} catch (IOException e) {
			assertEquals("File is too short for a pkmn md sky save", e.getMessage());
		}
		byte[] data = build();
		File file = write(Arrays.copyOf(data, 200000));
		// Truncation cuts the 200000-byte file back to the fixture's 0x20000 bytes.
		PelveRex.truncateFile(file);
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
	}
}
