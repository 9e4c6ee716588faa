package pelverex.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Converts names between the save's bytes (one character a byte, ISO-8859-1, ended by a zero
 * byte) and text.
 */
public class SkyCharConv {
	
	public static SkyStringTrash decode(byte[] bytes) {
		int len = 0;
		while (len < bytes.length && bytes[len] != 0) len++;
		return new SkyStringTrash(new String(bytes, 0, len, StandardCharsets.ISO_8859_1), bytes);
	}
	
	/**
	 * @return as many bytes as were decoded: the text (a character with no byte becomes '?'), a
	 * zero byte if room is left, then the raw bytes that stood after that point
	 */
	public static byte[] encode(SkyStringTrash str) {
		byte[] bytes = Arrays.copyOf(str.raw, str.raw.length);
		byte[] text = str.getString().getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(text, 0, bytes, 0, Math.min(text.length, bytes.length));
		if (text.length < bytes.length) bytes[text.length] = 0;
		return bytes;
	}
}
