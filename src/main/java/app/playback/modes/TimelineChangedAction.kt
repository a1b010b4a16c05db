package app.playback.modes

import app.res5.Timeline
import kotlinx.coroutines.withContext

class TimelineChangedAction(private val controller: MediaPlayerController, private val info: Timeline, private val windowIndex: Int) {
    suspend fun run() {
        // Returns before switching dispatchers when no listener is attached.
        val listener = controller.listener ?: return
        // currentTag is read on the controller's dispatcher, then the listener is called.
        val tag = withContext(controller.dispatcher) { controller.currentTag }
        listener.onTimelineChanged(info, windowIndex, tag)
    }
}
