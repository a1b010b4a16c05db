/*
 * Immutable holder of a response code, an ErrorInfo and an optional cause; toString prints the
 * cause as a full stack trace.
 */
package app.meeting4;

public final class CallResponse {
    public final Integer responseCode;
    public final ErrorInfo data;
    public final Throwable cause;

    public CallResponse(Integer responseCode, ErrorInfo data) {
        this.responseCode = responseCode;
        this.data = data;
        this.cause = null;
    }

    public CallResponse(Integer responseCode, ErrorInfo data, Throwable cause) {
        this.responseCode = responseCode;
        this.data = data;
        this.cause = cause;
    }

    @Override
    public final String toString() {
        Integer code = this.responseCode;
        ErrorInfo error = this.data;
        Throwable cause = this.cause;
        // A null cause prints as cause=null. For code 404 with no data or cause, the result is
        // {responseCode=404, data=null, cause=null}. Any other cause puts its whole multi-line
        // stack trace into the string.
        String stack = cause != null ? kotlin.ExceptionsKt.stackTraceToString(cause) : null;
        return new StringBuilder("{responseCode=").append(code).append(", data=").append(error)
                .append(", cause=").append(stack).append("}").toString();
    }
}
