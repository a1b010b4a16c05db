package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action and returns Unit.INSTANCE instead of the action's result.
 */
public final class ActionCaller implements Function0 {
    public final Function0 action;
    public ActionCaller(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return Unit.INSTANCE;
    }
}
