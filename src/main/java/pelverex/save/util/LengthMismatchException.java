package pelverex.save.util;

@SuppressWarnings("serial")
public class LengthMismatchException extends Exception {
	
	public LengthMismatchException(String message) {
		super(message);
	}
}
