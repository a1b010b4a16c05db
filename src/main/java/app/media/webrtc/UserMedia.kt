/*
 * Builds local media streams from simple flags. The parameterized getUserMedia turns its flags
 * into a configure block that fills audio, camera and screen-share constraint groups and sets a
 * system-audio track on a holder, then passes that block to the one-argument getUserMedia that
 * implementers provide. The companion object UserMediaDelegate implements the same interface by
 * forwarding each of its six members to SessionNegotiator2, so callers can use UserMedia itself as
 * the entry point. Its static helpers each copy option values into one constraint group.
 */
package app.media.webrtc

import app.net.Dimensions
import app.net.ToggleOptions
import com.zoho.rtcp_core.connection.FacingMode

interface UserMedia {
    /**
     * All flags default to false, so a call with only trackId gives a configure block that changes
     * nothing on the holder.
     */
    suspend fun getUserMedia(
        trackId: String,
        audio: Boolean = false,
        video: Boolean = false,
        mode: FacingMode = FacingMode.User,
        screenShare: Boolean = false,
        systemAudio: Boolean = false,
        dimensions: Dimensions = Dimensions(1080, 720, 15),
        toggles: ToggleOptions = ToggleOptions(),
    ): MediaStreamHolder = getUserMedia { holder ->
        if (audio) {
            // An audio group already on the holder is kept and refined, otherwise a new one keyed
            // by the bare trackId is started. The group is edited inside a wrapper and written
            // back with copy, so the video and screen-share groups stay as they were.
            val audioHolder = ConstraintsHolder2(holder.constraints.audio ?: AudioConstraints(trackId))
            applyAudioOptions(toggles, audioHolder)
            holder.constraints = holder.constraints.copy(audio = audioHolder.constraints)
        }
        if (video) {
            // Same pattern for the camera group, also keyed by the bare trackId.
            val videoHolder = ConnectionConfig(
                holder.constraints.video ?: VideoTrackConstraints(trackId, null, null, null, null),
            )
            applyVideoConfig(mode, dimensions, videoHolder)
            holder.constraints = holder.constraints.copy(video = videoHolder.constraints)
        }
        if (screenShare) {
            // Screen share tracks are registered under the "video_" prefix.
            val screenShareHolder = ConstraintsHolder(
                holder.constraints.screenShare ?: ScreenShareConstraints("video_$trackId", null, null, null),
            )
            // Screen share takes the same dimensions as the camera but gets no facing mode.
            applyScreenShare(dimensions, screenShareHolder)
            holder.constraints = holder.constraints.copy(screenShare = screenShareHolder.constraints)
        }
        if (systemAudio) {
            // For trackId "t1" this registers "audio_t1", while screen share above uses
            // "video_t1".
            holder.setSystemAudioTrack("audio_$trackId")
        }
    }

    fun getDeviceId(): String

    suspend fun isSupported(): Boolean

    suspend fun getUserMedia(
        configure: (SystemAudioConstraintsHolder) -> Unit = ::applyNoopDefault,
    ): MediaStreamHolder

    suspend fun applyConstraints(listener: CameraEventListener)

    suspend fun enumerateDevices(): List<MediaDevice>

    companion object UserMediaDelegate : UserMedia {
        // Fixed when the companion is initialized, and every companion call goes through it.
        private val delegate: UserMedia = SessionNegotiator2

        // Overriding here means the interface's default body never runs on the companion itself;
        // the delegate's own version handles the flags.
        override suspend fun getUserMedia(
            trackId: String,
            audio: Boolean,
            video: Boolean,
            mode: FacingMode,
            screenShare: Boolean,
            systemAudio: Boolean,
            dimensions: Dimensions,
            toggles: ToggleOptions,
        ): MediaStreamHolder = delegate.getUserMedia(
            trackId,
            audio,
            video,
            mode,
            screenShare,
            systemAudio,
            dimensions,
            toggles,
        )

        override fun getDeviceId(): String = delegate.getDeviceId()

        override suspend fun isSupported(): Boolean = delegate.isSupported()

        override suspend fun getUserMedia(configure: (SystemAudioConstraintsHolder) -> Unit): MediaStreamHolder =
            delegate.getUserMedia(configure)

        override suspend fun applyConstraints(listener: CameraEventListener) {
            delegate.applyConstraints(listener)
        }

        override suspend fun enumerateDevices(): List<MediaDevice> = delegate.enumerateDevices()

        // The constraint groups getUserMedia fills (AudioOptionsFunction, FacingModeInvoker,
        // FactoryInvoker and PeerStateFunction run them as one-argument functions).
        @JvmStatic
        fun applyAudioOptions(options: ToggleOptions, holder: ConstraintsHolder2) {
            // Each copy replaces the whole constraints value, so fields set earlier survive unless
            // named here. All four toggles are copied as given, including false values.
            holder.constraints = holder.constraints.copy(echoCancellation = options.echoCancellation)
            holder.constraints = holder.constraints.copy(autoGainControl = options.autoGainControl)
            holder.constraints = holder.constraints.copy(noiseSuppression = options.noiseSuppression)
            holder.constraints = holder.constraints.copy(highpassFilter = options.highpassFilter)
        }

        @JvmStatic
        fun applyVideoConfig(mode: FacingMode, dimensions: Dimensions, holder: ConnectionConfig) {
            // These overwrite any facing mode, size or frame rate the existing group already had.
            holder.constraints = holder.constraints.copy(facingMode = mode)
            holder.constraints = holder.constraints.copy(height = dimensions.height)
            holder.constraints = holder.constraints.copy(width = dimensions.width)
            holder.constraints = holder.constraints.copy(frameRate = dimensions.frameRate)
        }

        @JvmStatic
        fun applyScreenShare(dimensions: Dimensions, holder: ConstraintsHolder) {
            holder.constraints = holder.constraints.copy(height = dimensions.height)
            holder.constraints = holder.constraints.copy(width = dimensions.width)
            holder.constraints = holder.constraints.copy(frameRate = dimensions.frameRate)
        }

        // The default configure block: it leaves the holder as it is.
        @JvmStatic
        fun applyNoopDefault(holder: SystemAudioConstraintsHolder) {}
    }
}
