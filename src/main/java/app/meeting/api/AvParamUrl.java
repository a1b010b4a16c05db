/*
 * invoke returns the av param URL template with {meetingBaseURL} still unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class AvParamUrl implements Function0 {
    public AvParamUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v1/av/param";
    }

    public AvParamUrl(int i) {
    }
}
