package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
// Holds a single callback and invokes it
public final class CallbackRelay implements Function0 {
    public final Function0 action;  // wrapped invoker/callback

    public CallbackRelay(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;      // ignore returned value
    }
}
