/*
 * Skips null or empty JSON objects. Otherwise it passes the questionId field and the question
 * parsed by QNANetworkService to the activity's handleQuestion.
 */
package com.zoho.meeting.view.activity

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import qna2.QNANetworkService

class QnaQuestionCollector(
    private val activity: WebinarJoinActivity
) : FlowCollector<JSONObject?> {
    override suspend fun emit(value: JSONObject?) {
        if (value != null && value.length() != 0) {
            val questionId = value.optString("questionId")
            activity.handleQuestion(questionId, QNANetworkService.parseQuestion(value))
        }
    }
}
