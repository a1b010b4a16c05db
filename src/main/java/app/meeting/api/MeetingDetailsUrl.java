/*
 * Returns a fixed relative .do path with no placeholders, so the string needs no filling.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class MeetingDetailsUrl implements Function0 {
    public MeetingDetailsUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/GetMeetingDetails.do";
    }

    public MeetingDetailsUrl(int i) {
    }
}
