package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action and returns t2_2.a instead of the action's result.
 */
public final class ActionCaller implements Function0 {
    public final Function0 action;
    public ActionCaller(Function0 action) { this.action = action; }
    @Override
    public final Object invoke() {
        action.invoke(); return t2_2.a;
    }
}
