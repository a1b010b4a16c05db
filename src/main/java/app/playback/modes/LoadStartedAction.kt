package app.playback.modes

import gp.a0_2
import gp.w_2
import zn.o1_2

class LoadStartedAction(
    private val controller: MediaPlayerController,
    private val eventTime: o1_2.b_2,
    private val loadEventInfo: w_2,
    private val mediaLoadData: a0_2,
) {
    /**
     * Same null-listener rule as the other load actions: no listener means no-op.
     */
    operator fun invoke() {
        controller.getListener()?.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
    }
}
