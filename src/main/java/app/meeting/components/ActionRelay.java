package app.meeting.components;

import ge0.t2_2;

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
        return t2_2.a;
    }
}
