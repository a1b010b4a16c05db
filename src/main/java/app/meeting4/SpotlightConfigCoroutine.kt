/*
 * Logs the start of a spotlight configuration event, then asks repository2 to turn spotlight on or
 * off for the current meeting on the IO dispatcher, passing the analytics quota as the message
 * time.
 */
package app.meeting4

import app.meeting4.MeetingController
import app.meeting4.MeetingsRepository
import app.meeting4.SubCategory
import app.meeting4.ChannelState
import app.meeting4.ConferenceAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun spotlightConfigCoroutine(
    controller: MeetingController,
    enabled: Boolean,
) {
    ConferenceAnalytics.logEvent(
        subCategory = SubCategory.CONFIGURE_SPOTLIGHT,
        channelState = ChannelState.INITIATED,
    )
    // Throws if no meeting name is set.
    val meetingId = controller.state.meetingName.value!!
    val quota = ConferenceAnalytics.getQuota(SubCategory.CONFIGURE_SPOTLIGHT)
    withContext(Dispatchers.IO) {
        controller.repository2.configureSpotlight(
            conferenceId = meetingId,
            enabled = enabled,
            messageTime = quota
        )
    }
}
