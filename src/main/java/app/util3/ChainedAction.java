package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
    public final Function0 action;

    public ChainedAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The wrapped action's own return value is discarded, and the caller always receives
        // Unit.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
