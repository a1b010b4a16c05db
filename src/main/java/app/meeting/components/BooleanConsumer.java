/*
 * Casts its one argument to Boolean and unboxes it, so null or a non-Boolean throws; otherwise
 * returns Unit.INSTANCE.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {
    public BooleanConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanConsumer(int i) {}
}
