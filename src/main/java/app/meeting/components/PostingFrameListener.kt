/*
 * A one-shot frame listener for a TalkRenderer. The first frame calls v(true), and removal of this
 * listener from the renderer in container is then posted to the main thread through
 * runOnMainThread.
 */
package app.meeting.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.audio2.runOnMainThread
import app.talk.TalkRenderer
import org.webrtc.EglRenderer

class PostingFrameListener(
    val v: (Boolean) -> Unit,
    val context: Context,
    val container: MutableState<TalkRenderer?>,
) : EglRenderer.FrameListener {
    override fun onFrame(bitmap: Bitmap?) {
        v(true)
        handeRemoval(container)
    }

    private fun handeRemoval(container: MutableState<TalkRenderer?>) {
        // container.value is read only when the posted block runs, so the listener is removed from
        // whatever renderer the state holds at that moment.
        context.runOnMainThread { removeFrameListener(container) }
    }

    private fun removeFrameListener(container: MutableState<TalkRenderer?>) {
        container.value?.removeFrameListener(this)
    }
}
