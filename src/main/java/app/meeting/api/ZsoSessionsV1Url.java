/*
 * Returns, from invoke, the v1 sessions.json URL template, with a {zsoid} placeholder and no
 * meeting key.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ZsoSessionsV1Url implements Function0 {
    public ZsoSessionsV1Url() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v1/{zsoid}/sessions.json";
    }

    public ZsoSessionsV1Url(int i) {}
}
