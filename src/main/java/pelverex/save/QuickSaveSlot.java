package pelverex.save;

import pelverex.buffer.BooleanBuffer;
import pelverex.buffer.BooleanBufferArray;
import pelverex.util.BitConverterLE;

public class QuickSaveSlot {
	private static final int PKMN_Q_STORAGE_OFFSET = 4 * 8;
	private static final int PKMN_Q_STORAGE_LENGTH = 4 * SkyPkmnQ.LENGTH;
	
	
	public boolean[] split_data;
	public BooleanBuffer buf;
	
	public PkmnQStorage pkmnQStorage;
	
	public QuickSaveSlot(byte[] data) {
		SaveSlot.verifyChecksum(data);
		
		split_data = BitConverterLE.splitBits(data);
		buf = new BooleanBufferArray(split_data);
		
		pkmnQStorage = new PkmnQStorage(buf.seek(PKMN_Q_STORAGE_OFFSET).view(PKMN_Q_STORAGE_LENGTH));
	}
	
	public byte[] toByteA() {
		pkmnQStorage.store(buf.seek(PKMN_Q_STORAGE_OFFSET).view(PKMN_Q_STORAGE_LENGTH));
		return SaveSlot.packWithChecksum(split_data);
	}
}
