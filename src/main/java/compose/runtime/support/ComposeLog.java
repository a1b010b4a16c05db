/*
 * Holds a fixed log tag string and a static error-logging method that takes a message together
 * with its throwable.
 */
package compose.runtime.support;

import androidx.annotation.NonNull;

public final class ComposeLog {
    @NonNull
    public static final String TAG = "ComposeInternal";

    public static final void logError(@NonNull String message, @NonNull Throwable throwable) {
    }
}
