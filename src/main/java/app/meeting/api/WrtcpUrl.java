/*
 * Returns the wrtcp JSON template, with {zsoid} and a lowercase {meetingkey} placeholder under
 * {meetingBaseURL}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WrtcpUrl implements Function0 {
    public WrtcpUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/wrtcp/{meetingkey}.json";
    }

    public WrtcpUrl(int i) {
    }
}
