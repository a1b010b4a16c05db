package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class ClickRelay implements Function0 {
    public final Function0 action;  // wrapped callback

    public ClickRelay(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();           // delegate to original callback
        return t2_2.a;             // ignore its return value
    }
}
