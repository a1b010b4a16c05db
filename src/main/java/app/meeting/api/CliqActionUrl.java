/*
 * Returns, from invoke, the path template for cliqAction.json, with its {meetingBaseURL}
 * placeholder left unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class CliqActionUrl implements Function0 {
    public CliqActionUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/cliqAction.json";
    }

    public CliqActionUrl(int i) {}
}
