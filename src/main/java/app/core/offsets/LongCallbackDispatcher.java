package app.core.offsets;

import events.ComponentEvent;

import kotlin.jvm.functions.Function1;

public final class LongCallbackDispatcher {
    public static void dispatchLong(long value, Function1 callback) {
        // Every value is wrapped in a new ComponentEvent before the callback runs.
        callback.invoke(new ComponentEvent(value));
    }
}
