package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class HeldItemStorage {
	// This class is used for the actual HI and the EP of the HI
	// (Because both have the exact same layout. Just the meaning of the stored
	// values is different.)
	private static final int NUM_ITEMS = 50;
	private static final int LEN_ITEM = SkyItem.LENGTH;
	
	
	public SkyItem[] items = new SkyItem[NUM_ITEMS];
	
	
	public HeldItemStorage() {
		for (int i = 0; i < NUM_ITEMS; i++) {
			items[i] = new SkyItem();
		}
	}
	public HeldItemStorage(BooleanBuffer buf) {
		this();
		load(buf);
	}
	public void load(BooleanBuffer buf) {
		for (int i = 0; i < NUM_ITEMS; i++) {
			items[i].load(buf.view(LEN_ITEM));
		}
	}
	public void store(BooleanBuffer buf) {
		for (int i = 0; i < NUM_ITEMS; i++) {
			items[i].store(buf.view(LEN_ITEM));
		}
	}
}
