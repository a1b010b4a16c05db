package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action and replaces its return value with Unit.INSTANCE.
 */
public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public ActionWrapper(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return Unit.INSTANCE;
    }
}
