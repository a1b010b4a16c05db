/*
 * Passes a failed load to the controller's listener together with the IOException and the
 * wasCanceled flag, alongside event time, load info and media load data.
 */
package app.playback.modes

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import java.io.IOException
import com.google.android.exoplayer2.analytics.AnalyticsListener

class LoadErrorAction(
    private val controller: MediaPlayerController,
    private val eventTime: AnalyticsListener.EventTime,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val exception: IOException,
    private val wasCanceled: Boolean,
) {
    operator fun invoke() {
        // A null listener means the error goes no further.
        controller.getListener()?.onLoadError(eventTime, loadEventInfo, mediaLoadData, exception, wasCanceled)
    }
}
