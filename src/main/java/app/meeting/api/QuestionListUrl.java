/*
 * Returns, from invoke, the question.json URL template, which uses the {meetingBaseURL} and
 * {meetingKey} placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class QuestionListUrl implements Function0 {
    public QuestionListUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{meetingKey}/question.json";
    }

    public QuestionListUrl(int i) {}
}
