/*
 * Returns, from invoke, a v0 sessions URL template under the /meeting prefix, with {zsoid} and a
 * lowercase {meetingkey}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ZsoSessionV0Url implements Function0 {
    public ZsoSessionV0Url() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/sessions/{meetingkey}.json";
    }

    public ZsoSessionV0Url(int i) {}
}
