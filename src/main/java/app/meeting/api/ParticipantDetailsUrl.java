/*
 * Returns the v1 participant details template, with {meetingBaseURL}, {zsoid} and a lowercase
 * {meetingkey} placeholder to fill.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ParticipantDetailsUrl implements Function0 {
    public ParticipantDetailsUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v1/{zsoid}/participantDetails/{meetingkey}.json";
    }

    public ParticipantDetailsUrl(int i) {
    }
}
