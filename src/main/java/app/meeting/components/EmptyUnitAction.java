package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing and returns the shared Unit.INSTANCE value on every call.
 */
public final class EmptyUnitAction implements Function0 {
    public EmptyUnitAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; it only gives a second way to construct.
     */
    public EmptyUnitAction(int i) {}
}
