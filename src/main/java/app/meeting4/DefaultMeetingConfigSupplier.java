/*
 * Zero-argument function that calls MeetingConfig.defaults() on every invoke and returns the
 * result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultMeetingConfigSupplier implements Function0 {
    public DefaultMeetingConfigSupplier() {
    }

    @Override
    public final Object invoke() {
        return MeetingConfig.defaults();
    }

    public DefaultMeetingConfigSupplier(int i) {
    }
}
