package app.sync2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.internal.InlineOnly;

import kotlin.jvm.functions.Function0;

public final class SyncKt {
    @InlineOnly
    public static final <R> R withLock(@NonNull Object obj, @NonNull Function0<? extends R> function0) {
        R r;
        synchronized (obj) {
            r = (R) function0.invoke();
        }
        return r;
    }

    @NonNull
    public static final Object orNewObject(@Nullable Object obj) {
        return obj == null ? new Object() : obj;
    }

    public static void noop() {
    }

    // Bit 0 of the mask means the argument was left out.
    public static Object orNewObject$default(Object obj, int i, Object obj2) {
        if ((i & 1) != 0) {
            obj = null;
        }
        return obj == null ? new Object() : obj;
    }
}
