package app.meeting4

import kotlinx.coroutines.CoroutineScope

/**
 * Tells analytics that screen share is in the intermediate state; does nothing when no manager is
 * set.
 */
internal class ScreenShareStartRoutine() {
    suspend operator fun invoke(scope: CoroutineScope) {
        ConferenceAnalytics.manager?.notifyMediaState(
            SubCategory.SCREEN_SHARE,
            ChannelState.INTERMEDIATE,
            MediaStateInfo()
        )
    }
}
