package pelverex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Builds a consistent 128 KiB save bit by bit, independently of the project's buffer classes.
 */
public class SaveFixture {
	public static final int ROSTER = 8992, ACTIVE = 270025, ACTIVE_EP = 272290, ADVENTURES = 285568;
	public static final int HELD_ITEMS = 285968, STORED_ITEMS = 290918, SHOP1 = 312918;
	public static final int HELD_MONEY = 313446, STORED_MONEY = 313518, TEAM_NAME = 313968, CROAGUNK = 369576;
	public static final int QSLOT = 0x19000;

	/** writes value's low n bits at bit offset, least significant first */
	public static void bits(byte[] data, int offset, int value, int n) {
		for (int i = 0; i < n; i++, offset++) {
			if (((value >>> i) & 1) != 0) data[offset / 8] |= 1 << (offset % 8);
			else data[offset / 8] &= ~(1 << (offset % 8));
		}
	}

	public static int read(byte[] data, int offset, int n) {
		int value = 0;
		for (int i = 0; i < n; i++, offset++) value |= ((data[offset / 8] >> (offset % 8)) & 1) << i;
		return value;
	}

	/** a 10-byte name: its text, a zero byte, then trash */
	public static void name(byte[] data, int offset, String name) {
		byte[] raw = (name + "\0ZZZZZZZZZZ").substring(0, 10).getBytes(StandardCharsets.ISO_8859_1);
		for (byte b : raw) {
			bits(data, offset, b, 8);
			offset += 8;
		}
	}

	public static int checksum(byte[] data, int from, int to) {
		int sum = 0;
		for (int i = from + 4; i < to; i += 4) sum += read(data, i * 8, 32);
		return sum;
	}

	public static void fixChecksums(byte[] data) {
		bits(data, 0, checksum(data, 0, 0xC800), 32);
		bits(data, QSLOT * 8, checksum(data, QSLOT, 0x20000), 32);
	}

	public static byte[] build() {
		byte[] data = new byte[0x20000];
		byte[] magic = "POKE_DUN_SORA".getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(magic, 0, data, 4, magic.length);
		name(data, TEAM_NAME, "Rexes");
		bits(data, HELD_MONEY, 1234, 17);
		bits(data, STORED_MONEY, 765432, 24);
		bits(data, ADVENTURES, 42, 32);
		// roster: valid, lvl, species (600 added when female), met at, stats, an attack, name
		for (int i = 0; i < 3; i++) {
			int p = ROSTER + i * 362;
			bits(data, p, 1, 1);
			bits(data, p + 1, 5 + i, 7);
			bits(data, p + 8, 625 + i, 11);
			bits(data, p + 19, 3, 8);
			bits(data, p + 69, 10, 8);
			bits(data, p + 198, 0x9, 4);
			bits(data, p + 202, 1 + i, 10);
			name(data, p + 282, "Pika" + i);
		}
		for (int i = 0; i < 2; i++) {
			int p = ACTIVE + i * 546;
			bits(data, p + 5, 7 + i, 7);
			bits(data, p + 70, 4 + i, 11);
			name(data, p + 466, "Act" + i);
		}
		// held item 0: valid, param 0, id 2, held by 1
		bits(data, HELD_ITEMS, 1, 1);
		bits(data, HELD_ITEMS + 19, 2, 11);
		bits(data, HELD_ITEMS + 30, 1, 3);
		// stored items: ids, then params
		bits(data, STORED_ITEMS, 1, 11);
		bits(data, STORED_ITEMS + 11000, 3, 11);
		bits(data, SHOP1, 5, 11);
		bits(data, SHOP1 + 11, 1, 11);
		bits(data, CROAGUNK, 7, 11);
		bits(data, CROAGUNK + 11, 8, 11);
		// quicksave records: species, level, exp
		for (int i = 0; i < 2; i++) {
			int q = (QSLOT + 4) * 8 + i * 352;
			bits(data, q + 16, 1 + i, 16);
			bits(data, q + 48, 12 + i, 8);
			bits(data, q + 128, 300, 32);
		}
		data[0x1C000] = 0x55; // a byte of the quicksave area that no field covers
		data[0xC800 + 99] = 0x66; // the backup copy
		fixChecksums(data);
		return data;
	}

	public static File write(byte[] data) throws IOException {
		File file = File.createTempFile("sky", ".sav");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
		}
		return file;
	}
}
