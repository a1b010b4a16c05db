/*
 * Hands the stored PlaybackException to the listener's onError when a listener exists.
 */
package app.playback.modes

import com.google.android.exoplayer2.PlaybackException

class PlayerErrorAction(private val controller: MediaPlayerController, private val error: PlaybackException) {
    fun run() {
        controller.getListener()?.onError(error)
    }
}
