package app.meeting4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.media.webrtc.IceCandidate2
import app.meeting3.LayoutMode
import app.streamlog.AnalyticsLogger
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import kotlinx.coroutines.channels.ProducerScope

/**
 * Bridges media connection callbacks into the UI flow, the media session and analytics.
 *
 * @property eventSink Flow that receives UI state updates.
 * @property callState Media manager holding peer connection state.
 * @property screenShareType Subcategory relaunched after connecting when the share state allows it.
 */
internal class CallStateObserver(
    private val eventSink: ProducerScope<MeetingsMediaData>,
    private val callState: MediaController,
    private val screenShareType: SubCategory
) : MeetingCallbacks {

    // Reports a failed connection to the UI.
    override fun onStart() {
        // onStart maps to FAILED; the callback names do not match the statuses they report, so the
        // mapping here is the contract.
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.FAILED,
            )
        )
    }

    // Reports a reconnection to the UI.
    override fun onReady() {
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.RECONNECTION
            )
        )
    }

    // Updates media activity and renegotiates screen-share downstream state when needed.
    override fun setActive(active: Boolean) {
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.CONNECTED,
                reconnection = active
            )
        )

        // Computed before any state update below, so both branches and the later block see the
        // same snapshot.
        val islocalScreenShareEnabled: Int = shareState()
        if (active) {
            // When active, downstream screen share is always renegotiated with a fresh
            // SdpProtocol, whatever the share state.
            callState.launchStateUpdate(SubCategory.RECONNECT_SCREEN_SHARE_DOWNSTREAM, ScreenShareDownstream())
        } else if (islocalScreenShareEnabled == 1 && (screenShareType != SubCategory.SCREEN_SHARE)) {
            callState.launchStateUpdate(screenShareType, null)
        }
        if (!active) {
            AnalyticsLogger.logEvent(
                SignalingEventType.INITIATE,
                MediaDirection.SCREEN_SHARE_DOWNSTREAM,
                SubCategoryEvent.SUB_CATEGORY_END,
                callState.getTimeMillis().toLong()
            )
        }

        // This runs for both active and inactive, so isConnecting is set whenever shareState
        // returned 1.
        if (islocalScreenShareEnabled == 1) {
            callState.isConnecting = true
            // Any one of grid layout, audio started or muted is enough to start data and log the
            // category end.
            if (callState.onScreenStarted() == LayoutMode.GRID || callState.onAudioStarted() || callState.isMuted) {
                callState.onDataStarted()
                AnalyticsLogger.logEvent(
                    SignalingEventType.INITIATE,
                    MediaDirection.SCREEN_SHARE_DOWNSTREAM,
                    SubCategoryEvent.CATEGORY_END,
                    callState.getTimeMillis().toLong(),
                    aggregate = true
                )
            }
        }
    }

    /**
     * Checks the audio, video and data channel state after connecting.
     *
     * @return 1 when the audio and video checks pass and the data channel is active, otherwise 0.
     */
    private fun shareState(): Int {
        val context: Context = AppContextHolder.applicationContext
        // Permission counts as granted for any result other than PERMISSION_DENIED.
        val isAudioActive: Boolean = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_DENIED && callState.isAudioConnected()
                && !callState.onVideoStarted()
                && !(callState.audioConnection != null && callState.audioConnection!!.connected)
                && !callState.onStopped()
        // A live, unmuted audio path without a connected audio connection short-circuits to 0
        // before channel checks.
        if (isAudioActive) {
            return 0
        }
        val isAudioPaused = callState.audioChannel != null && callState.audioChannel!!
            .isPaused

        // Only a paused audio channel or a stopped session can lead to 1; every other path returns
        // 0.
        if (isAudioPaused || callState.onStopped()) {
            val inAudioActive = callState.onAudioStarted()
                    || (!(ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_DENIED &&
                    callState.isVideoConnected() && !callState.onVideoStarted()
                    && (!callState.connectionState.first || callState.connectionState.second)
                    && (callState.videoConnection == null
                    || !callState.videoConnection!!.connected))
                    && callState.connectionState.first && callState.connectionState.second)
                    || (callState.videoChannel != null && callState
                .videoChannel!!.isPaused)
            if (!inAudioActive) {
                return 0
            }
            // Even when all media checks pass, the result is 1 only with an active data channel
            // connection.
            return if (callState.dataChannelConnection != null
                && callState.dataChannelConnection!!.isActive
            ) 1 else 0
        }
        return 0
    }

    /**
     * Forwards the answer SDP and ICE candidate from media to the UI flow.
     *
     * @param sdp Answer SDP string sent to the UI.
     * @param iceCandidate ICE candidate generated by media.
     * @param isAudio reconnect flag passed to the UI.
     * @param isVideo retry flag passed to the UI.
     */
    override fun onEvent(sdp: String, iceCandidate: IceCandidate2, isAudio: Boolean, isVideo: Boolean) {
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.ANSWER,
                sdp = sdp,
                reconnection = isAudio,
                retry = isVideo,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid)

            )
        )
    }

    /**
     * Forwards the remote screen-share stream id to the UI flow.
     *
     * @param screenShareStreamId Stream id reported by the media layer.
     */
    override fun onError(screenShareStreamId: String) {
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.REMOTE_VIDEO,
                screenShareStreamId = screenShareStreamId
            )
        )
    }
}
