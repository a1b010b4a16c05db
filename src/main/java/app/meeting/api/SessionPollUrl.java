/*
 * Returns, from invoke, the session poll.json URL template, with {meetingBaseURL} and {zsoid}
 * placeholders and no meeting key.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class SessionPollUrl implements Function0 {
    public SessionPollUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll.json";
    }

    public SessionPollUrl(int i) {}
}
