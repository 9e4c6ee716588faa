package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class PkmnQStorage {
	// Holds as many records as fit the view it is given, back to back.
	private static final int LEN_PKMN = SkyPkmnQ.LENGTH;
	
	
	public SkyPkmnQ[] pkmns;
	
	
	public PkmnQStorage(BooleanBuffer buf) {
		pkmns = new SkyPkmnQ[buf.length() / LEN_PKMN];
		for (int i = 0; i < pkmns.length; i++) {
			pkmns[i] = new SkyPkmnQ(buf.view(LEN_PKMN));
		}
	}
	public void store(BooleanBuffer buf) {
		for (int i = 0; i < pkmns.length; i++) {
			pkmns[i].store(buf.view(LEN_PKMN));
		}
	}
}
