package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * No-op callback that returns the shared t2_2.a value on every call.
 */
public final class EmptyUnitCallback implements Function0 {
    public EmptyUnitCallback() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    /**
     * The int argument is ignored and no state is kept.
     */
    public EmptyUnitCallback(int i) {}
}
