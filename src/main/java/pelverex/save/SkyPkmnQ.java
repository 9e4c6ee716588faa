package pelverex.save;

import pelverex.buffer.BooleanBuffer;
import pelverex.resources.SkyPokemonRes;
import pelverex.save.util.SkyCopyPasteable;

public class SkyPkmnQ implements SkyCopyPasteable {
	public static final int LENGTH = 352; // bits
	public static final String MIME_TYPE = "application/x-sky-pokemon-q";
	
	private static final int FEMALE_ADD = 600;
	
	private static final int NUM_STATS = 4;
	private static final int NUM_ATTACKS = 4;
	
	private static final int LEN_UNK1 = 16;
	private static final int LEN_NO1 = 16;
	private static final int LEN_UNK2 = 16;
	private static final int LEN_LVL = 8;
	private static final int LEN_UNK3 = 8;
	private static final int LEN_HP1 = 16;
	private static final int LEN_HP2 = 16;
	private static final int LEN_STAT = 8;
	private static final int LEN_EXP = 32;
	
	private static final int LEN_ATTACK_Q = 48;
	
	
	public boolean[] unkdata1 = new boolean[LEN_UNK1];
	public int no1;
	public boolean isfemale1;
	public boolean[] unkdata2 = new boolean[LEN_UNK2];
	public int lvl;
	public boolean[] unkdata3 = new boolean[LEN_UNK3];
	public int hp1;
	public int hp2;
	public int[] stats = new int[NUM_STATS];
	public int exp;
	public SkyAttackQ[] attacks = new SkyAttackQ[NUM_ATTACKS];
	
	
	@Override
	public int getLength() {
		return LENGTH;
	}
	
	@Override
	public String getMimeType() {
		return MIME_TYPE;
	}
	
	
	public SkyPkmnQ() {
		for (int i = 0; i < NUM_ATTACKS; i++) {
			attacks[i] = new SkyAttackQ();
		}
	}
	
	public SkyPkmnQ(BooleanBuffer buf) {
		this();
		load(buf);
	}
	
	@Override
	public void load(BooleanBuffer buf) {
		unkdata1 = buf.get(LEN_UNK1);
		int mfno = buf.getInt(LEN_NO1);
		no1 = mfno % FEMALE_ADD;
		isfemale1 = mfno >= FEMALE_ADD;
		unkdata2 = buf.get(LEN_UNK2);
		lvl = buf.getInt(LEN_LVL);
		unkdata3 = buf.get(LEN_UNK3);
		hp1 = buf.getInt(LEN_HP1);
		hp2 = buf.getInt(LEN_HP2);
		stats = buf.getInts(NUM_STATS, LEN_STAT);
		exp = buf.getInt(LEN_EXP);
		
		for (int i = 0; i < NUM_ATTACKS; i++) attacks[i].load(buf.view(LEN_ATTACK_Q));
	}
	
	@Override
	public void store(BooleanBuffer buf) {
		buf.put(unkdata1);
		int mfno = no1 + (isfemale1 ? FEMALE_ADD : 0);
		buf.putInt(mfno, LEN_NO1);
		buf.put(unkdata2);
		buf.putInt(lvl, LEN_LVL);
		buf.put(unkdata3);
		buf.putInt(hp1, LEN_HP1);
		buf.putInt(hp2, LEN_HP2);
		buf.putInts(stats, LEN_STAT);
		buf.putInt(exp, LEN_EXP);
		
		for (int i = 0; i < NUM_ATTACKS; i++) attacks[i].store(buf.view(LEN_ATTACK_Q));
	}
	
	@Override
	public String toString() {
		return String.format("%s lvl%3d", SkyPokemonRes.getInstance().getPokemonName(no1), lvl);
	}
}
