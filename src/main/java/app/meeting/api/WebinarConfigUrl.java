/*
 * Returns the webinar config template, which has the same shape as MeetingConfigUrl, including the
 * {sessiokey} placeholder token.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WebinarConfigUrl implements Function0 {
    public WebinarConfigUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/webinarconfig/{sessiokey}.json";
    }

    public WebinarConfigUrl(int i) {
    }
}
