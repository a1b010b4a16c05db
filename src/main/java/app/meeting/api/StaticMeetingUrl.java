/*
 * Returns the static meeting JSON template, with {meetingBaseURL} and {zsoid} left unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class StaticMeetingUrl implements Function0 {
    public StaticMeetingUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/staticMeeting.json";
    }

    public StaticMeetingUrl(int i) {
    }
}
