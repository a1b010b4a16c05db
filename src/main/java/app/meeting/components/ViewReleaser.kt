/*
 * A dispose hook that releases the TalkRenderer held in the container; a null value is skipped.
 */
package app.meeting.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.talk.TalkRenderer

class ViewReleaser(private val container: MutableState<TalkRenderer?>): DisposableEffectResult {
    override fun dispose() {
        container.value?.release()
    }
}
