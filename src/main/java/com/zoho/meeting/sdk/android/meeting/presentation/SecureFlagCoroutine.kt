/*
 * Sets MeetingPdfView's secure flag to true through a stateless companion helper, run inside
 * runCatchingLogging.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.components.MeetingPdfView
import util.runCatchingLogging

class SecureFlagCoroutine {
    suspend fun execute() { runCatchingLogging { setScreenSecure() } }

    companion object {
        private fun setScreenSecure() {
            MeetingPdfView.setSecureFlag(true)
        }
    }
}
