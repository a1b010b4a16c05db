/*
 * Returns, from invoke, a v1 sessions URL template under the /meeting prefix, with {zsoid} and a
 * lowercase {meetingkey}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ZsoSessionV1Url implements Function0 {
    public ZsoSessionV1Url() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v1/{zsoid}/sessions/{meetingkey}.json";
    }

    public ZsoSessionV1Url(int i) {}
}
