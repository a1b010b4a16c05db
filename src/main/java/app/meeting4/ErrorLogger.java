package app.meeting4;

import app.streamlog.Logger2;

public final class ErrorLogger {
    /**
     * Logs under the given tag, with the throwable text appended directly to the message.
     */
    public static void logError(Throwable throwable, String message, Logger2 logger2, String tag) {
        logger2.log(tag, message.concat(kotlin.ExceptionsKt.stackTraceToString(throwable)));
    }
}
