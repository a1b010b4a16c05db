/*
 * Returns, from invoke, a relative conference path template with a lowercase {meetingkey}
 * placeholder left unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ConferenceUrl implements Function0 {
    public ConferenceUrl() {}

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/conference/{meetingkey}.json";
    }

    public ConferenceUrl(int i) {}
}
