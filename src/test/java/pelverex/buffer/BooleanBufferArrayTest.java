/*
 * Checks that BooleanBufferArray and BitConverterLE use SaveFixture's bit order, where bit i is
 * bit i % 8 of byte i / 8. A record stored through a view lands at the view's offset, packing and
 * then splitting the bits gives the same array back, and 32-bit integers are little-endian and
 * signed.
 */
package pelverex.buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelverex.SaveFixture;
import pelverex.save.SkyItem;
import pelverex.util.BitConverterLE;

public class BooleanBufferArrayTest {

	@Test
	public void recordStoredIntoViewLandsAtItsBitOffsetLsbFirst() {
		boolean[] bits = new boolean[64];
		BooleanBuffer buf = new BooleanBufferArray(bits).seek(5);
		SkyItem item = new SkyItem(0x2AB, 0x155);
		item.heldby = 5;
		item.store(buf.view(SkyItem.LENGTH));
		// The 33-bit view covered bits 5 to 37, so this bit is 38.
		buf.put(true); // the parent goes on after the view

		byte[] data = BitConverterLE.packBits(bits);
		assertEquals(1, SaveFixture.read(data, 5, 1));
		assertEquals(0x155, SaveFixture.read(data, 13, 11));
		assertEquals(0x2AB, SaveFixture.read(data, 24, 11));
		assertEquals(5, SaveFixture.read(data, 35, 3));
		assertEquals(1, SaveFixture.read(data, 38, 1));
		assertArrayEquals(bits, BitConverterLE.splitBits(data));

		SkyItem back = new SkyItem();
		back.load(new BooleanBufferArray(BitConverterLE.splitBits(data)).seek(5).view(SkyItem.LENGTH));
		assertEquals(item.toString(), back.toString());
	}

	@Test
	public void int32IsLittleEndianAndKeepsItsSign() {
		byte[] data = new byte[8];
		BitConverterLE.writeInt32(-2, data, 4);
		// -2 is FE FF FF FF in little-endian order, starting at byte 4.
		assertArrayEquals(new byte[] { 0, 0, 0, 0, (byte) 0xFE, -1, -1, -1 }, data);
		assertEquals(-2, BitConverterLE.readInt32(data, 4));
		BooleanBuffer buf = new BooleanBufferArray(BitConverterLE.splitBits(data)).seek(32);
		assertEquals(-2, buf.getInt(32));
		// 0x81 has its low bit set, and the first bit read is that low bit.
		buf.seek(0).putBytes(new byte[] { (byte) 0x81 });
		assertTrue(buf.seek(0).get());
		assertEquals((byte) 0x81, buf.seek(0).getBytes(1)[0]);
	}
}
