package app.playback.modes

import gp.a0_2
import gp.w_2
import zn.o1_2

class LoadCompletedAction(
    private val controller: MediaPlayerController,
    private val eventTime: o1_2.b_2,
    private val loadEventInfo: w_2,
    private val mediaLoadData: a0_2,
) {
    /**
     * Safe-call on listener: the event is dropped, not retained, if none is registered.
     */
    operator fun invoke() {
        controller.getListener()?.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
    }
}
