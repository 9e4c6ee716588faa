package pelverex.save.util;

import pelverex.buffer.BooleanBuffer;

/**
 * A record that can go through the clipboard as its bits.
 */
public interface SkyCopyPasteable {
	/**
	 * @return length in bits
	 */
	public int getLength();
	public String getMimeType();
	public void load(BooleanBuffer buf);
	public void store(BooleanBuffer buf);
}
