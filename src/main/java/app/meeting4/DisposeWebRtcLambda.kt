/*
 * Tears down a meeting's WebRTC session in a fixed order: startup sequence, recording stop,
 * refresh job cancel, WebRTC disposal, release event and tracker flush. When clearLibs is set it
 * also resets analytics and re-initializes the client session.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.CallEvent
import app.streamlog.AnalyticsLogger
import com.zoho.rtcp_core.connection.WebRtc
import kotlinx.coroutines.CoroutineScope

internal class DisposeWebRtcLambda(private val controller: MeetingController, private val clearLibs: Boolean) {
    suspend fun invoke(scope: CoroutineScope) {
        // A failure here is caught so the rest of the teardown still runs.
        runCatching { controller.runStartupSequence() }.onFailure { it.toString() }
        controller.stopRecordingIfActive()
        controller.automation?.refreshJob?.cancel()
        WebRtc.dispose()
        controller.state.eventProcessor.process(CallEvent.OnReleaseRequested)
        controller.eventTracker.flush()
        // Without clearLibs, the logger, analytics and client session are kept.
        if (!this@DisposeWebRtcLambda.clearLibs) {
            return
        }
        AnalyticsLogger.resetLogger()
        ConferenceAnalytics.release()
        MeetingClient.Companion.initializeSession()
    }
}
