/*
 * Returns the poll results template for one {pollId}, which adds a results segment to the
 * PollDetailUrl path.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PollResultsUrl implements Function0 {
    public PollResultsUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll/results/{pollId}.json";
    }

    public PollResultsUrl(int i) {
    }
}
