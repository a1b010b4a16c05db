/*
 * Each invocation logs one intermediate screen-share analytics event, with a FramesReceived
 * payload as detail.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope

internal class ScreenShareStartRoutine() : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        ConferenceAnalytics.logEvent(
            SubCategory.SCREEN_SHARE,
            ChannelState.INTERMEDIATE,
            detailPayload = FramesReceived()
        )
    }
}
