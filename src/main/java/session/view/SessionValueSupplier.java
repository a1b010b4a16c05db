/*
 * A zero-argument function that returns MeetingActions.sessionValue() afresh on every call;
 * neither constructor stores anything.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class SessionValueSupplier implements Function0 {
    public SessionValueSupplier() {}

    // The argument is ignored.
    public SessionValueSupplier(int i) {}

    @Override
    public final Object invoke() {
        return MeetingActions.sessionValue();
    }
}
