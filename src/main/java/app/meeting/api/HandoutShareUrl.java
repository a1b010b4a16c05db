/*
 * Gives the relative share path under a session's handouts, with {zsoid} and {sessionId} left as
 * placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class HandoutShareUrl implements Function0 {
    public HandoutShareUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/share";
    }

    public HandoutShareUrl(int i) {
    }
}
