/*
 * Stops screen sharing. It cancels the running share job, logs the start, runs the request
 * continuation on the IO dispatcher with the conference id and quota, and turns the response into
 * a unit result. Success clears the screen-share flag and updates the media sub-category, while
 * failure is reported to analytics. The result is returned in both cases.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toUnitResult
import app.meeting4.MeetingApiUtils.toResult

internal class StopScreenShareJob(val owner: MeetingController) {
    suspend fun run(): MeetingsClientResult<Unit> {
        owner.state.screenShareJob?.cancel()

        ConferenceAnalytics.logEvent(SubCategory.STOP_SCREEN_SHARE, ChannelState.INITIATED)

        // A null meeting name throws here, before any request is made.
        val conferenceId = owner.state.meetingName.value!!
        val analytics = ConferenceAnalytics.getQuota(SubCategory.STOP_SCREEN_SHARE)
        
        val apiResponse = withContext(Dispatchers.IO) {
            RtcpMeetingsRequestContinuation(owner.repository2, conferenceId, analytics)(this)
        }
        
        val result = apiResponse.toResult().toUnitResult()
        
        if (result.isSuccess) {
            owner.state.screenShare.value = false
            
            owner.mediaController.updateSubCategory(SubCategory.STOP_SCREEN_SHARE, false)
        }
        
        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(SubCategory.STOP_SCREEN_SHARE, result.errorOrNull as MeetingsClientResult.Error)
        }
        
        return result
    }
}
