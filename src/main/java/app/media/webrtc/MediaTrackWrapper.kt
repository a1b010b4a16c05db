/*
 * Base class over a native MediaStreamTrack. Id, enabled flag and kind are read live from the
 * native track. Live or ended state and the muted flag are kept separately in a StateFlow that
 * callers collect. setEnabled changes the native track and calls the subclass hook
 * onEnabledChanged only on a real change. end moves the state to Ended once and calls onEnded.
 */
package app.media.webrtc

import com.zoho.rtcp_core.connection.WebRtc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.webrtc.MediaStreamTrack

abstract class MediaTrackWrapper(
    val track: MediaStreamTrack
) {

    val id: String
    get() = track.id()

    val enabled: Boolean
    get() = track.enabled()

    val kind: TrackKind
        get() = when (track.kind()) {
            MediaStreamTrack.AUDIO_TRACK_KIND -> TrackKind.Audio
            MediaStreamTrack.VIDEO_TRACK_KIND -> TrackKind.Video
            else -> error("Unknown track kind: ${track.kind()}")
        }

    /**
     * Video maps to "camera" and audio to "microphone"; an unknown native kind throws inside kind
     * first.
     */
    val source: String get() = when (kind) {
        TrackKind.Video -> "camera"
        TrackKind.Audio -> "microphone"
    }

    abstract fun onEnabledChanged(enabled: Boolean)

    abstract fun onEnded()

    // ---------------- INTERNAL STATE ----------------

    private val _state = MutableStateFlow(initialState())

    val state: StateFlow<TrackState> = _state.asStateFlow()

    /**
     * Runs while _state is being initialised, so it may use only the constructor's track.
     */
    fun initialState(): TrackState {
        // LIVE starts as a live, unmuted state; ENDED starts as an ended, unmuted state.
        return when (checkNotNull(track.state())) {
            MediaStreamTrack.State.LIVE -> TrackState.Live(false)
            MediaStreamTrack.State.ENDED -> TrackState.Ended(false)
        }
    }

    // ---------------- CONTROL ----------------

    fun setEnabled(enabled: Boolean) {
        // The device-level mute is applied before the early return, so it happens even when the
        // track already has the requested value.
        if (id.contains("rtcp_local_audio_track")) {
            WebRtc.audioDeviceModule?.setMicrophoneMute(!enabled)
        }
        if (enabled == track.enabled()) return

        track.setEnabled(enabled)
        onEnabledChanged(enabled)
    }

    fun updateMuted(muted: Boolean) {
        if (muted) _state.update { it.mute() }
        else _state.update { it.unmute() }
    }

    fun end() {
        val current = _state.value
        // A second call changes nothing and does not call onEnded again.
        if (current is TrackState.Ended) return

        // The muted flag carries over into the Ended state.
        _state.update { TrackState.Ended(it.isMuted) }
        onEnded()
    }

}
