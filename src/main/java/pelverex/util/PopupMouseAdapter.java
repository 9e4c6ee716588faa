package pelverex.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls popUp when a press or release is the platform's popup trigger.
 */
public abstract class PopupMouseAdapter extends MouseAdapter {
	
	protected abstract void popUp(MouseEvent e);
	
	@Override
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) popUp(e);
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) popUp(e);
	}
}
