package app.error;

/**
 * Carries no format arguments, so getLocalizedMessage returns the text unformatted.
 */
public class RerouteException extends FormattedException
{
	public RerouteException(String s) {
		super(s);
	}

	// The number is not used.
	public RerouteException(String s, int i) {
		super(s);
	}
}
