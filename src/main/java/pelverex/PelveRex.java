package pelverex;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import pelverex.gui.MainWindow;
import pelverex.save.SaveFile;
import pelverex.util.ExceptionHandler;

/**
 * 
 * main app class
 *
 */
public class PelveRex {

	/**
	 * Builds the window on the Swing event thread; an exception thrown while building it is
	 * reported with no parent window.
	 */
	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					new MainWindow();
				} catch (Exception e) {
					ExceptionHandler.handleException(e, null);
				}
			}
		});
	}
	/**
	 * open sky save file
	 * @param file to open
	 * @throws IOException 
	 */
	public static SaveFile openFile(File file) throws IOException {
		// read file
		long len = file.length();
		// The hard check rejects files of 4 MiB (1 << 22 = 4194304 bytes) or more, so the int cast
		// below cannot overflow.
		checkFileLength(len, true);
		byte[] rawbuf = new byte[(int) len];
		try (DataInputStream fin = new DataInputStream(new FileInputStream(file))) {
			fin.readFully(rawbuf);
		}
		return new SaveFile(rawbuf);
	}
	/**
	 * save sky save file
	 * @param file to save
	 * @throws IOException 
	 */
	public static void saveFile(File file, SaveFile save) throws IOException {
		try (FileOutputStream fout = new FileOutputStream(file)) {
			fout.write(save.toByteA());
		}
	}
	/**
	 * truncates file if it is unnecessarily big
	 * @param file
	 * @throws IOException 
	 */
	public static void truncateFile(File file) throws IOException {
		// read file
		long len = file.length();
		checkFileLength(len, false);
		// Only the first 131072 bytes are written back. There is no upper bound, and
		// checkFileLength has already rejected shorter files.
		byte[] rawbuf = new byte[131072]; // buffer for reading
		try (DataInputStream fin = new DataInputStream(new FileInputStream(file))) {
			fin.readFully(rawbuf);
		}
		try (FileOutputStream fout = new FileOutputStream(file)) {
			fout.write(rawbuf);
		}
	}
	/**
	 * @param hard
	 * check if file length is not too short
	 * @throws IOException if file is too short
	 * if hard==true check if file length is not too big
	 * @throws IOException if file is way too big
	 */
	private static void checkFileLength(long len, boolean hard) throws IOException {
		if (len < 131072) {
			throw new IOException("File is too short for a pkmn md sky save");
		}
		if (hard) {
			if (len >= (1 << 22)) {
				throw new IOException("File is way too big for a save file.\nIf you're sure you may want to truncate this file first.");
			}
		}
	}
	/**
	 * test save loading and saving on given file
	 * @param file
	 * @return true if ok, false otherwise
	 * @throws IOException
	 */
	public static boolean testLoadSave(File file) throws IOException {
		long len = file.length();
		checkFileLength(len, true);
		// Only the first 131072 bytes are read here, while openFile reads the whole file.
		byte[] rawbuf = new byte[131072]; // buffer for reading
		try (DataInputStream fin = new DataInputStream(new FileInputStream(file))) {
			fin.readFully(rawbuf);
		}
		{// check that loading and saving gives back the same bytes
			// Copied first so the comparison is against the bytes as read, whatever SaveFile does
			// with rawbuf.
			byte[] tbuf = Arrays.copyOf(rawbuf, rawbuf.length);
			SaveFile tsave = new SaveFile(rawbuf);
			return Arrays.equals(tbuf, tsave.toByteA());
		}
	}

}
