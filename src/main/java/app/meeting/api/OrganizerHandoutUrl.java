/*
 * Returns the session handout path with view=organizer already in the query. It differs from
 * HandoutUrl only by that suffix.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class OrganizerHandoutUrl implements Function0 {
    public OrganizerHandoutUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/{zsoid}/session/{sessionId}/handout?view=organizer";
    }

    public OrganizerHandoutUrl(int i) {
    }
}
