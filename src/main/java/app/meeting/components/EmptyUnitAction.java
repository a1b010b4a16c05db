package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing and returns the shared t2_2.a value on every call.
 */
public final class EmptyUnitAction implements Function0 {
    public EmptyUnitAction() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    /**
     * The int argument is ignored; it only gives a second way to construct.
     */
    public EmptyUnitAction(int i) {}
}
