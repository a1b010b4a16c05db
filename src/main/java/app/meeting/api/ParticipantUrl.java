/*
 * Returns the v0 participant template. Its path starts at /api, without the /meeting segment that
 * ParticipantDetailsUrl has.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ParticipantUrl implements Function0 {
    public ParticipantUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{zsoid}/participant/{meetingkey}.json";
    }

    public ParticipantUrl(int i) {
    }
}
