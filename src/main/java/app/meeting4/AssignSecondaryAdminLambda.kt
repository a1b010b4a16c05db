/*
 * Asks the repository to make a member co-host and returns a Boolean result. When the meeting
 * info's isFirstStateF() is true, it fails at once without calling the repository.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import app.meeting4.MeetingApiUtils.toResult

internal suspend fun assignSecondaryAdminLambda(
    controller: MeetingController,
    memberId: String,
): MeetingsClientResult<Boolean> {
    // A null meetingInfo compares as not true, so the call goes ahead when no meeting info is
    // loaded.
    if (controller.state.meetingInfo?.isFirstStateF() == true) {
        return MeetingsClientResult.fromThrowable(MeetingsClientException("Assign secondary admin is restricted for this conference."))
    }
    // meetingName.value!! throws if no meeting name is set.
    val result = makeCoHostCall(
        controller.repository2,
        controller.state.meetingName.value!!,
        memberId
    )
    if (!result.isSuccess) {
        // a failed call is expected to carry its error
        result.error!!.toString()
    }
    // On success the payload is replaced by true, so callers get only success or the error.
    return result.toResult().map { true }
}
