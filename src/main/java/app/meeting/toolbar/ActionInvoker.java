/*
 * Wraps a Function0, runs it on invoke, and returns Unit.
 */
package app.meeting.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the action returns is dropped, so callers always receive Unit.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
