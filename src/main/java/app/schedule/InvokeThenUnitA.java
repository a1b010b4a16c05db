/*
 * Wraps another no-argument function. Each call runs it, discards its result and returns
 * Unit.INSTANCE instead.
 */
package app.schedule;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeThenUnitA implements Function0 {
    public final Function0 action;

    public InvokeThenUnitA(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Any exception from the wrapped function propagates.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
