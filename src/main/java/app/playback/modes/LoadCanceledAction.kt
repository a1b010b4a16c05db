/*
 * Relays a canceled load, with its event time, load info and media load data, to the controller's
 * listener as one call.
 */
package app.playback.modes

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener

class LoadCanceledAction(
    private val controller: MediaPlayerController,
    private val eventTime: AnalyticsListener.EventTime,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
) {
    operator fun invoke() {
        // Skipped entirely if no listener is set.
        controller.getListener()?.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
    }
}
