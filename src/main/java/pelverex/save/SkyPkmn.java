package pelverex.save;

import pelverex.buffer.BooleanBuffer;
import pelverex.save.util.SkyCopyPasteable;
import pelverex.util.SkyCharConv;
import pelverex.util.SkyStringTrash;

public class SkyPkmn implements SkyCopyPasteable {
	public static final int LENGTH = 362; // bits
	public static final String MIME_TYPE = "application/x-sky-pokemon";
	
	private static final int FEMALE_ADD = 600;
	
	private static final int NUM_STATS = 4;
	private static final int NUM_ATTACKS = 4;
	
	private static final int LEN_LVL = 7;
	private static final int LEN_NO = 11;
	private static final int LEN_METAT = 8;
	private static final int LEN_METFL = 7;
	public static final int LEN_UNK1 = 15;
	
	private static final int LEN_IQ = 10;
	private static final int LEN_HP = 10;
	private static final int LEN_STAT = 8;
	private static final int LEN_EXP = 24;
	public static final int LEN_UNK2 = 73;
	
	private static final int LEN_ATTACK = 21;
	
	private static final int BLEN_NAME = 10;
	
	
	public boolean isvalid;
	public int lvl;
	public int no;
	public boolean isfemale;
	public int metat;
	public int metfl;
	public boolean[] unkdata1 = new boolean[LEN_UNK1];
	public int iq;
	public int hp;
	public int[] stats = new int[NUM_STATS];
	public int exp;
	public boolean[] unkdata2 = new boolean[LEN_UNK2];
	public SkyAttack[] attacks = new SkyAttack[NUM_ATTACKS];
	public SkyStringTrash name;
	
	
	@Override
	public int getLength() {
		return LENGTH;
	}
	
	@Override
	public String getMimeType() {
		return MIME_TYPE;
	}
	
	
	public SkyPkmn() {
		for (int i = 0; i < NUM_ATTACKS; i++) {
			attacks[i] = new SkyAttack();
		}
		name = new SkyStringTrash();
	}
	
	public SkyPkmn(BooleanBuffer buf) {
		this();
		load(buf);
	}
	
	@Override
	public void load(BooleanBuffer buf) {
		isvalid = buf.get();
		lvl = buf.getInt(LEN_LVL);
		int mfno = buf.getInt(LEN_NO);
		no = mfno % FEMALE_ADD;
		isfemale = mfno >= FEMALE_ADD;
		metat = buf.getInt(LEN_METAT);
		metfl = buf.getInt(LEN_METFL);
		unkdata1 = buf.get(LEN_UNK1);
		iq = buf.getInt(LEN_IQ);
		hp = buf.getInt(LEN_HP);
		stats = buf.getInts(NUM_STATS, LEN_STAT);
		exp = buf.getInt(LEN_EXP);
		unkdata2 = buf.get(LEN_UNK2);
		
		for (int i = 0; i < NUM_ATTACKS; i++) attacks[i].load(buf.view(LEN_ATTACK));
		
		name = SkyCharConv.decode(buf.getBytes(BLEN_NAME));
	}
	
	@Override
	public void store(BooleanBuffer buf) {
		buf.put(isvalid);
		buf.putInt(lvl, LEN_LVL);
		int mfno = no + (isfemale ? FEMALE_ADD : 0);
		buf.putInt(mfno, LEN_NO);
		buf.putInt(metat, LEN_METAT);
		buf.putInt(metfl, LEN_METFL);
		buf.put(unkdata1);
		buf.putInt(iq, LEN_IQ);
		buf.putInt(hp, LEN_HP);
		buf.putInts(stats, LEN_STAT);
		buf.putInt(exp, LEN_EXP);
		buf.put(unkdata2);
		
		for (int i = 0; i < NUM_ATTACKS; i++) attacks[i].store(buf.view(LEN_ATTACK));
		
		buf.putBytes(SkyCharConv.encode(name));
	}
	
	@Override
	public String toString() {
		if (!isvalid) return "----------";
		
		return String.format("%s lvl%3d", name, lvl);
	}
}
