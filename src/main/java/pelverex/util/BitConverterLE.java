package pelverex.util;

/**
 * Little-endian conversions between bytes, integers and bits.
 */
public class BitConverterLE {
	
	public static int readInt32(byte[] data, int offset) {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			value |= (data[offset + i] & 0xFF) << (8 * i);
		}
		return value;
	}
	
	public static void writeInt32(int value, byte[] data, int offset) {
		for (int i = 0; i < 4; i++) {
			data[offset + i] = (byte) (value >>> (8 * i));
		}
	}
	
	/**
	 * bit k of the result is bit k % 8 of byte k / 8, least significant bit first
	 */
	public static boolean[] splitBits(byte[] data) {
		boolean[] bits = new boolean[data.length * 8];
		for (int k = 0; k < bits.length; k++) {
			bits[k] = ((data[k / 8] >> (k % 8)) & 1) != 0;
		}
		return bits;
	}
	
	/**
	 * inverse of splitBits
	 */
	public static byte[] packBits(boolean[] bits) {
		byte[] data = new byte[bits.length / 8];
		for (int k = 0; k < bits.length; k++) {
			if (bits[k]) data[k / 8] |= 1 << (k % 8);
		}
		return data;
	}
}
