package pelverex.util;

/**
 * A name as text, together with the raw bytes it was decoded from, so the bytes after its
 * terminator survive encoding.
 */
public class SkyStringTrash {
	private static final int BLEN_DEFAULT = 10;
	
	private String text;
	byte[] raw;
	
	
	public SkyStringTrash() {
		this("", new byte[BLEN_DEFAULT]);
	}
	SkyStringTrash(String text, byte[] raw) {
		this.text = text;
		this.raw = raw;
	}
	
	public String getString() {
		return text;
	}
	
	public void setString(String text) {
		this.text = text;
	}
	
	@Override
	public String toString() {
		return text;
	}
}
