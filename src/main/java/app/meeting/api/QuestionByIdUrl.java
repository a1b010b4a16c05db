/*
 * Returns, from invoke, the URL for one question: the question.json path with a {questionId}
 * segment before .json.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class QuestionByIdUrl implements Function0 {
    public QuestionByIdUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{meetingKey}/question/{questionId}.json";
    }

    public QuestionByIdUrl(int i) {}
}
