package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class PkmnExStorage {
	// Holds as many records as fit the view it is given, back to back.
	private static final int LEN_PKMN = SkyPkmnEx.LENGTH;
	
	
	public SkyPkmnEx[] pkmns;
	
	
	public PkmnExStorage(BooleanBuffer buf) {
		pkmns = new SkyPkmnEx[buf.length() / LEN_PKMN];
		for (int i = 0; i < pkmns.length; i++) {
			pkmns[i] = new SkyPkmnEx(buf.view(LEN_PKMN));
		}
	}
	public void store(BooleanBuffer buf) {
		for (int i = 0; i < pkmns.length; i++) {
			pkmns[i].store(buf.view(LEN_PKMN));
		}
	}
}
