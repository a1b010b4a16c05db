/*
 * Waits 18 seconds for the given media state and, if the scope is still active, logs an analytics
 * event. It then sets that connection type and calls the matching reconnect method.
 */
package app.participants

import app.meeting.api.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class IceConnectionTimeout(
    private val state: String,
    private val session: WebrtcSessionHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(18000L)
        if (!scope.isActive) return

        AnalyticsLogger.FeatureLogger.logEvent(
            state,
            AnalyticsLogger.LogLevel.INFO,
            "MEDIA_CONNECTION_TYPE_CHANGE_ON_TIMEOUT",
            "Changing connection type on checking timeout : 18000"
        )

        // Any state other than "ss", "video" or "audio" is logged but triggers no reconnect.
        when (state) {
            "ss" -> {
                session.setConnectionType("ss")
                session.reconnectScreenShare()
            }

            "video" -> {
                session.setConnectionType("video")
                session.reconnectVideo()
            }

            "audio" -> {
                session.setConnectionType("audio")
                session.reconnectAudio()
            }
        }
    }
}
