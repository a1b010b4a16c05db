/*
 * Fetches the request result for the current meeting id, refreshes the meeting only when it
 * succeeded, and returns it converted by MeetingApiUtils.toResult.
 */
package app.meeting4

@Suppress("UNUSED_EXPRESSION")
private class FetchValueCoroutine(
    private val controller: MeetingController,
) {
    suspend operator fun invoke(): Any? {
        val value = controller.meetingInfo.meetingId.value!!
        val requestResult = controller.repository.getRequestResult(value)
        if (requestResult.isSuccess) {
            controller.refreshMeeting()
        }
        return MeetingApiUtils.toResult(requestResult)
    }
}
