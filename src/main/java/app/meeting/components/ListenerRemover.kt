/*
 * A Compose dispose hook that detaches the track's video from whichever TalkRenderer the container
 * holds when the effect leaves composition.
 */
package app.meeting.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.talk.TalkRenderer
import app.talk.UserVideoTrack

class ListenerRemover(private val track: UserVideoTrack, private val container: MutableState<TalkRenderer?>): DisposableEffectResult {
    override fun dispose() {
        detachTalkRenderer(container.value, track.track)
    }

}
