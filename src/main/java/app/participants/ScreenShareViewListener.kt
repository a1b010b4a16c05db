/*
 * Reacts to a screen-share renderer event by putting the renderer view into the shared layout,
 * replacing whatever was there. It then emits that layout on screenShareFrameFlow from
 * coroutineScope2.
 */
package app.participants

import kotlinx.coroutines.launch
import session.signaling.ScreenShareRenderer

class ScreenShareViewListener(private val retryContinuation: session.RetryContinuation) :
    ScreenShareRenderer.ScreenShareListener {
    override fun onEvent(view: ScreenShareRenderer) {
        // Clearing the layout first keeps it to a single renderer view, even when the event fires
        // again.
        retryContinuation.layout.removeAllViews()
        retryContinuation.layout.addView(view)
        retryContinuation.coroutineScope2.launch {
            retryContinuation.screenShareFrameFlow.emit(retryContinuation.layout)
        }
    }
}
