package app.meeting4;

import app.streamlog.Logger2;

public final class ErrorLogger {
    /**
     * Logs under tag str2, with the throwable text appended directly to the message.
     */
    public static void logError(Throwable th, String str, Logger2 logger2, String str2) {
        logger2.log(str2, str.concat(kotlin.ExceptionsKt.stackTraceToString(th)));
    }
}
