package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a callback so it returns Unit.INSTANCE instead of the callback's own result.
 */
public final class StringForwardingFunction implements Function1 {
    public final Function1 action;
    public StringForwardingFunction(Function1 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        // Whatever the wrapped callback returns is discarded.
        action.invoke((String)value);
        return Unit.INSTANCE;
    }
}
