/*
 * Forwards a completed load's event time, load info and media load data to the controller's
 * listener, holding them until invoke is called.
 */
package app.playback.modes

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener

class LoadCompletedAction(
    private val controller: MediaPlayerController,
    private val eventTime: AnalyticsListener.EventTime,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
) {
    operator fun invoke() {
        // No listener means no call.
        controller.getListener()?.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
    }
}
