package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class ItemStorage {
	// First all the ids, then all the params.
	private static final int LEN_ID = 11;
	private static final int LEN_PARAM = 11;
	
	
	public SkyItem[] items;
	
	
	public ItemStorage(BooleanBuffer buf) {
		int num = buf.length() / (LEN_ID + LEN_PARAM);
		int[] ids = buf.getInts(num, LEN_ID);
		int[] params = buf.getInts(num, LEN_PARAM);
		items = new SkyItem[num];
		for (int i = 0; i < num; i++) {
			items[i] = ItemShop.newItem(ids[i], params[i]);
		}
	}
	public void store(BooleanBuffer buf) {
		for (int i = 0; i < items.length; i++) {
			buf.putInt(ItemShop.storedId(items[i]), LEN_ID);
		}
		for (int i = 0; i < items.length; i++) {
			buf.putInt(items[i].param, LEN_PARAM);
		}
	}
}
