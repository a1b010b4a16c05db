/*
 * Relays a downstream format change, with its event time and load data, to the controller's
 * listener.
 */
package app.playback.modes

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.analytics.AnalyticsListener

class DownstreamFormatChangedAction(
    private val controller: MediaPlayerController,
    private val eventTime: AnalyticsListener.EventTime,
    private val mediaLoadData: MediaLoadData,
) {
    operator fun invoke() {
        // A null listener drops the event.
        controller.getListener()?.onDownstreamFormatChanged(eventTime, mediaLoadData)
    }
}
