/*
 * Returns the poll detail template for one {pollId}, and the string is identical to the one
 * PollSessionUrl returns.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PollDetailUrl implements Function0 {
    public PollDetailUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll/{pollId}.json";
    }

    public PollDetailUrl(int i) {
    }
}
