/*
 * Returns the meeting config JSON template. Its last placeholder is written {sessiokey}, and any
 * substitution must use that exact token.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class MeetingConfigUrl implements Function0 {
    public MeetingConfigUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/meetingconfig/{sessiokey}.json";
    }

    public MeetingConfigUrl(int i) {
    }
}
