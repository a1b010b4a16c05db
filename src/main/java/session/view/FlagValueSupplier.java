/*
 * A zero-argument function that returns MeetingActions.flagValue() afresh on every call; neither
 * constructor stores anything.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class FlagValueSupplier implements Function0 {
    public FlagValueSupplier() {}

    // The argument is ignored.
    public FlagValueSupplier(int i) {}

    @Override
    public final Object invoke() {
        return MeetingActions.flagValue();
    }
}
