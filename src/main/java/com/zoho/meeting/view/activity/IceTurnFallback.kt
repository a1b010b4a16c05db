/*
 * Waits 15 seconds, then, unless the given scope is no longer active or the user joined as lite,
 * flushes analytics, sets the activity's mEMTE flag and the session params' isTurn flag, and
 * restarts audio or video over TURN according to mediaType. The flags are set before the media
 * type is matched, so an unrecognised type still changes them but restarts nothing.
 */
package com.zoho.meeting.view.activity

import app.meeting.api.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import talk.MediaType

// Forces TURN when the ICE connection is still checking after 15 seconds.
suspend fun forceTurnIfChecking(
    scope: CoroutineScope,
    activity: WebinarJoinActivity,
    mediaType: String,
) {
    delay(15_000)
    if (!scope.isActive) return
    if (activity.mJoinAsLite) return

    AnalyticsLogger.flush()
    activity.mEMTE = true
    activity.sessionInfo?.params?.isTurn = true

    when (mediaType) {
        MediaType.AUDIO.apiName -> {
            AnalyticsLogger.log(
                "audio",
                AnalyticsLogger.LogLevel.INFO,
                "ICE_STATE_CHECKING",
                "Forcing TURN, Ice connection is in checking state > 15 secs."
            )
            activity.restartAudioTurn()
        }
        MediaType.VIDEO.apiName -> {
            AnalyticsLogger.log(
                "video",
                AnalyticsLogger.LogLevel.INFO,
                "ICE_STATE_CHECKING",
                "Forcing TURN, Ice connection is in checking state > 15 secs."
            )
            activity.restartVideoTurn()
        }
        else -> Unit
    }
}
