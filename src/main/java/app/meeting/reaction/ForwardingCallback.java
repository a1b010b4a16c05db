package app.meeting.reaction;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a handler and passes the event on after casting it to Offset.
 */
public final class ForwardingCallback implements Function1 {
    public final Function1 $handler;

    public ForwardingCallback(Function1 $handler) {
        this.$handler = $handler;
    }

    @Override
    public final Object invoke(Object var) {
        // Throws ClassCastException if the argument is not an Offset; the handler's own result is
        // dropped and Unit returned.
        this.$handler.invoke((Offset) var);
        return Unit.INSTANCE;
    }
}
