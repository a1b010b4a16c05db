/*
 * Holds the result of a failed API call: an optional response code, the error document and an
 * optional cause. The two-argument constructor leaves the cause null. toString prints the cause's
 * full stack trace, not just its message, or null when there is no cause.
 */
package app.meeting4;

import kotlin.ExceptionsKt;

public final class ApiError {
    public final Throwable exception;
    public final ErrorInfo2 fullResponseDoc;
    public final Integer responseCode;

    public ApiError(Integer responseCode, ErrorInfo2 errorInfo2) {
        this.responseCode = responseCode;
        this.fullResponseDoc = errorInfo2;
        this.exception = null;
    }

    public ApiError(Integer responseCode, ErrorInfo2 errorInfo2, Throwable exception) {
        this.responseCode = responseCode;
        this.fullResponseDoc = errorInfo2;
        this.exception = exception;
    }

    @Override
    public final String toString() {
        Integer responseCode = this.responseCode;
        ErrorInfo2 errorInfo2 = this.fullResponseDoc;
        Throwable exception = this.exception;
        return "{responseCode=" + responseCode + ", data=" + errorInfo2 + ", cause=" + (exception != null ? ExceptionsKt.stackTraceToString(exception) : null) + "}";
    }
}
