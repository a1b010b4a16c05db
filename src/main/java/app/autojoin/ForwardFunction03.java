/*
 * A zero-argument function value that forwards to the stored action; the action's own return value
 * is ignored and Unit.INSTANCE is returned.
 */
package app.autojoin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForwardFunction03 implements Function0 {
    public final Function0 action;

    public ForwardFunction03(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
