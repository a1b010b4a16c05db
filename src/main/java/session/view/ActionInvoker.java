package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action each time it is invoked, drops its result and returns Unit.INSTANCE instead.
 */
public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
