/*
 * A coroutine exception handler that logs uncaught coroutine failures through ErrorLogger under
 * the tag RTCPTimeLogger, using the shared MeetingClient.logger. Both constructors pass the key
 * straight to the superclass.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RtcpExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public RtcpExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        Logger2 log = MeetingClient.logger;
        // With no logger set, the exception is dropped without output.
        if (log == null) {
            return;
        }
        ErrorLogger.logError(exception, "Unhandled exception in coroutine ", log, "RTCPTimeLogger");
    }

    public RtcpExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
