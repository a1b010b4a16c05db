/*
 * Installed as the exception-handler element of a coroutine context, it passes each uncaught
 * throwable to ErrorLogger.logError with a fixed prefix and the tag RTCPLogger. The logger is the
 * shared MeetingClient.logger, read again on each exception.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that logs unhandled exceptions.
 */
public final class UnhandledErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The key given here becomes the element's key in the coroutine context; the second
     * constructor takes any CoroutineContext.Key.
     */
    public UnhandledErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        Logger2 logger = MeetingClient.logger;
        // When MeetingClient.logger is null, the exception is dropped and nothing is written.
        if (logger != null) {
            ErrorLogger.logError(throwable, "Unhandled exception in coroutine ", logger, "RTCPLogger");
        }
    }

    public UnhandledErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
