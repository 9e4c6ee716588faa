package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class PkmnStorage {
	// Holds as many records as fit the view it is given, back to back.
	private static final int LEN_PKMN = SkyPkmn.LENGTH;
	
	
	public SkyPkmn[] pkmns;
	
	
	public PkmnStorage(BooleanBuffer buf) {
		pkmns = new SkyPkmn[buf.length() / LEN_PKMN];
		for (int i = 0; i < pkmns.length; i++) {
			pkmns[i] = new SkyPkmn(buf.view(LEN_PKMN));
		}
	}
	public void store(BooleanBuffer buf) {
		for (int i = 0; i < pkmns.length; i++) {
			pkmns[i].store(buf.view(LEN_PKMN));
		}
	}
}
