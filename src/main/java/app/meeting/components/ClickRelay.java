package app.meeting.components;

import kotlin.Unit;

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
        return Unit.INSTANCE;             // ignore its return value
    }
}
