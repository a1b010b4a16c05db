/*
 * Returns, from invoke, the wrtcp URL template, with a lowercase {meetingkey} placeholder after
 * {meetingBaseURL}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WebRtcpUrl implements Function0 {
    public WebRtcpUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/wrtcp/{meetingkey}.json";
    }

    public WebRtcpUrl(int i) {}
}
