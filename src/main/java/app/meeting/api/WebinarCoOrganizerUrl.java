/*
 * Returns a fixed relative webinar co-organizer JSON path with no placeholders to fill.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WebinarCoOrganizerUrl implements Function0 {
    public WebinarCoOrganizerUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/webinar/coorganizer.json";
    }

    public WebinarCoOrganizerUrl(int i) {
    }
}
