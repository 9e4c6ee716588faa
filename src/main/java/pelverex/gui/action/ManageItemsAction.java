package pelverex.gui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pelverex.gui.ManageItemsWindow;
import pelverex.save.SkyItem;

/**
 * Opens a ManageItemsWindow over the array, titled with the action's name.
 */
@SuppressWarnings("serial")
public class ManageItemsAction extends AbstractAction {
	
	private SkyItem[] items;
	private String note;
	private boolean held;
	private boolean params;
	
	/**
	 * @param note shown in the window when not null
	 * @param held the items carry the valid bit, the flags and the holder
	 * @param params the items have a param
	 */
	public ManageItemsAction(String name, SkyItem[] items, String note, boolean held, boolean params) {
		super(name);
		this.items = items;
		this.note = note;
		this.held = held;
		this.params = params;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		new ManageItemsWindow((String) getValue(NAME), items, note, held, params);
	}
}
