/*
 * Coroutine exception handler that logs any exception reaching it through the shared MeetingClient
 * logger, tagged with a fixed stats-generator name. When that logger is null, nothing is logged.
 * Both constructors only pass their key to the context element base.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UnhandledExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public UnhandledExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        Logger2 logger = MeetingClient.logger;
        if (logger != null) {
            ErrorLogger.logError(throwable, "Unhandled exception in coroutine ", logger, "PeerConnectionStats.StatsGenerator");
        }
    }

    public UnhandledExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
