/*
 * A zero-argument function value that runs the wrapped action, discards that action's result and
 * returns Unit.INSTANCE instead.
 */
package app.autojoin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForwardFunction0 implements Function0 {
    public final Function0 action;

    public ForwardFunction0(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
