/*
 * Returns the question JSON template, keyed by {meetingKey} directly under /api/v0 with no org
 * segment.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class QuestionUrl implements Function0 {
    public QuestionUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{meetingKey}/question.json";
    }

    public QuestionUrl(int i) {
    }
}
