/*
 * Looks up user info by id through the controller, used here as its repository.
 */
package app.meeting4

class MeetingInfoFetcher(
    rtcpMeetingsRepository: MeetingController,
) {
    private val repository: RtcpMeetingsRepository = rtcpMeetingsRepository

    fun fetchUserInfo(userId: String) =
        repository.fetchUserInfoInternal(userId)
}
