/*
 * Gives the relative path for one handout, with {zsoid}, {sessionId} and {handoutId} left as
 * placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class HandoutByIdUrl implements Function0 {
    public HandoutByIdUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/{handoutId}";
    }

    public HandoutByIdUrl(int i) {
    }
}
