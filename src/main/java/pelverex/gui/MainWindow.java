package pelverex.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import pelverex.PelveRex;
import pelverex.save.SaveFile;
import pelverex.util.ExceptionHandler;

/**
 * main window of editor
 *
 */
public class MainWindow {

	private JFrame frame;

	private JMenuItem mntmSave;
	private JMenuItem mntmSaveAs;
	
	private SaveEditPanel saveEditPanel;
	private QuickSaveEditPanel qSaveEditPanel;

	private JTabbedPane tabbedPane;

	private File curFile;
	private SaveFile curSave;
	
	/**
	 * Menu item action listener
	 */
	private ActionListener menuActionListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ev) {
			String actionCommand = ev.getActionCommand();
			// Each case string must match a setActionCommand value in initialize; an unmatched
			// command does nothing.
			switch (actionCommand) {
			case "File->Open": {
				JFileChooser jfc = new JFileChooser(new File("."));
				int returnval = jfc.showOpenDialog(frame);
				if (returnval == JFileChooser.APPROVE_OPTION) {
					MainWindow.this.open(jfc.getSelectedFile());
				}
			}
				break;
			case "File->Save": {
				// Save is enabled only after a successful open, so curFile and curSave are set
				// here.
				MainWindow.this.save(curFile);
			}
				break;
			case "File->SaveAs": {
				JFileChooser jfc = new JFileChooser(new File("."));
				int returnval = jfc.showSaveDialog(frame);
				if (returnval == JFileChooser.APPROVE_OPTION) {
					MainWindow.this.save(jfc.getSelectedFile());
				}
			}
				break;
			case "File->Exit": {
				frame.dispose();
			}
				break;
			case "Tools->Truncate": {
				JFileChooser jfc = new JFileChooser(new File("."));
				int returnval = jfc.showOpenDialog(frame);
				if (returnval == JFileChooser.APPROVE_OPTION) {
					String msg = String.format(
						"Are you sure you want to truncate this file: %s\n" +
						"Warning: this will permanently erase any excess data in this file",
						jfc.getSelectedFile().getAbsolutePath()); 
					if (JOptionPane.showConfirmDialog(frame, msg,
							"Are you sure?",
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION) {
						try {
							// Works on the chosen file on disk only; a save that is already open
							// is not reloaded.
							PelveRex.truncateFile(jfc.getSelectedFile());
						} catch (IOException e) {
							ExceptionHandler.handleException(e, frame);
						}
					}
				}
			}
				break;
			case "Help->About": {
				new AboutDialog();
			}
				break;
			}
		}
	};
	/**
	 * open file and show edit tabs 
	 * @param file
	 */
	protected void open(File file) {
		try {
			// The previous file is closed first, so a failed open leaves nothing loaded.
			this.closeCurrentFile();
			// A failed self test only warns; the file is still opened. The file is read once for
			// the test and again by openFile.
			if (!PelveRex.testLoadSave(file))
				JOptionPane.showMessageDialog(frame, "There was an error during self test\n" +
					"this usually means failed checksum or\n" +
					"strange characters in pokemon names.\n" +
					"Be aware that even just loading and saving file\n" +
					"may irreversibly break it. Always make backups.", "Self test error", JOptionPane.WARNING_MESSAGE);
			// curFile is set before openFile can fail; the catch below clears it again through
			// closeCurrentFile.
			this.curFile = file;
			this.curSave = PelveRex.openFile(file);
			mntmSave.setEnabled(true);
			mntmSaveAs.setEnabled(true);
			// create the tabs
			saveEditPanel = new SaveEditPanel(curSave.slot1);
			if (curSave.qslot != null)
					qSaveEditPanel = new QuickSaveEditPanel(curSave.qslot);
			tabbedPane = new JTabbedPane();
			tabbedPane.add("save", saveEditPanel);
			// Added last so the step below can address it as getTabCount() - 1.
			tabbedPane.add("quicksave", qSaveEditPanel);
			// disable quicksave tab if it doesn't exist
			if (curSave.qslot == null)
				tabbedPane.setEnabledAt(tabbedPane.getTabCount() - 1, false);
			frame.getContentPane().add(tabbedPane, BorderLayout.CENTER);
			// The frame is already visible, so the new content needs validate to be laid out.
			frame.validate();
		} catch (IOException e) {
			closeCurrentFile();
			ExceptionHandler.handleException(e, frame);
		}
	}
	/**
	 * close current file (does partial cleanup only)
	 */
	protected void closeCurrentFile() {
		curFile = null;
		curSave = null;
		mntmSave.setEnabled(false);
		mntmSaveAs.setEnabled(false);
		// tabbedPane is null before the first open and after a close.
		if (tabbedPane != null)
			frame.getContentPane().remove(tabbedPane);
		saveEditPanel = null;
		qSaveEditPanel = null;
		tabbedPane = null;
		// force relayout
		frame.validate();
		frame.repaint();
	}
	/**
	 * saves the current save onto <code>file</code>
	 * @param file to write to
	 */
	protected void save(File file) {
		try {
			// curFile changes before the write, so it points to the new file even if writing
			// fails.
			this.curFile = file;
			// write file
			curSave.slot1 = saveEditPanel.getSave();
			PelveRex.saveFile(file, curSave);
		} catch (IOException e) {
			ExceptionHandler.handleException(e, frame);
		}
	}
	/**
	 * Create the application.
	 */
	public MainWindow() {
		initialize();
		frame.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setTitle("PelveRex");
		frame.setResizable(false);
		frame.setSize(470, 320);
		frame.setLocationByPlatform(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		JMenuBar menuBar = new JMenuBar();
		frame.setJMenuBar(menuBar);
		
		JMenu mnFile = new JMenu("File");
		menuBar.add(mnFile);
		
		JMenuItem mntmOpen = new JMenuItem("Open");
		mntmOpen.setActionCommand("File->Open");
		mntmOpen.addActionListener(menuActionListener);
		mnFile.add(mntmOpen);
		
		mntmSave = new JMenuItem("Save");
		// Save and Save As start disabled and only open enables them, so save never runs without a
		// loaded file.
		mntmSave.setEnabled(false);
		mntmSave.setActionCommand("File->Save");
		mntmSave.addActionListener(menuActionListener);
		mnFile.add(mntmSave);
		
		mntmSaveAs = new JMenuItem("Save As");
		mntmSaveAs.setEnabled(false);
		mntmSaveAs.setActionCommand("File->SaveAs");
		mntmSaveAs.addActionListener(menuActionListener);
		mnFile.add(mntmSaveAs);
		
		JMenuItem mntmExit = new JMenuItem("Exit");
		mntmExit.setActionCommand("File->Exit");
		mntmExit.addActionListener(menuActionListener);
		mnFile.add(mntmExit);
		
		JMenu mnTools = new JMenu("Tools");
		menuBar.add(mnTools);
		
		JMenuItem mntmTruncate = new JMenuItem("Truncate File");
		mntmTruncate.setActionCommand("Tools->Truncate");
		mntmTruncate.addActionListener(menuActionListener);
		mnTools.add(mntmTruncate);
		
		JMenu mnHelp = new JMenu("Help");
		menuBar.add(mnHelp);
		
		JMenuItem mntmAbout = new JMenuItem("About");
		mntmAbout.setActionCommand("Help->About");
		mntmAbout.addActionListener(menuActionListener);
		mnHelp.add(mntmAbout);
	}

}
