/*
 * Runs a block inside a named trace section and ends that section whether the block returns or
 * throws, rethrowing any failure afterwards.
 */
package compose.runtime.support;

import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;

public final class TraceUtils {
    public static final <T> T trace(@NonNull String name, @NonNull Function0<? extends T> block) {
        TraceSession tracer = TraceSession.INSTANCE;
        Object handle = tracer.beginTrace(name);
        try {
            T result = block.invoke();
            tracer.endTrace(handle);
            return result;
        } catch (Throwable th) {
            TraceSession.INSTANCE.endTrace(handle);
            throw th;
        }
    }
}
