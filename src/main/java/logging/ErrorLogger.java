package logging;

import android.util.Log;

/**
 * Reports an error that an Rx stream of the whiteboard sync passed to its error consumer, and the
 * sync client's steps.
 */
public final class ErrorLogger {
    private ErrorLogger() {}

    public static void log(Throwable th) {
        Log.e("ErrorLogger", String.valueOf(th.getMessage()), th);
    }

    /** A step of the sync, logged at debug level. */
    public static void log(String message) {
        Log.d("ErrorLogger", message);
    }
}
