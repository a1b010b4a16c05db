package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * No-op callback that returns the shared Unit.INSTANCE value on every call.
 */
public final class EmptyUnitCallback implements Function0 {
    public EmptyUnitCallback() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored and no state is kept.
     */
    public EmptyUnitCallback(int i) {}
}
