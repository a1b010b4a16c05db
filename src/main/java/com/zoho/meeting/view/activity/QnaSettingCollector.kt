/*
 * Reacts to a changed Q&A setting key by reading that setting from the util's meetingPreference
 * and pushing it to the activity. A null preference or null flag counts as false, because each
 * value is compared with true.
 */
package com.zoho.meeting.view.activity

import kotlinx.coroutines.flow.FlowCollector
import settings.QnaSettings.QnaSettingKey
import com.zoho.meeting.util.WebinarWMSUtil

class QnaSettingCollector(
    private val activity: WebinarJoinActivity,
    private val util: WebinarWMSUtil
) : FlowCollector<QnaSettingKey> {
    override suspend fun emit(value: QnaSettingKey) {
        when (value) {
            QnaSettingKey.SHOW_QUESTIONS_TO_ALL -> activity.updateShowQuestionsToAll(
                util.meetingPreference?.showQuestionToAllEnabled == true
            )
            QnaSettingKey.ANONYMOUS_QA -> activity.setAnonymousQAEnabled(
                util.meetingPreference?.isAnonymousQAEnabled == true
            )
        }
    }
}
