/*
 * Wraps android.os.Trace through a shared singleton. beginTrace opens a named section and returns
 * null as its handle, and endTrace closes the innermost section open on the calling thread,
 * whatever handle is passed.
 */
package compose.runtime.support;

import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class TraceSession {
    public static final int $stable = 0;

    @NonNull
    public static final TraceSession INSTANCE = new TraceSession();

    @Nullable
    public Object beginTrace(@NonNull String name) {
        Trace.beginSection(name);
        return null;
    }

    public void endTrace(@Nullable Object handle) {
        Trace.endSection();
    }
}
