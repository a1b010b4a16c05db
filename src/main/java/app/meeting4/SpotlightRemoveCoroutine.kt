/*
 * Logs the start of a remove-from-spotlight action, then asks the repository to remove this user
 * in the current meeting and returns whatever that call returns.
 */
package app.meeting4

class SpotlightRemoveCoroutine(
    private val controller: MeetingController,
    private val userId: String
) {
    suspend fun run(): Any? {
        ConferenceAnalytics.logEvent(SubCategory.REMOVE_FROM_SPOTLIGHT, ChannelState.INITIATED)
        // Throws NullPointerException if no meeting name is set.
        return controller.repository2.removeFromSpotlight(
            conferenceId = controller.state.meetingName.value!!,
            userId = userId,
            messageTime = ConferenceAnalytics.getQuota(SubCategory.REMOVE_FROM_SPOTLIGHT)
        )
    }
}
