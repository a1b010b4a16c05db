/*
 * Gives the base relative handout path for a session. The other handout templates build on this
 * same prefix.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class HandoutUrl implements Function0 {
    public HandoutUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/{zsoid}/session/{sessionId}/handout";
    }

    public HandoutUrl(int i) {
    }
}
