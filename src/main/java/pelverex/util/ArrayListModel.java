package pelverex.util;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * List and combo box model over an array; the entries are the array's own objects.
 */
@SuppressWarnings("serial")
public class ArrayListModel<T> extends AbstractListModel<T> implements ComboBoxModel<T> {
	
	private T[] array;
	private Object selected;
	
	public ArrayListModel(T[] array) {
		this.array = array;
	}
	
	@Override
	public int getSize() {
		return array.length;
	}
	
	@Override
	public T getElementAt(int index) {
		return array[index];
	}
	
	@Override
	public void setSelectedItem(Object item) {
		selected = item;
		fireContentsChanged(this, -1, -1);
	}
	
	@Override
	public Object getSelectedItem() {
		return selected;
	}
}
