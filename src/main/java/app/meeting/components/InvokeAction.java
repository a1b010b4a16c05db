package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action, discards its result and returns Unit.INSTANCE instead.
 */
public final class InvokeAction implements Function0 {
    public final Function0 action;
    public InvokeAction(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return Unit.INSTANCE;
    }
}
