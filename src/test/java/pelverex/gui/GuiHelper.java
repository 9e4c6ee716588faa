package pelverex.gui;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.Timer;

import pelverex.util.PopupMouseAdapter;

/**
 * Reaches the windows' private parts and drives their popups and dialogs from a test.
 */
class GuiHelper {

	@SuppressWarnings("unchecked")
	static <T> T field(Object obj, String name) throws ReflectiveOperationException {
		Field f = obj.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(obj);
	}

	/** right-clicks the row and returns the popup's item named command; the popup stays open */
	static JMenuItem popupItem(JList<?> list, int row, String command) {
		Rectangle cell = list.getCellBounds(row, row);
		MouseEvent e = new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3);
		for (MouseListener l : list.getMouseListeners())
			if (l instanceof PopupMouseAdapter) l.mousePressed(e);
		JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		for (Component c : menu.getComponents())
			if (((JMenuItem) c).getText().equals(command)) return (JMenuItem) c;
		throw new AssertionError(command);
	}

	static void popup(JList<?> list, int row, String command) {
		popupItem(list, row, command).doClick(0);
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	/** closes every dialog that shows up (with its default button when it has one), noting its title */
	static Timer answerDialogs(final List<String> titles) {
		Timer timer = new Timer(100, ev -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JDialog dialog = (JDialog) w;
					titles.add(dialog.getTitle());
					if (dialog.getRootPane().getDefaultButton() != null)
						dialog.getRootPane().getDefaultButton().doClick(0);
					else
						dialog.dispose();
				}
			}
		});
		timer.start();
		return timer;
	}

	static void disposeAll() {
		MenuSelectionManager.defaultManager().clearSelectedPath();
		for (Window w : Window.getWindows()) w.dispose();
	}
}
