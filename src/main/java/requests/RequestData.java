package requests;

/**
 * The data of one reported request, handed to RequestCallbacks.reportTransaction and
 * reportCallback; the callbacks only pass it on. For a user's status change it holds the status
 * code and message the server sent.
 */
public final class RequestData {
    public String code;
    public String message;

    public RequestData(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
