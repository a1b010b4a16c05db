/*
 * Returns, from invoke, an rtcp URL template with a {zsoid} segment before rtcp and a lowercase
 * {meetingkey} after it.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ZsoRtcpUrl implements Function0 {
    public ZsoRtcpUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/rtcp/{meetingkey}.json";
    }

    public ZsoRtcpUrl(int i) {}
}
