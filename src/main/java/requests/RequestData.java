package requests;

/**
 * The data of one reported request, handed to RequestCallbacks.reportTransaction and
 * reportCallback; the callbacks only pass it on.
 */
public final class RequestData {
}
