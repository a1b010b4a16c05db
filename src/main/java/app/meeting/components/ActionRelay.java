/*
 * Adapts a Function0 to a Unit result: invoke runs the stored action once and returns
 * Unit.INSTANCE in place of the action's own result.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
// Stores a Function0 and invokes it
public final class ActionRelay implements Function0 {
    public final Function0 action;   // wrapped callback

    public ActionRelay(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
