package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that ignores its argument, runs the action, and returns t2_2.a.
 */
public final class ActionEventHandler implements Function1 {
    public final Function0 action;
    public ActionEventHandler(Function0 action) { this.action = action; }
    @Override
    public final Object invoke(Object obj) {
        action.invoke(); return t2_2.a;
    }
}
