/*
 * Holds either a response body or an ApiError together with the HTTP status code; each constructor
 * sets the other of body and error to null.
 */
package app.meeting4;

public final class HttpResult {
    public static final HttpResult$Companion$EMPTY$1 EMPTY = new HttpResult$Companion$EMPTY$1(0);
    public final Object body;
    public final ApiError error;
    public final int statusCode;

    public HttpResult(ApiError apiError, int i) {
        this.body = null;
        this.error = apiError;
        this.statusCode = i;
    }

    public HttpResult(Object obj, int i) {
        this.body = obj;
        this.error = null;
        this.statusCode = i;
    }

    @Override
    public final String toString() {
        int i = this.statusCode;
        // Success needs a code from 200 to 299 and a body that is not an ApiError: 204 with a null
        // body prints Success(204): null, while 404 prints Failure(404): followed by the error.
        if (200 <= i && i < 300) {
            Object obj = this.body;
            if (!(obj instanceof ApiError)) {
                return "Success(" + i + "): " + obj;
            }
        }
        return "Failure(" + i + "): " + this.error;
    }
}
