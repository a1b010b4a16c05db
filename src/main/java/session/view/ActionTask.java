package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action, discards its result and always returns Unit.INSTANCE.
 */
public final class ActionTask implements Function0 {
    public final Function0 action;

    public ActionTask(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
