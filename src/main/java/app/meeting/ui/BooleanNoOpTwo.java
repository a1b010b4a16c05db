/*
 * Accepts a Boolean, or null, and does nothing beyond the cast; any other type throws
 * ClassCastException.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanNoOpTwo implements Function1 {
    public BooleanNoOpTwo() {}

    @Override
    public final Object invoke(Object arg) {
        Boolean unused = (Boolean) arg;
        return Unit.INSTANCE;
    }

    public BooleanNoOpTwo(int i) {}
}
