package app.playback.modes

import gp.a0_2
import gp.w_2
import zn.o1_2

/**
 * Carries one cancelled load's event time, load info and media data to the listener.
 */
class LoadCanceledAction(
    private val controller: MediaPlayerController,
    private val eventTime: o1_2.b_2,
    private val loadEventInfo: w_2,
    private val mediaLoadData: a0_2,
) {
    /**
     * Reads the listener at call time, so a listener set later still gets this event.
     */
    operator fun invoke() {
        controller.getListener()?.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
    }
}
