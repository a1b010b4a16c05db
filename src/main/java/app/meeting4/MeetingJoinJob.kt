/*
 * Joins the current conference through repository2 with the given request, selected members and
 * intervention flag. It always asks for target entity details and takes the analytics timeout from
 * the quota for the retry mode.
 */
package app.meeting4

private class MeetingJoinJob(
    private val controller: MeetingController,
    private val request: ConferenceJoinRequest,
    private val members: List<String>,
    private val isInterventionRequired: Boolean,
    private val retryMode: SubCategory,
) {
    suspend fun run() {
        // meetingName must already be set, because a null value throws here.
        controller.repository2.joinConference(
            conferenceName = controller.state.meetingName.value!!,
            request = request,
            mSelectedUserList = members,
            includeTargetEntityDetails = true,
            isInterventionRequired = isInterventionRequired,
            analyticsTimeoutMs = ConferenceAnalytics.getQuota(retryMode)
        )
    }
}
