/*
 * Forwards a loading-state change and its event time to the controller's listener; nothing happens
 * when getListener() returns null.
 */
package app.playback.modes

import com.google.android.exoplayer2.analytics.AnalyticsListener

class IsLoadingChangedAction(
    private val controller: MediaPlayerController,
    private val eventTime: AnalyticsListener.EventTime,
    private val isLoading: Boolean,
) {
    operator fun invoke() {
        controller.getListener()?.onIsLoadingChanged(eventTime, isLoading)
    }
}
