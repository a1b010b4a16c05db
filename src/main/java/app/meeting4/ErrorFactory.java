package app.meeting4;

public abstract class ErrorFactory {
    /**
     * The string argument is ignored; only code, error info and throwable reach the response.
     */
    public static CallResponse createError(Integer num, ErrorInfo errorInfo, Throwable th, String str) {
        return new CallResponse(num, errorInfo, th);
    }
}
