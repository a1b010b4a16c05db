package app.meeting4

class SpotlightRemoveCoroutine(
    private val controller: MeetingController,
    private val userId: String
) {
    /**
     * meetingName must be set before this runs, or the !! throws.
     */
    suspend fun run(): Any? {
        ConferenceAnalytics.logEvent(SubCategory.REMOVE_FROM_SPOTLIGHT, ChannelState.INITIATED)
        // Returns the repository result unchanged; the initiated event is logged before the call,
        // whatever the outcome.
        return controller.repository.RemoveFromSpotlight(
            currentConfId = controller.state.meetingName.value!!,
            addOrRemove = userId,
            apiQuotaStatus = ConferenceAnalytics.getQuota(SubCategory.REMOVE_FROM_SPOTLIGHT)
        )
    }
}
