/*
 * Returns the session poll template for one {pollId}. Its text matches PollDetailUrl character for
 * character.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PollSessionUrl implements Function0 {
    public PollSessionUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll/{pollId}.json";
    }

    public PollSessionUrl(int i) {
    }
}
