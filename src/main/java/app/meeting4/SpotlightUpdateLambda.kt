package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bundles the inputs for one spotlight request, so the call can be created now and run later as a
 * suspend function.
 */
internal class SpotlightUpdateLambda(
    private val controller: MeetingController,
    private val userIds: List<String>,
) {
    suspend operator fun invoke(): Any? {
        ConferenceAnalytics.logEvent(
            subCategory = SubCategory.BRING_TO_SPOTLIGHT,
            channelState = ChannelState.INITIATED
        )
        // The handler runs off the caller's dispatcher. The `!!` fails if no meeting name is set
        // yet, after the INITIATED event has already been logged.
        return withContext(Dispatchers.Default) {
            SpotlightHandler(
                repository = controller.repository2,
                conferenceId = controller.state.meetingName.value!!,
                userIds = userIds,
                spotlightEnabled = controller.state.spotlightEnabled.value,
                quota = ConferenceAnalytics.getQuota(SubCategory.BRING_TO_SPOTLIGHT),
            ).operation()
        }
    }
}
