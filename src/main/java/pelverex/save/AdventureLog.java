package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class AdventureLog {
	// Nothing edits the log yet: its bits are kept as read and written back.
	
	public boolean[] data;
	
	
	public AdventureLog(BooleanBuffer buf) {
		data = buf.get(buf.length());
	}
	public void store(BooleanBuffer buf) {
		buf.put(data);
	}
}
