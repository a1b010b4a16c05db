package app.media.webrtc

import org.webrtc.AudioSource
import org.webrtc.AudioTrack

/**
 * A local audio track (microphone or system audio) together with the source it was made from; a remote one (a
 * downstream's) has no source here.
 */
class LocalAudioTrack(
    track: AudioTrack,
    private val audioSource: AudioSource?
) : MediaTrackWrapper(track) {

    // Audio needs no capturer restart; the native enabled flag is all that changes.
    override fun onEnabledChanged(enabled: Boolean) {}

    override fun onEnded() {
        audioSource?.dispose()
    }

    fun dispose() {
        end()
        track.dispose()
    }
}
