/*
 * Reads a Deferred's result without waiting, giving null if it is still running, failed, or
 * completed with null.
 */
package app.support2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.Deferred;

public final class SafeRunKt {
    @Nullable
    static public final <T> T runOrNull(final @NonNull Deferred<? extends T> deferred) {
        try {
            return deferred.getCompleted();
        } catch (Throwable ex) {
            return null;
        }
    }
}
