/*
 * Loads the stored meeting preference for this session's meeting names, then sends
 * LocalPreferencesLoaded so listeners act only after loading ends.
 */
package com.zoho.meeting.sdk.android.session

import preferences.MeetingPreference
import app.audio2.CommonUtil

class LocalPreferencesLoader(
    private val preference: MeetingPreference,
    private val presenter: SessionPresenterAndroid
) {
    suspend operator fun invoke() {
        CommonUtil.loadMeetingPreference(
            preference,
            presenter.sessionInfo.meetingName,
            presenter.sessionInfo.sessionParams.meetingName
        )
        presenter.sendEvent(SessionEvent.LocalPreferencesLoaded)
    }
}
