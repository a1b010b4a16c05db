package app.playback.modes

import gp.a0_2
import zn.o1_2

/**
 * Forwards a downstream format change to the controller's listener, passing the event time and
 * load data unchanged.
 */
class DownstreamFormatChangedAction(
    private val controller: MediaPlayerController,
    private val eventTime: o1_2.b_2,
    private val mediaLoadData: a0_2,
) {
    operator fun invoke() {
        // Does nothing when no listener is set; nothing is queued for later.
        controller.getListener()?.onUpstreamDiscarded(eventTime, mediaLoadData)
    }
}
