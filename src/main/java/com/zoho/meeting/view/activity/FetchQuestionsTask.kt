package com.zoho.meeting.view.activity

import config.AccountConfig
import org.json.JSONObject

internal suspend fun WebinarJoinActivity.fetchQuestionsTask(
    key: String,
    payload: JSONObject,
) {
    // Nothing is collected when analyticsTracker2 is null or gives no flow; the call suspends
    // until the flow completes.
    analyticsTracker2?.questionFlow(key, webinarDetails2.instanceId, AccountConfig.accountId(), payload)
        ?.collect(QuestionCollector(this))
}
