package pelverex.save;

import pelverex.buffer.BooleanBuffer;
import pelverex.resources.SkyItemRes;
import pelverex.save.util.SkyCopyPasteable;

public class SkyItem implements SkyCopyPasteable {
	public static final int LENGTH = 33; // Bits
	public static final String MIME_TYPE = "application/x-sky-item";
	
	public static final int LEN_FLAGS = 7;
	private static final int LEN_PARAM = 11;
	private static final int LEN_ID = 11;
	private static final int LEN_HELDBY = 3;
	
	
	public boolean isvalid;
	public boolean[] flags = new boolean[LEN_FLAGS];
	public int param;
	public int id;
	public int heldby;
	
	
	@Override
	public int getLength() {
		return LENGTH;
	}
	
	@Override
	public String getMimeType() {
		return MIME_TYPE;
	}
	
	
	public SkyItem() {}
	public SkyItem(int id, int param) {
		this();
		isvalid = true;
		this.param = param;
		this.id = id;
	}
	
	@Override
	public void load(BooleanBuffer buf) {
		isvalid = buf.get();
		flags = buf.get(LEN_FLAGS);
		param = buf.getInt(LEN_PARAM);
		id = buf.getInt(LEN_ID);
		heldby = buf.getInt(LEN_HELDBY);
	}
	
	@Override
	public void store(BooleanBuffer buf) {
		buf.put(isvalid);
		buf.put(flags);
		buf.putInt(param, LEN_PARAM);
		buf.putInt(id, LEN_ID);
		buf.putInt(heldby, LEN_HELDBY);
	}
	
	@Override
	public String toString() {
		if (!isvalid) return "----------";
		
		String desc = SkyItemRes.getInstance().getItemName(id);
		if (param > 0) {
			if (isBox()) {
				desc += " (" + SkyItemRes.getInstance().getItemName(param) + ")";
			} else {
				desc += " (" + param + ")";
			}
		}
		if (heldby > 0) desc += " [" + heldby + "]";
		return desc;
	}
	
	private boolean isBox() {
		if ((id > 363) && (id < 400)) return true;
		return false;
	}
}
