/*
 * Adapts a Function0 so invoking it runs the wrapped action, drops that action's result, and
 * returns Unit.
 */
package app.ui.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;

    public ActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
