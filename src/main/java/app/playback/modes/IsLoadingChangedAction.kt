package app.playback.modes

import zn.o1_2

class IsLoadingChangedAction(
    private val controller: MediaPlayerController,
    private val eventTime: o1_2.b_2,
    private val isLoading: Boolean,
) {
    /**
     * Does nothing when the controller has no listener attached.
     */
    operator fun invoke() {
        controller.getListener()?.onLoadingChanged(eventTime, isLoading)
    }
}
