/*
 * Builds the local media stream for a call from a constraints builder. Optional microphone,
 * camera, screen-share and system-audio tracks are created through the shared peer connection
 * factory and added to one freshly named stream. Camera and microphone permissions are checked
 * before their tracks exist. The latest camera controller is kept in shared state so that later
 * calls for the device description and the camera event listener reach it. It stays null until a
 * request with video arrives.
 */
package app.media.webrtc

import android.Manifest
import android.content.pm.PackageManager
import com.zoho.rtcp_core.connection.CustomVideoCapturerManager
import com.zoho.rtcp_core.connection.ScreenShareManager
import com.zoho.rtcp_core.connection.WebRtc
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.webrtc.Camera2Enumerator
import org.webrtc.MediaConstraints
import androidx.core.content.ContextCompat

object SessionNegotiator2 : UserMedia {

    /**
     * Replaced by each request with video, so earlier controllers are no longer reachable from
     * here.
     */
    private var cameraCapturer: CameraCapturerController? = null

    override suspend fun isSupported(): Boolean = false

    override fun getDeviceId(): String = cameraCapturer?.describe() ?: "Capturer not created"

    /**
     * Each Camera2 device name serves as both id and label, and every entry is typed as video
     * input.
     */
    override suspend fun enumerateDevices(): List<MediaDevice> =
        Camera2Enumerator(AppContextManager.getApplicationContext()).deviceNames.map {
            MediaDevice(
                it,
                DeviceType.VideoInput,
                it
            )
        }

    /**
     * Tracks are built in a fixed order: microphone, camera, screen, then system audio. A
     * permission failure throws for its kind; audio already created for the request is released first.
     */
    override suspend fun getUserMedia(constraintsBuilder: (SystemAudioConstraintsHolder) -> Unit): MediaStreamHolder {
        val builder = SystemAudioConstraintsHolder().apply(constraintsBuilder)
        val constraints = builder.constraints
        var localAudioTrack: MediaTrackWrapper? = null
        var localVideoTrack: MediaTrackWrapper? = null
        var screenShareTrack: MediaTrackWrapper? = null
        var systemAudioTrack: MediaTrackWrapper? = null
        if (constraints.audio != null) {
            if (ContextCompat.checkSelfPermission(
                    AppContextManager.getApplicationContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_DENIED
            ) {
                throw AudioPermissionException()
            }
            // Only flags that are set become optional pairs, with the boolean written as text:
            // echoCancellation true with the rest null yields one pair, googEchoCancellation =
            // "true".
            val audioConstraints = MediaConstraints().apply {
                optional.addAll(
                    listOfNotNull(
                        constraints.audio.echoCancellation?.let {
                            "googEchoCancellation" to "$it"
                        },
                        constraints.audio.autoGainControl?.let {
                            "googAutoGainControl" to "$it"
                        },
                        constraints.audio.noiseSuppression?.let {
                            "googNoiseSuppression" to "$it"
                        },
                        constraints.audio.highpassFilter?.let {
                            "googHighpassFilter" to "$it"
                        },
                    ).map { (key, data) ->
                        MediaConstraints.KeyValuePair(
                            key,
                            data
                        )
                    }
                )
            }
            val audioSource =
                WebRtc.peerConnectionFactory.createAudioSource(audioConstraints)
            localAudioTrack = LocalAudioTrack(
                WebRtc.peerConnectionFactory.createAudioTrack(
                    constraints.audio.trackId,
                    audioSource
                ),
                audioSource
            )
        }
        // Needs both a systemAudio request and the screen-share manager's includeAudio flag, and
        // decides below whether the screen track starts attached.
        val isSystemAudioEnabled =
            constraints.systemAudio != null && ScreenShareManager.includeAudio
        if (constraints.video != null) {
            if (ContextCompat.checkSelfPermission(
                    AppContextManager.getApplicationContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                (localAudioTrack as LocalAudioTrack?)?.dispose()
                // A camera denial reports WebRtcException rather than an audio-style exception,
                // and the screen-share path makes no permission check here.
                throw WebRtcException()
            }
            // false marks a camera source, while the screen source below passes true as its
            // screencast flag.
            val videoSource =
                WebRtc.peerConnectionFactory.createVideoSource(false)
            val externalCapturer =
                CustomVideoCapturerManager.externalVideoCapturer
            // The external capturer from CustomVideoCapturerManager is passed along, so the
            // controller receives whatever is registered there at call time.
            cameraCapturer =
                CameraCapturerController(
                    constraints.video,
                    videoSource,
                    externalCapturer
                )
            localVideoTrack = SessionNegotiator(
                WebRtc.peerConnectionFactory.createVideoTrack(
                    constraints.video.trackId,
                    videoSource
                ),
                cameraCapturer
            )
        }
        if (constraints.screenShare != null) {
            val screenTrackSource =
                WebRtc.peerConnectionFactory.createVideoSource(true)
            val screenCapturer =
                ScreenShareCapturer(constraints.screenShare, screenTrackSource)
            // With system audio the track is built unattached, so its capturer is not restarted
            // until the wait below.
            screenShareTrack =
                SessionNegotiator(
                    WebRtc.peerConnectionFactory.createVideoTrack(
                        constraints.screenShare.trackId,
                        screenTrackSource
                    ),
                    screenCapturer,
                    !isSystemAudioEnabled
                )
            if (isSystemAudioEnabled) {
                // Suspends until the controller runs the pending action set by setSwitchCallback,
                // and cancelling the caller abandons the request at this point.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (screenShareTrack as SessionNegotiator).setSwitchCallback {
                        continuation.resume(Unit)
                    }
                }
            }
        }
        // System audio is only captured together with a screen share that includes audio
        if (isSystemAudioEnabled && screenShareTrack != null) {
            // With no media projection, no system audio track is made and the stream simply lacks
            // it; a missing audio device module only skips the projection hand-off.
            ScreenShareManager.mediaProjection?.run {
                WebRtc.audioDeviceModule?.setMediaProjection(this)
                val systemAudioSource =
                    WebRtc.peerConnectionFactory.createAudioSource(MediaConstraints())
                // systemAudio cannot be null here because isSystemAudioEnabled required it.
                systemAudioTrack = LocalAudioTrack(
                    WebRtc.peerConnectionFactory.createAudioTrack(
                        constraints.systemAudio!!.trackId,
                        systemAudioSource
                    ),
                    systemAudioSource
                )
            }
        }
        // Each call names its stream with a fresh random UUID.
        val mediaStream =
            WebRtc.peerConnectionFactory.createLocalMediaStream(UUID.randomUUID().toString())
        // Tracks join in creation order, and absent kinds are skipped.
        return MediaStreamHolder(mediaStream).apply {
            localAudioTrack?.run(::addTrack)
            localVideoTrack?.run(::addTrack)
            screenShareTrack?.run(::addTrack)
            systemAudioTrack?.run(::addTrack)
        }
    }

    /**
     * Only the latest camera controller gets the listener, and with none yet created the call has
     * no effect.
     */
    override suspend fun applyConstraints(cameraEventListener: CameraEventListener) {
        cameraCapturer?.listener = cameraEventListener
    }
}
