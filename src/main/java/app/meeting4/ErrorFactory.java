/*
 * Wraps a response code, error info and cause in a new CallResponse.
 */
package app.meeting4;

public abstract class ErrorFactory {
    public static CallResponse createError(Integer responseCode, ErrorInfo errorInfo, Throwable cause, String str) {
        return new CallResponse(responseCode, errorInfo, cause);
    }
}
