/*
 * Fetches the controller's current tag and reports it to the listener, together with the timeline
 * and the window index.
 */
package app.playback.modes

import com.google.android.exoplayer2.Timeline
import kotlinx.coroutines.withContext

class TimelineChangedAction(private val controller: MediaPlayerController, private val info: Timeline, private val windowIndex: Int) {
    suspend fun run() {
        // With no listener, the tag lookup is skipped.
        val listener = controller.getListener() ?: return
        val tag = withContext(controller.dispatcher) { controller.getCurrentTag() }
        listener.onTimelineChanged(info, windowIndex, tag)
    }
}
