package app.playback.modes

import gp.a0_2
import gp.w_2
import java.io.IOException
import zn.o1_2

/**
 * Reports a failed load, including the IOException and whether the load was cancelled.
 */
class LoadErrorAction(
    private val controller: MediaPlayerController,
    private val eventTime: o1_2.b_2,
    private val loadEventInfo: w_2,
    private val mediaLoadData: a0_2,
    private val exception: IOException,
    private val wasCanceled: Boolean,
) {
    /**
     * The exception is passed through as-is; this action neither throws nor logs it.
     */
    operator fun invoke() {
        controller.getListener()?.onLoadError(eventTime, loadEventInfo, mediaLoadData, exception, wasCanceled)
    }
}
