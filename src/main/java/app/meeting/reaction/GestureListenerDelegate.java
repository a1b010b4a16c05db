package app.meeting.reaction;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same shape as ForwardingCallback: casts the argument to Offset and passes it to the wrapped
 * handler.
 */
public final class GestureListenerDelegate implements Function1 {
    public final Function1 $handler;

    public GestureListenerDelegate(Function1 $handler) {
        this.$handler = $handler;
    }

    @Override
    public final Object invoke(Object var) {
        // The handler's return value is discarded; callers always get Unit.
        this.$handler.invoke((Offset) var);
        return Unit.INSTANCE;
    }
}
