package session.view;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action, discards its result and always returns t2_2.a.
 */
public final class ActionProxy implements Function0 {
    public final Function0 action;

    public ActionProxy(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return t2_2.a;
    }
}
