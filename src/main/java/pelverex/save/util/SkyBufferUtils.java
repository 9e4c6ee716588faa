package pelverex.save.util;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

import pelverex.buffer.BooleanBufferArray;

/**
 * Clear, cut, copy and paste of records through the system clipboard. A record goes there as its
 * bits (boolean[]), a list as boolean[][], under the records' MIME type.
 */
public class SkyBufferUtils {
	
	public static void copy(SkyCopyPasteable x) {
		setContents(flavor(x.getMimeType(), boolean[].class), toBits(x));
	}
	
	public static void copyList(List<? extends SkyCopyPasteable> list) {
		boolean[][] records = new boolean[list.size()][];
		for (int i = 0; i < records.length; i++) records[i] = toBits(list.get(i));
		setContents(flavor(list.get(0).getMimeType(), boolean[][].class), records);
	}
	
	public static void clear(SkyCopyPasteable x) {
		x.load(new BooleanBufferArray(new boolean[x.getLength()]));
	}
	
	public static void clearList(List<? extends SkyCopyPasteable> list) {
		for (SkyCopyPasteable x : list) clear(x);
	}
	
	public static void cut(SkyCopyPasteable x) {
		copy(x);
		clear(x);
	}
	
	public static void cutList(List<? extends SkyCopyPasteable> list) {
		copyList(list);
		clearList(list);
	}
	
	public static void paste(SkyCopyPasteable x) throws LengthMismatchException {
		boolean[] bits = (boolean[]) getContents(flavor(x.getMimeType(), boolean[].class));
		checkLength(bits, x);
		x.load(new BooleanBufferArray(bits));
	}
	
	/**
	 * loads the list's records in order from the clipboard's list, which may be longer
	 */
	public static void pasteList(List<? extends SkyCopyPasteable> list) throws LengthMismatchException {
		boolean[][] records = (boolean[][]) getContents(flavor(list.get(0).getMimeType(), boolean[][].class));
		if (list.size() > records.length)
			throw new LengthMismatchException(String.format("The clipboard holds %d entries, %d are selected", records.length, list.size()));
		for (int i = 0; i < list.size(); i++) checkLength(records[i], list.get(i));
		for (int i = 0; i < list.size(); i++) list.get(i).load(new BooleanBufferArray(records[i]));
	}
	
	public static SkyClipboardInfo getInfoForMime(String mime) {
		SkyClipboardInfo info = new SkyClipboardInfo();
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		if (clipboard.isDataFlavorAvailable(flavor(mime, boolean[].class))) {
			info.type = 1;
			info.arrayLength = 1;
		} else if (clipboard.isDataFlavorAvailable(flavor(mime, boolean[][].class))) {
			info.type = 2;
			info.arrayLength = ((boolean[][]) getContents(flavor(mime, boolean[][].class))).length;
		}
		return info;
	}
	
	private static boolean[] toBits(SkyCopyPasteable x) {
		boolean[] bits = new boolean[x.getLength()];
		x.store(new BooleanBufferArray(bits));
		return bits;
	}
	
	private static void checkLength(boolean[] bits, SkyCopyPasteable x) throws LengthMismatchException {
		if (bits.length != x.getLength())
			throw new LengthMismatchException(String.format("The clipboard's entry has %d bits, this one %d", bits.length, x.getLength()));
	}
	
	private static DataFlavor flavor(String mime, Class<?> representation) {
		try {
			return new DataFlavor(mime + ";class=\"" + representation.getName() + "\"");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static Object getContents(DataFlavor flavor) {
		try {
			return Toolkit.getDefaultToolkit().getSystemClipboard().getData(flavor);
		} catch (UnsupportedFlavorException | IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static void setContents(final DataFlavor flavor, final Object data) {
		Transferable transferable = new Transferable() {
			@Override
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { flavor };
			}
			
			@Override
			public boolean isDataFlavorSupported(DataFlavor f) {
				return flavor.equals(f);
			}
			
			@Override
			public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(f)) throw new UnsupportedFlavorException(f);
				return data;
			}
		};
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, null);
	}
}
