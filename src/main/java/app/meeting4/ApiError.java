package app.meeting4;

import kotlin.ExceptionsKt;

public final class ApiError {
    public final Throwable exception;
    public final ErrorInfo2 fullResponseDoc;
    public final Integer responseCode;

    /**
     * Leaves exception null; any field may be null.
     */
    public ApiError(Integer num, ErrorInfo2 errorInfo2) {
        this.responseCode = num;
        this.fullResponseDoc = errorInfo2;
        this.exception = null;
    }

    public ApiError(Integer num, ErrorInfo2 errorInfo2, Throwable th) {
        this.responseCode = num;
        this.fullResponseDoc = errorInfo2;
        this.exception = th;
    }

    @Override
    public final String toString() {
        Integer num = this.responseCode;
        ErrorInfo2 errorInfo2 = this.fullResponseDoc;
        Throwable th = this.exception;
        // The stack trace appears only when an exception is present. Without one the output looks
        // like {responseCode=404, data=..., cause=null}.
        return "{responseCode=" + num + ", data=" + errorInfo2 + ", cause=" + (th != null ? ExceptionsKt.stackTraceToString(th) : null) + "}";
    }
}
