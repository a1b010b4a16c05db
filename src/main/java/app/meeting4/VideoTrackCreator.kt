/*
 * Creates the local camera track for an UpStreamConnection. It stops early, returning the current
 * muteDetectorState, when a transceiver already exists or camera permission is denied. Otherwise
 * it stores the configs on the connection, gets a stream through UserMedia.getUserMedia, and picks
 * the track whose id it generated. It attaches a VideoSink, wraps the track in RtcpMeetingVideo as
 * muteDetectorState, and then starts capture with the three callbacks. Any exception is logged and
 * rethrown.
 */
package app.meeting4

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import com.zoho.rtcp_core.connection.FacingMode
import com.zoho.rtcp_core.rtcp.VideoSink
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.context.MeetingClient
import app.meeting3.CameraFace
import app.meeting3.VideoCaptureSpec
import app.net.Dimensions
import meeting.video.RtcpMeetingVideo
import app.media.webrtc.SessionNegotiator
import app.media.webrtc.UserMedia

class VideoTrackCreator(
    private val streamConnection: UpStreamConnection,
    private val videoConfig: Dimensions,
    private val trackOptions: VideoCaptureSpec.Bitrate?,
    private val facing: CameraFace,
    private val layering: VideoLayeringConfig,
    private val idSuffix: Long,
    private val isEnabled: Boolean,
    private val onVideoConstraintsApplied: () -> Unit,
    private val onVideoCaptureStarted: () -> Unit,
    private val onVideoCaptureFailed: () -> Unit,
) {

    @Throws(Exception::class)
    suspend operator fun invoke(): Any? {

        // An existing track or a denied camera permission leaves the current local video in place.
        if (streamConnection.videoTransceiver != null) return streamConnection.muteDetectorState
        val cameraPermissionStatus = ContextCompat.checkSelfPermission(
            AppContextHolder.applicationContext,
            CAMERA
        )
        // Only PERMISSION_DENIED stops here; any other status goes on to create the track.
        if (cameraPermissionStatus == PackageManager.PERMISSION_DENIED) return streamConnection.muteDetectorState

        // These configs are stored before capture starts, so they stay set even if creation throws
        // later.
        streamConnection.streamConfig = videoConfig
        streamConnection.bitrateConfig = trackOptions
        streamConnection.layeringConfig = layering

        val layeringMode = layering.mode()
        MeetingsLogger.logWithTag("RTCP_VideoLayering", "createVideoTrack layering=$layering mode=$layeringMode", 4)

        try {
            // For example, idSuffix 3 gives "rtcp_local_video_track3", and the same id is used
            // below to find the track in the stream.
            val videoTrackId = "$VIDEO_TRACK_ID$idSuffix"

            val facingMode = when (facing) {
                CameraFace.FRONT -> FacingMode.User
                CameraFace.BACK -> FacingMode.Environment
            }


            val videoConstraints = videoConfig

            val userMediaStream = UserMedia.getUserMedia(
                trackId = videoTrackId,
                video = true,
                mode = facingMode,
                dimensions = videoConstraints
            )
            streamConnection.streamHandle = userMediaStream
            // The as? cast yields null when no track has the id or the track is not a
            // SessionNegotiator. In that case the transceiver, localVideo and muteDetectorState
            // all end up null.
            val videoTransceiver = streamConnection.streamHandle
                ?.tracks?.firstOrNull { it.id == videoTrackId } as? SessionNegotiator

            streamConnection.videoTransceiver = videoTransceiver
            val meetingDataStreamHandler = VideoSink("", null, null, false)
            streamConnection.videoTransceiver?.setEnabled(isEnabled)
            streamConnection.videoTransceiver
                ?.addSink(meetingDataStreamHandler)


            // The video is mirrored only when the track reports a front camera; a null result
            // counts as not mirrored.
            val localVideo = streamConnection.videoTransceiver?.let {
                RtcpMeetingVideo(
                    videoTrack = it,
                    videoSinkDetails = meetingDataStreamHandler.getVideoSinkDetails(),
                    videoSink = meetingDataStreamHandler,
                    mirrorVideo = it.isFrontCamera() == true
                )
            }

            streamConnection.muteDetectorState = localVideo
            // This callback runs before applyConstraints, and the capture callbacks fire through
            // CameraConnectionListener after it.
            onVideoConstraintsApplied()
            UserMedia.applyConstraints(
                CameraConnectionListener(
                    onConnected = onVideoCaptureStarted,
                    onDisconnected = onVideoCaptureFailed
                )
            )
            return MeetingClient.logger?.log(
                "UpStreamConnection", "Video track created=" + (streamConnection.muteDetectorState != null)
            )
        } catch (e: Exception) {
            MeetingClient.logger
                ?.error("UpStreamConnection", "Video track creation failed with " + e.stackTraceToString())
            // Fields set before the failure, such as the stream handle, remain on the connection
            // after the rethrow.
            throw e
        }
    }

    private companion object {
        private const val VIDEO_TRACK_ID = "rtcp_local_video_track"
    }
}
