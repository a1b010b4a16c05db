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
            // The spotlight request (SpotlightHandler, in no file) is the repository's; no state holds whether
            // spotlight is on, the server knows it.
            controller.repository2.bringToSpotlight(
                conferenceId = controller.state.meetingName.value!!,
                userIds = userIds,
                messageTime = ConferenceAnalytics.getQuota(SubCategory.BRING_TO_SPOTLIGHT),
            )
        }
    }
}
