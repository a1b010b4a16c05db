/*
 * The branch for the connection's media kind builds and stores a local track. It stops early if a
 * track already exists or there are no video dimensions. Once a track exists, a created connection
 * attaches it and renegotiates through OfferSdpContinuation.
 */
package app.meeting4

import app.media.webrtc.LocalAudioTrack
import app.media.webrtc.SessionNegotiator
import app.media.webrtc.UserMedia
import app.meeting3.CameraFace
import app.meeting3.VideoCaptureSpec
import app.net.Dimensions
import app.net.ToggleOptions
import meeting.MediaKind

/**
 * The upstream's connect (UpStreamConnection.connectUpstream): makes the local track of the
 * connection's mode when it has none (the camera through VideoTrackCreator), enabled as asked,
 * and on a connection already created adds it and makes a new offer.
 */
class UpStreamConnectionTask(
    private val connection: UpStreamConnection,
    private val startInfo: () -> Unit,
    private val subCategory: Boolean,
    private val toggleOptions: ToggleOptions,
    private val error: () -> Unit,
    private val streamConfig: Dimensions?,
    private val bitrateConfig: VideoCaptureSpec.Bitrate?,
    private val mediaSettings: CameraFace,
    private val mute: () -> Unit,
    private val complete: () -> Unit,
    private val layeringConfig: VideoLayeringConfig
) {
    suspend operator fun invoke() {
        // The millisecond timestamp gives each call a fresh id; audio finds its track by this
        // exact id, screen share by it with a video_ or audio_ prefix.
        val trackId = "rtcp_local_track${System.currentTimeMillis()}"
        when (connection.mediaConnectionMode) {
            MediaKind.AUDIO -> {
                // An existing audio track ends the call here, so nothing is attached and no offer
                // is made.
                if (connection.audioTransceiver != null) return
                val stream = UserMedia.getUserMedia(trackId = trackId, audio = true, toggles = toggleOptions)
                connection.streamHandle = stream
                connection.audioTransceiver = stream.tracks.firstOrNull { it.id == trackId } as? LocalAudioTrack
                // The flag sets whether the new track starts enabled; when no track matched the id
                // or the cast failed, the safe call skips this.
                connection.audioTransceiver?.setEnabled(subCategory)
                startInfo()
            }
            MediaKind.VIDEO -> {
                // Without stream dimensions no camera track can be built, so the call does
                // nothing.
                if (connection.videoTransceiver != null || streamConfig == null) return
                VideoTrackCreator(
                    connection, streamConfig, bitrateConfig, mediaSettings, layeringConfig,
                    System.currentTimeMillis(), subCategory, startInfo, complete, error
                ).invoke()
                // If VideoTrackCreator left no video track, the call stops before attaching or
                // offering.
                if (connection.videoTransceiver == null) return
            }
            MediaKind.SCREEN_SHARE -> {
                // System audio is requested only when secondaryEnabled is set.
                if (connection.primaryTransceiver != null) return
                // UserMedia names the screen track "video_<id>" and its system audio "audio_<id>"; its
                // default size when none is given.
                val stream = UserMedia.getUserMedia(
                    trackId = trackId, screenShare = true, systemAudio = connection.secondaryEnabled,
                    dimensions = streamConfig ?: Dimensions(1080, 720, 15)
                )
                connection.streamHandle = stream
                connection.primaryTransceiver = stream.tracks.firstOrNull { it.id == "video_$trackId" } as? SessionNegotiator
                connection.secondaryTransceiver = stream.tracks.firstOrNull { it.id == "audio_$trackId" } as? LocalAudioTrack
                startInfo()
            }
        }
        // Before the connection is created, the new track is only stored on it.
        if (connection.isConnectionCreated) {
            connection.attachTracks()
            OfferSdpContinuation(connection, false).invoke()
        }
    }
}
