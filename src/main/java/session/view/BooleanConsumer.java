/*
 * A one-argument function that unboxes its Boolean argument, ignores the value and returns
 * Unit.INSTANCE; a non-Boolean argument throws.
 */
package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {
    public BooleanConsumer() {}

    // The argument is ignored.
    public BooleanConsumer(int i) {}

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
