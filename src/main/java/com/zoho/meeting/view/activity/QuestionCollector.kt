/*
 * Passes each question collected from a flow to the activity's handleQuestion together with its
 * question id.
 */
package com.zoho.meeting.view.activity

import com.zoho.meeting.data.Question
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionCollector(private val activity: WebinarJoinActivity) :
    FlowCollector<Question> {
    override suspend fun emit(question: Question) {
        activity.handleQuestion(question.questionId, question)
    }
}
