/*
 * Reports the id and name of whichever thread calls these methods, read from Thread.currentThread
 * on each call.
 */
package compose.runtime.support;

import androidx.annotation.NonNull;

public final class ThreadUtils {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    @NonNull
    public static final String currentThreadName() {
        return Thread.currentThread().getName();
    }
}
