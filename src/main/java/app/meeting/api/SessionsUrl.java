/*
 * Returns the v1 sessions JSON template under /api, scoped by {zsoid}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class SessionsUrl implements Function0 {
    public SessionsUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v1/{zsoid}/sessions.json";
    }

    public SessionsUrl(int i) {
    }
}
