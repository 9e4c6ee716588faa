/*
 * Checks that names decoded from ISO-8859-1 bytes encode back to as many bytes, keeping what
 * followed the terminator.
 */
package pelverex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SkyCharConvTest {

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Test
	public void nameRoundTripsWithTheBytesAfterItsTerminator() {
		byte[] raw = bytes("Ab\u00e9def\0XYZ");
		SkyStringTrash name = SkyCharConv.decode(raw);
		assertEquals("Ab\u00e9def", name.getString());
		assertArrayEquals(raw, SkyCharConv.encode(name));

		name.setString("Hi");
		// "Hi" fills bytes 0 and 1, a zero goes at 2, and bytes 3 to 9 keep "def\0XYZ".
		assertArrayEquals(bytes("Hi\0def\0XYZ"), SkyCharConv.encode(name));
	}

	@Test
	public void characterWithoutByteBecomesQuestionMarkAndLongTextIsCut() {
		SkyStringTrash name = new SkyStringTrash();
		name.setString("a\u20acb");
		// The default buffer is 10 zero bytes, and the euro sign has no ISO-8859-1 byte, so it
		// becomes '?'.
		assertArrayEquals(bytes("a?b\0\0\0\0\0\0\0"), SkyCharConv.encode(name));
		name.setString("ABCDEFGHIJKL");
		// Twelve letters are cut to ten, with no room for a terminator.
		assertArrayEquals(bytes("ABCDEFGHIJ"), SkyCharConv.encode(name));
	}
}
