/*
 * Tests SkyBufferUtils' clipboard calls on roster records parsed from fixture bytes, comparing
 * records through their stored bit images. The clipboard info reports type 1 for a single record
 * and 2 for a list under the record's mime type, and 0 for another type. A list pastes its first
 * records onto a shorter run and is refused for a longer one; a record whose length differs from
 * the target's is refused too.
 */
package pelverex.save.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import pelverex.SaveFixture;
import pelverex.buffer.BooleanBuffer;
import pelverex.buffer.BooleanBufferArray;
import pelverex.save.SaveFile;
import pelverex.save.SkyItem;
import pelverex.save.SkyPkmn;
import pelverex.save.SkyPkmnEx;

public class SkyBufferUtilsTest {

	private SkyPkmn[] pkmns;

	@Before
	public void load() {
		pkmns = new SaveFile(SaveFixture.build()).slot1.pkmnStorage.pkmns;
	}

	/**
	 * Stores the record into an all-false array of its own length, giving its full bit image.
	 */
	private static boolean[] bits(SkyCopyPasteable x) {
		boolean[] bits = new boolean[x.getLength()];
		x.store(new BooleanBufferArray(bits));
		return bits;
	}

	@Test
	public void copyPasteCutAndClearOneRecord() throws LengthMismatchException {
		SkyBufferUtils.copy(pkmns[0]);
		SkyClipboardInfo info = SkyBufferUtils.getInfoForMime(SkyPkmn.MIME_TYPE);
		assertEquals(1, info.type);
		assertEquals(0, SkyBufferUtils.getInfoForMime(SkyPkmnEx.MIME_TYPE).type);
		SkyBufferUtils.paste(pkmns[10]);
		assertArrayEquals(bits(pkmns[0]), bits(pkmns[10]));

		boolean[] before = bits(pkmns[1]);
		// Cut copies entry 1 first, then zeroes every bit of it.
		SkyBufferUtils.cut(pkmns[1]);
		assertEquals("----------", pkmns[1].toString());
		assertArrayEquals(new boolean[SkyPkmn.LENGTH], bits(pkmns[1]));
		SkyBufferUtils.paste(pkmns[11]);
		assertArrayEquals(before, bits(pkmns[11]));

		SkyBufferUtils.clear(pkmns[11]);
		assertArrayEquals(new boolean[SkyPkmn.LENGTH], bits(pkmns[11]));
	}

	@Test
	public void listPastesOntoAShorterRunAndRefusesALongerOne() throws LengthMismatchException {
		List<SkyPkmn> all = Arrays.asList(pkmns);
		SkyBufferUtils.copyList(all.subList(0, 3));
		SkyClipboardInfo info = SkyBufferUtils.getInfoForMime(SkyPkmn.MIME_TYPE);
		assertEquals(2, info.type);
		assertEquals(3, info.arrayLength);

		// Three copied, two targets: entries 553 and 554 get records 0 and 1, and record 2 is
		// dropped.
		SkyBufferUtils.pasteList(all.subList(553, 555));
		assertEquals("Pika0 lvl  5", pkmns[553].toString());
		assertEquals("Pika1 lvl  6", pkmns[554].toString());

		try {
			// Four targets for three records throw before anything is written, so entry 10 keeps
			// its empty fixture value.
			SkyBufferUtils.pasteList(all.subList(10, 14));
			fail();
		} catch (LengthMismatchException e) {
			assertEquals("----------", pkmns[10].toString());
		}
	}

	@Test(expected = LengthMismatchException.class)
	public void recordOfAnotherLengthIsRefused() throws LengthMismatchException {
		// A 10-bit record that claims the SkyItem mime type.
		SkyBufferUtils.copy(new SkyCopyPasteable() {
			public int getLength() {
				return 10;
			}
			public String getMimeType() {
				return SkyItem.MIME_TYPE;
			}
			public void load(BooleanBuffer buf) {
			}
			public void store(BooleanBuffer buf) {
			}
		});
		// SkyItem's own length is not 10, so the paste throws.
		SkyBufferUtils.paste(new SkyItem());
	}
}
