/*
 * Returns, from invoke, the rtcp URL template, with a lowercase {meetingkey} placeholder after
 * {meetingBaseURL}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RtcpUrl implements Function0 {
    public RtcpUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/rtcp/{meetingkey}.json";
    }

    public RtcpUrl(int i) {}
}
