package app.meeting4;

/**
 * Checked exception for RTC client errors; the cause may be null.
 */
public final class RtcClientException extends Exception {
    /**
     * Creates exception with message.
     *
     * @param str error message
     */
    public RtcClientException(String str) {
        this(str, null);
    }

    /**
     * Creates exception with message and cause.
     *
     * @param str error message
     * @param th  underlying cause
     */
    public RtcClientException(String str, Throwable th) {
        super(str, th);
    }

    /**
     * The int argument is ignored; this behaves the same as the two-argument constructor.
     */
    public RtcClientException(String str, Throwable th, int i) {
        super(str, th);
    }
}
