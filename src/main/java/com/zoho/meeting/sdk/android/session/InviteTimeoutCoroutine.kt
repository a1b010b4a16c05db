/*
 * Waits out the presenter's timeout for one stream's media answer. If the scope is still active,
 * it logs a critical missing-answer event and reports an invite error to the presenter with a
 * reconnecting message.
 */
package com.zoho.meeting.sdk.android.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.meeting.api.AnalyticsLogger
import app.session.model.MediaStatus
import app.session.model.StreamType

class InviteTimeoutCoroutine(
    private val selfMember: StreamType,
    private val presenter: SessionPresenterAndroid,
    private val mediaStatus: MediaStatus
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(SessionPresenterAndroid.getTimeoutMs())
        // Nothing is reported once the passed scope has been cancelled during the wait.
        if (!scope.isActive) return
        // The timeout is read again for each message, so the texts show the values at report time.
        val message = "${selfMember.apiName} answer not received for ${SessionPresenterAndroid.getTimeoutMs()} ms"
        AnalyticsLogger.logger.logEvent("ANSWER_NOT_RECEIVED", message, AnalyticsLogger.Severity.CRITICAL)
        presenter.onMediaInviteError(
            selfMember,
            "CallId: ${mediaStatus.callId} reconnecting since answer not received for ${SessionPresenterAndroid.currentTimeoutMs} ms"
        )
    }
}
