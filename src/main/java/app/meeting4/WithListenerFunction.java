/*
 * Adapts ListenerFactory.withListener to Function1: invoke casts its argument to Function1 and
 * returns the call's result, throwing ClassCastException for any other type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * WithListenerFunction - forwards to ListenerFactory.withListener().
 */
public final class WithListenerFunction implements Function1 {
    public WithListenerFunction() {}

    @Override
    public final Object invoke(Object listener) {
        return ListenerFactory.withListener((Function1) listener);
    }

    public WithListenerFunction(int i) {}

}
