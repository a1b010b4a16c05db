/*
 * Returns, from invoke, the URL for one poll: the listpolls path with an added {pollId} segment
 * before .json.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PollDetailUrl2 implements Function0 {
    public PollDetailUrl2() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{meetingKey}/listpolls/{pollId}.json";
    }

    public PollDetailUrl2(int i) {}
}
