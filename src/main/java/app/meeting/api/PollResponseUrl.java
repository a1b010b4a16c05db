/*
 * Returns the poll response template. It puts {pollId} where most sibling templates put {zsoid},
 * and uses the camel case {meetingKey}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PollResponseUrl implements Function0 {
    public PollResponseUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json";
    }

    public PollResponseUrl(int i) {
    }
}
