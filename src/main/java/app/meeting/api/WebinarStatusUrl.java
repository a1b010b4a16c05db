/*
 * Returns a relative webinar status path that needs only the lowercase {meetingkey} placeholder
 * filled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WebinarStatusUrl implements Function0 {
    public WebinarStatusUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/webinar/status/{meetingkey}.json";
    }

    public WebinarStatusUrl(int i) {
    }
}
