/*
 * A one-argument callback that unboxes its Boolean argument, ignores the value and returns Unit; a
 * null or non-Boolean argument throws instead.
 */
package app.ui.report;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanActionHandler implements Function1 {
    public BooleanActionHandler() {
    }

    public BooleanActionHandler(int i) {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
