package app.request;

/**
 * Thrown when a request has no data set.
 */
public final class NullRequestDataException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it, and the message is fixed.
     */
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
