package com.zoho.meeting.view.activity

import auth.ApiClientHolder
import org.json.JSONObject

internal suspend fun WebinarJoinActivity.fetchQuestionsTask(
    key: String,
    payload: JSONObject,
) {
    // Nothing is collected when qnaService is null or gives no flow; the call suspends
    // until the flow completes.
    qnaService?.getAnswer(key, questionSettings().instanceId, ApiClientHolder.domain(), payload)
        ?.collect(QuestionCollector(this))
}
