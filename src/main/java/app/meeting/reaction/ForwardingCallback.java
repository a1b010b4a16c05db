package app.meeting.reaction;

import c5.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a handler and passes the event on after casting it to g_2.
 */
public final class ForwardingCallback implements Function1 {
    public final Function1 $handler;

    public ForwardingCallback(Function1 $handler) {
        this.$handler = $handler;
    }

    @Override
    public final Object invoke(Object var) {
        // Throws ClassCastException if the argument is not a g_2; the handler's own result is
        // dropped and Unit returned.
        this.$handler.invoke((g_2) var);
        return Unit.INSTANCE;
    }
}
