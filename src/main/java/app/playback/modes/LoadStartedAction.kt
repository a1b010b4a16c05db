/*
 * Relays the start of a load, with its event time, load info and media load data, to the
 * controller's listener.
 */
package app.playback.modes

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener

class LoadStartedAction(
    private val controller: MediaPlayerController,
    private val eventTime: AnalyticsListener.EventTime,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
) {
    operator fun invoke() {
        // Has no effect while getListener() returns null.
        controller.getListener()?.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
    }
}
