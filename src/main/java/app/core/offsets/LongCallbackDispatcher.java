package app.core.offsets;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class LongCallbackDispatcher {
    public static void dispatchLong(Offset value, Function1 callback) {
        // Every value reaches the callback boxed as an Offset.
        callback.invoke(value);
    }
}
