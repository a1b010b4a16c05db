package app.meeting4;

/**
 * Checked exception for RTC client errors; the cause may be null.
 */
public final class RtcClientException extends Exception {
    /**
     * Creates exception with message.
     *
     * @param message error message
     */
    public RtcClientException(String message) {
        this(message, null);
    }

    /**
     * Creates exception with message and cause.
     *
     * @param message error message
     * @param cause   underlying cause
     */
    public RtcClientException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The int argument is ignored; this behaves the same as the two-argument constructor.
     */
    public RtcClientException(String message, Throwable cause, int i) {
        super(message, cause);
    }
}
