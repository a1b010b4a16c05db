/*
 * Returns, from invoke, a relative getconf path template whose {meetingkey} placeholder is spelled
 * in lowercase and left unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ConferenceConfigUrl implements Function0 {
    public ConferenceConfigUrl() {}

    @Override
    public final Object invoke() {
        return "/api/v0/-1/getconf/{meetingkey}.json";
    }

    public ConferenceConfigUrl(int i) {}
}
