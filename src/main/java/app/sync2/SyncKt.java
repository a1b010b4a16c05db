/*
 * Provides two small helpers. withLock runs a function while holding a given object's monitor.
 * orNewObject returns its argument, or a fresh Object when that argument is null.
 */
package app.sync2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.internal.InlineOnly;

import kotlin.jvm.functions.Function0;

public final class SyncKt {
    @InlineOnly
    public static final <R> R withLock(@NonNull Object lock, @NonNull Function0<? extends R> function0) {
        R r;
        // The result is stored inside the block and returned after the monitor is released; an
        // exception also releases the monitor.
        synchronized (lock) {
            r = (R) function0.invoke();
        }
        return r;
    }

    @NonNull
    public static final Object orNewObject(@Nullable Object value) {
        return value == null ? new Object() : value;
    }

    public static void noop() {
    }

    // Bit 0 of the mask means the argument was left out.
    public static Object orNewObject$default(Object value, int mask, Object marker) {
        // For example, with a mask of 1 the passed value is discarded, so a new Object is
        // returned.
        if ((mask & 1) != 0) {
            value = null;
        }
        return value == null ? new Object() : value;
    }
}
