package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action and returns Unit.INSTANCE regardless of what the action returned.
 */
public final class ActionInvoker implements Function0 {
    public final Function0 action;
    public ActionInvoker(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return Unit.INSTANCE;
    }
}
