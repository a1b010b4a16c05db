/*
 * Wraps an audio track and disposes its optional audio source when the track ends; enabled changes
 * do nothing.
 */
package app.media.webrtc

import org.webrtc.AudioSource
import org.webrtc.AudioTrack

class AudioSourceType(
    android: AudioTrack,
    private val audioSource: AudioSource? = null
) : MediaTrackWrapper(android) {
    override fun onEnded() {
        audioSource?.dispose()

    }

    override fun onEnabledChanged(enabled: Boolean) {
    }
}
