/*
 * Returns a relative session status path with only a lowercase {meetingkey} placeholder and no
 * base URL.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class SessionStatusUrl implements Function0 {
    public SessionStatusUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/sessionStatus/{meetingkey}.json";
    }

    public SessionStatusUrl(int i) {
    }
}
