package pelverex.save.util;

/**
 * What the clipboard holds of one MIME type.
 */
public class SkyClipboardInfo {
	/**
	 * 0: nothing, 1: one record, 2: a list
	 */
	public int type;
	/**
	 * records in the list
	 */
	public int arrayLength;
}
