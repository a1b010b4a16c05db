package app.media.webrtc

import org.webrtc.AudioSource
import org.webrtc.AudioTrack

class AudioSourceType(
    android: AudioTrack,
    val source: AudioSource? = null
) : MediaTrackWrapper(android) {
    /**
     * Disposes the audio source only when one was given; the track itself is left alone.
     */
    override fun onEnded() {
        source?.dispose()

    }

    override fun onEnabledChanged(enabled: Boolean) {
    }
}
