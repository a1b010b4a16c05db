/*
 * Function0 whose invoke returns ConferenceDetails.longListSerializer(); both constructors are
 * empty.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SessionIdProvider implements Function0 {

    public SessionIdProvider() {}

    @Override
    public final Object invoke() {
        return ConferenceDetails.longListSerializer();
    }

    public SessionIdProvider(int i) {}
}
