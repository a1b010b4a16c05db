/*
 * Returns, from invoke, the listpolls.json URL template, which uses the {meetingBaseURL} and
 * {meetingKey} placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PollListUrl implements Function0 {
    public PollListUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{meetingKey}/listpolls.json";
    }

    public PollListUrl(int i) {}
}
