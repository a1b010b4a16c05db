package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that ignores its argument, runs the action, and returns Unit.INSTANCE.
 */
public final class ActionEventHandler implements Function1 {
    public final Function0 action;
    public ActionEventHandler(Function0 action) { this.action = action; }
    @Override
    public final Object invoke(Object obj) {
        action.invoke(); return Unit.INSTANCE;
    }
}
