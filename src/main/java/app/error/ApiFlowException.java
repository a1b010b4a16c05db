package app.error;

/**
 * Carries no format arguments, so getLocalizedMessage returns the text unformatted.
 */
public class ApiFlowException extends FormattedException
{
	public ApiFlowException(String s) {
		super(s);
	}

	// The number is not used.
	public ApiFlowException(String s, int i) {
		super(s);
	}
}
