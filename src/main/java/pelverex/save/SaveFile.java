package pelverex.save;

import java.util.Arrays;

/**
 * A whole save file: the main slot and the quicksave. Every byte outside them (the backup copy of
 * the main slot, anything past the quicksave) is written back as read.
 */
public class SaveFile {
	private static final int SLOT1_OFFSET = 0x0;
	private static final int SLOT1_LENGTH = 0xC800;
	
	private static final int QSLOT_OFFSET = 0x19000;
	private static final int QSLOT_LENGTH = 0x20000 - QSLOT_OFFSET;
	
	
	private byte[] data;
	
	public SaveSlot slot1;
	// null when the quicksave area is all zero
	public QuickSaveSlot qslot;
	
	public SaveFile(byte[] data) {
		this.data = data;
		slot1 = new SaveSlot(Arrays.copyOfRange(data, SLOT1_OFFSET, SLOT1_OFFSET + SLOT1_LENGTH));
		byte[] qdata = Arrays.copyOfRange(data, QSLOT_OFFSET, QSLOT_OFFSET + QSLOT_LENGTH);
		if (!Arrays.equals(qdata, new byte[QSLOT_LENGTH])) qslot = new QuickSaveSlot(qdata);
	}
	
	public byte[] toByteA() {
		byte[] out = Arrays.copyOf(data, data.length);
		System.arraycopy(slot1.toByteA(), 0, out, SLOT1_OFFSET, SLOT1_LENGTH);
		if (qslot != null) System.arraycopy(qslot.toByteA(), 0, out, QSLOT_OFFSET, QSLOT_LENGTH);
		return out;
	}
}
