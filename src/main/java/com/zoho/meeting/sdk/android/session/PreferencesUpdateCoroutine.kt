/*
 * Saves the given meeting preference under this session's meeting names, and unlike the loader
 * sends no event afterwards.
 */
package com.zoho.meeting.sdk.android.session

import preferences.MeetingPreference
import app.audio2.CommonUtil

class PreferencesUpdateCoroutine(
    private val preference: MeetingPreference,
    private val presenter: SessionPresenterAndroid
) {
    suspend operator fun invoke() {
        CommonUtil.saveMeetingPreference(
            preference,
            presenter.sessionInfo.meetingName,
            presenter.sessionInfo.sessionParams.meetingName
        )
    }
}
