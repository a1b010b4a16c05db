/*
 * Returns, from invoke, a v1 sessions URL template without the /meeting prefix. It uses {zsoid}
 * and a lowercase {meetingkey}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class SessionV1Url implements Function0 {
    public SessionV1Url() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v1/{zsoid}/sessions/{meetingkey}.json";
    }

    public SessionV1Url(int i) {}
}
