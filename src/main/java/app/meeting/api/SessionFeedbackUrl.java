/*
 * Returns the v1 session feedback template, with {zsoid} and a camel case {sessionKey} placeholder
 * after {meetingBaseURL}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class SessionFeedbackUrl implements Function0 {
    public SessionFeedbackUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v1/{zsoid}/sessionfeedback/{sessionKey}.json";
    }

    public SessionFeedbackUrl(int i) {
    }
}
