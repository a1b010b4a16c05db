/*
 * Relays the callbacks of an audio downstream connection into a coroutine channel as
 * MeetingsMediaData carrying a ConnectionStatus, logging each one first. Events go out with
 * trySend, so a callback never suspends, and an event is dropped if the channel cannot take it.
 * setActive does more than report CONNECTED. It reads permissions and MediaController state to
 * decide whether to launch a reconnect update or the downstream given as downstreamType. It also
 * logs analytics events and may invoke onDataStarted.
 */
package app.meeting4

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.meeting3.LayoutMode
import app.media.webrtc.IceCandidate2
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.channels.ProducerScope

internal class AudioDownstreamListener(
    private val eventSink: ProducerScope<MeetingsMediaData>,
    private val mediaController: MediaController,
    private val downstreamType: SubCategory
) : MeetingCallbacks {

    /**
     * Reports the connection as FAILED to the sink and changes no other state.
     */
    override fun onStart() {
        MeetingsLogger.logWithTag(
            tag = null,
            message = "startAudioDownStreamConnection onFailed",
            level = 5
        )
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.FAILED
            )
        )
    }

    override fun onEvent(
        sdp: String,
        iceCandidate: IceCandidate2,
        reconnection: Boolean,
        retry: Boolean
    ) {
        MeetingsLogger.logWithTag(
            tag = null,
            message = "startAudioDownStreamConnection onAnswerCreated: iceCandidate $iceCandidate",
            level = 5
        )

        // The app.meeting4 IceCandidate2 is a different type from the imported media one, which is
        // why it is written fully qualified. sdpMLineIndex, candidate and sdpMid are copied across
        // one by one.
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.ANSWER,
                sdp = sdp,
                reconnection = reconnection,
                retry = retry,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid)
            )
        )
    }

    /**
     * Errors reported here are ignored, and nothing is sent to eventSink.
     */
    override fun onError(screenShareStreamId: String) {
    }

    /**
     * CONNECTED is always sent first. The checks that follow only decide whether a further state
     * update is launched.
     */
    override fun setActive(reconnection: Boolean) {
        MeetingsLogger.logWithTag(
            tag = null,
            message = "startAudioDownStreamConnection onConnected reconnection $reconnection",
            level = 5
        )
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.CONNECTED,
                reconnection = reconnection
            )
        )
        // Stays false whenever audio is still pending, so the video and screen checks below are
        // skipped entirely.
        var isNeedToStartVideoDownstream = false
        // Audio upstream still has to be started, so nothing else is started yet
        val isAudioPending = ContextCompat.checkSelfPermission(
            AppContextHolder.applicationContext,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_DENIED &&
                mediaController.isAudioConnected() &&
                !mediaController.onVideoStarted() &&
                mediaController.audioConnection?.connected != true &&
                !mediaController.onStopped()
        if (!isAudioPending) {
            // When onAudioStarted returns true, the video checks are skipped and video counts as
            // ready.
            var isVideoReady = mediaController.onAudioStarted()
            if (!isVideoReady) {
                // A permission result other than PERMISSION_DENIED counts as granted here. With
                // connectionState (true, false) the middle test fails, so video is not pending.
                val isVideoPending = ContextCompat.checkSelfPermission(
                    AppContextHolder.applicationContext,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_DENIED &&
                        mediaController.isVideoConnected() &&
                        !mediaController.onVideoStarted() &&
                        (!mediaController.connectionState.first || mediaController.connectionState.second) &&
                        mediaController.videoConnection?.connected != true
                // Worked case: when video is not pending and connectionState is (true, true),
                // video is ready. When it is (true, false), video is ready only if videoChannel is
                // paused.
                isVideoReady = (!isVideoPending &&
                        mediaController.connectionState.first &&
                        mediaController.connectionState.second) ||
                        mediaController.videoChannel?.isPaused == true
            }
            // Needs an active data channel. A null screenChannel makes isConnected() != true hold,
            // so the video downstream is started in that case too.
            if (isVideoReady && mediaController.dataChannelConnection?.isActive == true) {
                isNeedToStartVideoDownstream =
                    mediaController.screenChannel?.isConnected() != true || mediaController.screenChannel?.isPaused == true
            }
        }
        // Reconnection takes precedence: it launches RECONNECT_AUDIO_DOWNSTREAM with a new
        // AudioDownstreamType and never launches downstreamType, even when
        // isNeedToStartVideoDownstream is true.
        if (reconnection) {
            mediaController.launchStateUpdate(SubCategory.RECONNECT_AUDIO_DOWNSTREAM, AudioDownstreamType())
        } else if (isNeedToStartVideoDownstream) {
            mediaController.launchStateUpdate(downstreamType, null)
        }
        // The SUB_CATEGORY_END event is logged only for a first connection, never for a
        // reconnection.
        if (!reconnection) {
            AnalyticsLogger.logEvent(
                category = SignalingEventType.INITIATE,
                subCategory = MediaDirection.AUDIO_DOWNSTREAM,
                action = SubCategoryEvent.SUB_CATEGORY_END,
                timestampMillis = mediaController.getTimeMillis()
            )
        }
        if (isNeedToStartVideoDownstream) {
            // This is set before the layout check below, so it becomes true even when
            // onDataStarted is not invoked. It is also set on a reconnection, if the flag was
            // raised.
            mediaController.isConnecting = true
            // The extra start and aggregate event need grid layout, started audio or the muted
            // state.
            if (mediaController.onScreenStarted() == LayoutMode.GRID || mediaController.onAudioStarted() || mediaController.isMuted) {
                // onAudioStarted is called here a second time, separately from the call made
                // above.
                mediaController.onDataStarted.invoke()
                AnalyticsLogger.logEvent(
                    category = SignalingEventType.INITIATE,
                    subCategory = MediaDirection.AUDIO_DOWNSTREAM,
                    action = SubCategoryEvent.CATEGORY_END,
                    timestampMillis = mediaController.getTimeMillis(),
                    aggregate = true
                )
            }

        }
    }

    /**
     * Reports RECONNECTION to the sink.
     */
    override fun onReady() {
        MeetingsLogger.logWithTag(
            tag = null,
            message = "startAudioDownStreamConnection onReconnection",
            level = 5
        )
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.RECONNECTION
            )
        )
    }

}
