/*
 * Zero-argument function that calls MeetingConfig.fallback() on every invoke and returns the
 * result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class FallbackMeetingConfigSupplier implements Function0 {
    public FallbackMeetingConfigSupplier() {
    }

    @Override
    public final Object invoke() {
        return MeetingConfig.fallback();
    }

    public FallbackMeetingConfigSupplier(int i) {
    }
}
