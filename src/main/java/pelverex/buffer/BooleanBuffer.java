package pelverex.buffer;

/**
 * A sequence of bits with a position. Reads and writes start at the position and advance it.
 * Integers and bytes are stored least significant bit first.
 */
public interface BooleanBuffer {
	/**
	 * @return length in bits
	 */
	public int length();
	
	public BooleanBuffer seek(int position);
	public void skip(int bits);
	
	/**
	 * @return a new buffer over the next <code>length</code> bits of the same storage, positioned
	 * at 0; this buffer's position moves past those bits
	 */
	public BooleanBuffer view(int length);
	
	public boolean get();
	public boolean[] get(int count);
	public int getInt(int bits);
	public int[] getInts(int count, int bits);
	public byte[] getBytes(int count);
	
	public void put(boolean value);
	public void put(boolean[] values);
	public void putInt(int value, int bits);
	public void putInts(int[] values, int bits);
	public void putBytes(byte[] bytes);
}
