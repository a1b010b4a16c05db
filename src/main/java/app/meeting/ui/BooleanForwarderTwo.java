/*
 * Relays a Boolean, null included, to the wrapped one-argument callback; whatever that callback
 * returns is dropped and Unit is returned.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanForwarderTwo implements Function1 {
    public final Function1 callback;

    public BooleanForwarderTwo(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        Boolean isLoggedIn = (Boolean) arg;
        callback.invoke(isLoggedIn);
        return Unit.INSTANCE;
    }
}
