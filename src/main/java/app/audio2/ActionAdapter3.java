/*
 * Adapts a Function0 so each invocation runs the wrapped action, throws away its result and
 * returns Unit.INSTANCE instead.
 */
package app.audio2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionAdapter3 implements Function0 {
    public final Function0 action;

    public ActionAdapter3(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
