/*
 * Reports the first frame a SurfaceViewRenderer draws by calling onFirstFrame(true), then posts
 * removal of this listener from the renderer held in container to the activity's UI thread, so
 * that later frames trigger no further callbacks.
 */
package app.meeting.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.audio2.findActivity
import org.webrtc.EglRenderer
import org.webrtc.SurfaceViewRenderer

class FirstFrameListener(
    val onFirstFrame: (Boolean) -> Unit,
    val context: Context,
    val container: MutableState<SurfaceViewRenderer?>,
)  : EglRenderer.FrameListener {
    override fun onFrame(bitmap: Bitmap?) {
        onFirstFrame(true)
        handleListener()
    }

    private fun handleListener() {
        context.findActivity().runOnUiThread {
            this.removeListener(container)
        }
    }

    private fun removeListener(container: MutableState<SurfaceViewRenderer?>) {
        container.value?.removeFrameListener(this)
    }
}
