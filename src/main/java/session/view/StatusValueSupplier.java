/*
 * A zero-argument function that returns MeetingActions.statusValue() afresh on every call; neither
 * constructor stores anything.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class StatusValueSupplier implements Function0 {
    public StatusValueSupplier() {}

    // The argument is ignored.
    public StatusValueSupplier(int i) {}

    @Override
    public final Object invoke() {
        return MeetingActions.statusValue();
    }
}
