/*
 * Function0 that invokes the held action, ignores its result and returns Unit, turning any
 * Function0 into one that returns Unit.
 */
package meeting.ixvalor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {
    public final Function0 action;

    public WrappedAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
