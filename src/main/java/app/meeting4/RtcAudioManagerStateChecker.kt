/*
 * Reports whether the meeting's audio channel is ready, returned as a MeetingsClientResult.
 */
package app.meeting4

import app.context.MeetingClient
import java.util.ConcurrentModificationException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

class RtcAudioManagerStateChecker(rtcpMeetingsRepository: MeetingController) {
    /**
     * Kept as MarkerInterface and cast back to MeetingController on each call.
     */
    val repository: MarkerInterface = rtcpMeetingsRepository

    fun isAudioManagerActive():MeetingsClientResult<Boolean> {
        val controller = repository as MeetingController
        return runCatching {
            // a concurrent modification while checking leaves the result as active
            var isActive = true
            try {
                // A missing audio channel reads as not active.
                isActive = controller.mediaController.audioChannel?.isReady() ?: false
            }catch (ex:ConcurrentModificationException){
                MeetingClient.logger?.error("RTCPAudioManagerCore", ex.stackTraceToString())
            }
            // Any other exception escapes the try and is captured by runCatching before toResult.
            isActive
        }.toResult()
    }
}
