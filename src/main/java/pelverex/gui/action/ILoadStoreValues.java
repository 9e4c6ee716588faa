package pelverex.gui.action;

/**
 * An editor that shows a value (loadValues) and writes its fields into one (storeValues).
 */
public interface ILoadStoreValues<T> {
	public void loadValues(T value);
	public void storeValues(T value);
}
