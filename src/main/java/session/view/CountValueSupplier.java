/*
 * A zero-argument function that returns MeetingActions.countValue() afresh on every call; neither
 * constructor stores anything.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class CountValueSupplier implements Function0 {
    public CountValueSupplier() {}

    // The argument is ignored.
    public CountValueSupplier(int i) {}

    @Override
    public final Object invoke() {
        return MeetingActions.countValue();
    }
}
