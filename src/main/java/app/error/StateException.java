package app.error;

/**
 * Carries no format arguments, so getLocalizedMessage returns the text unformatted.
 */
public class StateException extends FormattedException
{
	public StateException(String s) {
		super(s);
	}

	// The number is not used.
	public StateException(String s, int i) {
		super(s);
	}
}
