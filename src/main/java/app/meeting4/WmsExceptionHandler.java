/*
 * A coroutine exception handler that logs uncaught coroutine failures through ErrorLogger under
 * the tag WMSPollingClient, using the shared MeetingClient.logger. Both constructors pass the key
 * straight to the superclass.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class WmsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public WmsExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        Logger2 log = MeetingClient.logger;
        // When no logger is set the exception is dropped and nothing is logged.
        if (log == null) {
            return;
        }
        ErrorLogger.logError(exception, "Unhandled exception in coroutine ", log, "WMSPollingClient");
    }

    public WmsExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
