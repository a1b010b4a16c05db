/*
 * Gives the relative revoke path under a session's handouts, with {zsoid} and {sessionId} left as
 * placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class HandoutRevokeUrl implements Function0 {
    public HandoutRevokeUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/revoke";
    }

    public HandoutRevokeUrl(int i) {
    }
}
