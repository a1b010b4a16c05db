/*
 * Asks the screen-share manager to update its layout using the current active speaker ID as a
 * string.
 */
package com.zoho.meeting.sdk.android.session

class LayoutUpdateCoroutine(private val presenter: SessionPresenterAndroid) {
    suspend operator fun invoke() {
        SessionPresenterAndroid.getScreenShareManager(presenter).updateLayout("${presenter.activeSpeakerId.value}")
    }
}
