/*
 * Suspends on the controller's cancelRingAll and returns its MeetingsClientResult unchanged, with
 * no extra handling.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult

internal class LoadRepositoryCoroutine(private val rtcpMeetingsRepository: MeetingController) {
    suspend operator fun invoke(): MeetingsClientResult<Unit>  {
        return rtcpMeetingsRepository.cancelRingAll()
    }
}
