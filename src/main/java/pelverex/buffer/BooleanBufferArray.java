package pelverex.buffer;

public class BooleanBufferArray implements BooleanBuffer {
	private boolean[] data;
	private int offset;
	private int length;
	private int position;
	
	
	public BooleanBufferArray(boolean[] data) {
		this(data, 0, data.length);
	}
	private BooleanBufferArray(boolean[] data, int offset, int length) {
		this.data = data;
		this.offset = offset;
		this.length = length;
	}
	
	@Override
	public int length() {
		return length;
	}
	
	@Override
	public BooleanBuffer seek(int position) {
		this.position = position;
		return this;
	}
	
	@Override
	public void skip(int bits) {
		position += bits;
	}
	
	@Override
	public BooleanBuffer view(int length) {
		BooleanBuffer view = new BooleanBufferArray(data, offset + position, length);
		position += length;
		return view;
	}
	
	@Override
	public boolean get() {
		return data[offset + position++];
	}
	
	@Override
	public boolean[] get(int count) {
		boolean[] values = new boolean[count];
		for (int i = 0; i < count; i++) values[i] = get();
		return values;
	}
	
	@Override
	public int getInt(int bits) {
		int value = 0;
		for (int i = 0; i < bits; i++) {
			if (get()) value |= 1 << i;
		}
		return value;
	}
	
	@Override
	public int[] getInts(int count, int bits) {
		int[] values = new int[count];
		for (int i = 0; i < count; i++) values[i] = getInt(bits);
		return values;
	}
	
	@Override
	public byte[] getBytes(int count) {
		byte[] bytes = new byte[count];
		for (int i = 0; i < count; i++) bytes[i] = (byte) getInt(8);
		return bytes;
	}
	
	@Override
	public void put(boolean value) {
		data[offset + position++] = value;
	}
	
	@Override
	public void put(boolean[] values) {
		for (boolean value : values) put(value);
	}
	
	@Override
	public void putInt(int value, int bits) {
		for (int i = 0; i < bits; i++) put(((value >>> i) & 1) != 0);
	}
	
	@Override
	public void putInts(int[] values, int bits) {
		for (int value : values) putInt(value, bits);
	}
	
	@Override
	public void putBytes(byte[] bytes) {
		for (byte b : bytes) putInt(b, 8);
	}
}
