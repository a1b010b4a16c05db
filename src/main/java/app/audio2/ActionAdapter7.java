/*
 * Wraps a Function0 so invoking it runs the wrapped action, discards its result and returns
 * Unit.INSTANCE every time.
 */
package app.audio2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionAdapter7 implements Function0 {
    public final Function0 action;

    public ActionAdapter7(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
