/*
 * Callback that only checks, by casting, that its argument is a Boolean, then returns Unit.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanNoOp implements Function1 {
    public BooleanNoOp() {}

    @Override
    public final Object invoke(Object arg) {
        Boolean unused = (Boolean) arg;
        return Unit.INSTANCE;
    }

    public BooleanNoOp(int i) {}
}
