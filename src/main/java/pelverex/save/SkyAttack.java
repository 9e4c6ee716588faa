package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class SkyAttack {
	private static final int LEN_NO = 10;
	private static final int LEN_GINSENG = 7;
	
	
	public boolean isvalid;
	public boolean islinked;
	public boolean isswitched;
	public boolean isset;
	
	public int no;
	
	public int ginseng;
	
	
	public SkyAttack() {}
	public SkyAttack(BooleanBuffer buf) {
		this();
		load(buf);
	}
	
	public void load(BooleanBuffer buf) {
		isvalid = buf.get();
		islinked = buf.get();
		isswitched = buf.get();
		isset = buf.get();
		
		no = buf.getInt(LEN_NO);
		
		ginseng = buf.getInt(LEN_GINSENG);
	}
	
	public void store(BooleanBuffer buf) {
		buf.put(isvalid);
		buf.put(islinked);
		buf.put(isswitched);
		buf.put(isset);
		
		buf.putInt(no, LEN_NO);
		
		buf.putInt(ginseng, LEN_GINSENG);
	}
}
