package app.meeting4

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.meeting3.LayoutMode
import app.media.IceCandidate
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow

internal class AudioDownstreamListener(
    private val eventSink: MutableStateFlow<MeetingsMediaData>,
    private val mediaController: MediaController,
    private val downstreamType: SubCategory
) : MeetingCallbacks {

    /**
     * Despite its name, this callback reports a failed audio downstream connection.
     */
    override fun onStart() {
        MeetingsLogger.log(
            tag = null,
            message = "startAudioDownStreamConnection onFailed",
            level = 5
        )
        eventSink.tryEmit(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.FAILED
            )
        )
    }

    override fun onEvent(
        sdp: String,
        iceCandidate: IceCandidate,
        reconnection: Boolean,
        retry: Boolean
    ) {
        MeetingsLogger.log(
            tag = null,
            message = "startAudioDownStreamConnection onAnswerCreated: iceCandidate $iceCandidate",
            level = 5
        )

        eventSink.tryEmit(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.ANSWER,
                sdp = sdp,
                reconnection = reconnection,
                retry = retry,
                iceCandidate = iceCandidate
            )
        )
    }

    /**
     * Intentionally does nothing for audio downstream.
     */
    override fun onError(screenShareStreamId: String) {
    }

    /**
     * Reports the connection, then decides whether video downstream should follow.
     */
    override fun active(reconnection: Boolean) {
        MeetingsLogger.log(
            tag = null,
            message = "startAudioDownStreamConnection onConnected reconnection $reconnection",
            level = 5
        )
        eventSink.tryEmit(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.CONNECTED,
                reconnection = reconnection
            )
        )
        var isNeedToStartVideoDownstream = false
        // Audio upstream still has to be started, so nothing else is started yet
        val isAudioPending = ContextCompat.checkSelfPermission(
            AppContextHolder.context,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_DENIED &&
                mediaController.isAudioConnected &&
                !mediaController.onAudioStarted.invoke() &&
                mediaController.audioConnection?.connected != true &&
                !mediaController.isMuted.invoke()
        // While audio upstream is pending, isNeedToStartVideoDownstream stays false.
        if (!isAudioPending) {
            // When isAudioMuteSupported returns true, the video checks are skipped and video
            // counts as ready.
            var isVideoReady = mediaController.isAudioMuteSupported.invoke()
            if (!isVideoReady) {
                val isVideoPending = ContextCompat.checkSelfPermission(
                    AppContextHolder.context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_DENIED &&
                        mediaController.isVideoConnected &&
                        !mediaController.onAudioStarted.invoke() &&
                        (!mediaController.isContentShared.first || mediaController.isContentShared.second) &&
                        mediaController.videoConnection?.connected != true
                // Ready needs content shared on both flags with no video pending, or a paused
                // video channel.
                isVideoReady = (!isVideoPending &&
                        mediaController.isContentShared.first &&
                        mediaController.isContentShared.second) ||
                        mediaController.videoChannel?.isPaused == true
            }
            // The data channel must be ready before video downstream is requested.
            if (isVideoReady && mediaController.dataChannelConnection?.ready == true) {
                isNeedToStartVideoDownstream =
                    mediaController.screenChannel?.isConnected() != true || mediaController.screenChannel?.isPaused == true
            }
        }
        // A reconnection only schedules the reconnect update; the downstream start is skipped even
        // when needed.
        if (reconnection) {
            mediaController.launchStateUpdate(SubCategory.RECONNECT_AUDIO_DOWNSTREAM, ReconnectRequest())
        } else if (isNeedToStartVideoDownstream) {
            mediaController.launchStateUpdate(downstreamType, null)
        }
        // The end-of-subcategory event is logged only for a first connection, not a reconnection.
        if (!reconnection) {
            AnalyticsLogger.logEvent(
                type = SignalingEventType.INITIATE,
                mediaDirection = MediaDirection.AUDIO_DOWNSTREAM,
                subCategoryEvent = SubCategoryEvent.SUB_CATEGORY_END,
                time = mediaController.timeMillis()
            )
        }
        if (isNeedToStartVideoDownstream) {
            mediaController.isConnecting = true
            // The extra start and dominant-change event need grid layout, mute support or
            // shouldStartDownstream.
            if (mediaController.onScreenStarted() == LayoutMode.GRID || mediaController.isAudioMuteSupported.invoke() || mediaController.shouldStartDownstream) {
                mediaController.onDataStarted.invoke()
                AnalyticsLogger.logEvent(
                    type = SignalingEventType.INITIATE,
                    mediaDirection = MediaDirection.AUDIO_DOWNSTREAM,
                    subCategoryEvent = SubCategoryEvent.CATEGORY_END,
                    time = mediaController.timeMillis(),
                    isDominantChange = true
                )
            }

        }
    }

    /**
     * Despite its name, this callback reports a reconnection in progress.
     */
    override fun onReady() {
        MeetingsLogger.log(
            tag = null,
            message = "startAudioDownStreamConnection onReconnection",
            level = 5
        )
        eventSink.tryEmit(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.RECONNECTION
            )
        )
    }

}
