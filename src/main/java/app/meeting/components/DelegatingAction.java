package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Calls the action for its side effects only and always returns Unit.INSTANCE.
 */
public final class DelegatingAction implements Function0 {
    public final Function0 action;
    public DelegatingAction(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return Unit.INSTANCE;
    }
}
