/*
 * Replaces the outgoing track of an UpStreamConnection according to its mediaConnectionMode. Each
 * branch disposes and clears the old track and has the connection build a new one. It then binds
 * the new track with localStream to the matching sender when that sender exists. The camera path
 * and attachScreenShareTracks call completable themselves, while the web-screen path hands it to
 * startWebScreenShare as onSettled.
 */
package app.meeting4

import app.meeting3.DeviceType
import app.meeting3.VideoCaptureSpec
import app.meeting3.VideoSubscription
import app.net.ToggleOptions
import app.net.Dimensions

@Suppress("UNUSED_EXPRESSION", "HasPlatformType")
private class TrackReplaceCoroutine(
    private val call: UpStreamConnection,
    private val timeoutProvider: () -> Long,
    private val isResume: Boolean,
    private val constraints: ToggleOptions,
    private val completable: () -> Unit,
    private val screenDimensions: Dimensions?,
    private val resolutionSpec: VideoCaptureSpec.Bitrate,
    private val videoSubscription: VideoSubscription,
    private val onSuccess: (() -> Unit)?,
    private val onError: (() -> Unit)?,
    private val options: VideoLayeringConfig,
) {
    suspend operator fun invoke() {
        when (call.mediaConnectionMode) {
            DeviceType.WEB_SCREEN -> {
                // Disposing before nulling the field matters: once the field is cleared, the old
                // track can no longer be reached to release it.
                call.webScreenTrack?.dispose()
                call.webScreenTrack = null
                call.webScreenSource?.videoSink?.stopMuteDetector()
                call.webScreenSource = null
                // screenDimensions!! throws when no dimensions were given, so this mode requires
                // them; the native branch has the same requirement.
                call.startWebScreenShare(
                    dims = screenDimensions!!,
                    spec = resolutionSpec,
                    mediaDevice = videoSubscription,
                    timeout = timeoutProvider.invoke(),
                    reconnect = isResume,
                    onSuccess = onSuccess,
                    onFailure = onError,
                    onSettled = completable,
                    config = options
                )
                // A null sender skips binding; a non-null sender with a null localStream throws
                // from !!.
                val connection = call.webScreenSender
                if (connection != null) {
                    connection.setTrackAndStream(call.webScreenTrack, call.localStream!!)
                }
                call.onTrackReplaced()
                // Pending parameters are applied only after the new track has been bound and
                // onTrackReplaced has run.
                if (call.hasPendingParameters) {
                    call.updateParameters(call.webScreenSender)
                }
                call.logState("after replaceTrack")
            }
            DeviceType.NATIVE_SCREEN_SHARE -> {
                call.nativeScreenTrack?.dispose()
                call.nativeScreenAudioTrack?.dispose()
                call.nativeScreenTrack = null
                call.nativeScreenAudioTrack = null
                val dimensions = screenDimensions!!
                val isLocallyPaused = call.isLocallyPaused
                call.isLocallyPaused = isLocallyPaused
                if (call.nativeScreenTrack == null) {
                    call.screenDimensions = dimensions
                    // awaitConnection receives the provider itself, while the other branches read
                    // one timeout value per invocation.
                    call.awaitConnection(timeoutProvider, isLocallyPaused, dimensions)
                }
                attachScreenShareTracks()
            }
            DeviceType.CAMERA -> {
                call.cameraTrack?.dispose()
                call.cameraTrack = null
                call.createConnection(
                    timeoutProvider.invoke(),
                    constraints,
                    isResume
                )
                val connection = call.cameraSender
                if (connection != null) {
                    connection.setTrackAndStream(call.cameraTrack, call.localStream!!)
                }
                completable.invoke()
            }
        }
    }

    /**
     * Binds audio before video; each sender is skipped when null, and completable runs even when
     * neither sender exists.
     */
    private fun attachScreenShareTracks() {
        // Screen audio and video are always rebound.
        val audioConnection = call.screenAudioSender
        if (audioConnection != null) {
            audioConnection.setTrackAndStream(call.nativeScreenAudioTrack, call.localStream!!)
        }

        val connection = call.screenVideoSender
        if (connection != null) {
            connection.setTrackAndStream(call.nativeScreenTrack, call.localStream!!)
        }

        completable.invoke()
    }

}
