/*
 * Passes its Boolean argument on to the wrapped callback, discards that callback's return value
 * and returns Unit instead.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanForwarder implements Function1 {
    public final Function1 callback;

    public BooleanForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        Boolean isLoggedIn = (Boolean) arg;
        callback.invoke(isLoggedIn);
        return Unit.INSTANCE;
    }
}
