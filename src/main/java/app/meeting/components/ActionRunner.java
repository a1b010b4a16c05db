package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action once per call and returns Unit.INSTANCE instead of its result.
 */
public final class ActionRunner implements Function0 {
    public final Function0 action;
    public ActionRunner(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return Unit.INSTANCE;
    }
}
