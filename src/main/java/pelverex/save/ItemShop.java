package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class ItemShop {
	// Each item is an id followed by its param.
	private static final int LEN_ID = 11;
	private static final int LEN_PARAM = 11;
	
	
	private int lenParam;
	public SkyItem[] items;
	
	
	public ItemShop(BooleanBuffer buf) {
		this(buf, LEN_PARAM);
	}
	protected ItemShop(BooleanBuffer buf, int lenParam) {
		this.lenParam = lenParam;
		items = new SkyItem[buf.length() / (LEN_ID + lenParam)];
		for (int i = 0; i < items.length; i++) {
			int id = buf.getInt(LEN_ID);
			items[i] = newItem(id, buf.getInt(lenParam));
		}
	}
	public void store(BooleanBuffer buf) {
		for (int i = 0; i < items.length; i++) {
			buf.putInt(storedId(items[i]), LEN_ID);
			buf.putInt(items[i].param, lenParam);
		}
	}
	
	/**
	 * an item of a shop or the storage is valid when its id isn't 0
	 */
	static SkyItem newItem(int id, int param) {
		SkyItem item = new SkyItem(id, param);
		item.isvalid = (id != 0);
		return item;
	}
	static int storedId(SkyItem item) {
		return item.isvalid ? item.id : 0;
	}
}
