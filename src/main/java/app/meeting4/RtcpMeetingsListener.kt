/*
 * Sets the callback on the controller's listener, if one exists, and calls it once with null right
 * away; exceptions become a failed MeetingsClientResult.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toMeetingsClientResult

internal class RtcpMeetingsListener(
    val rtcpMeetingsRepository: MeetingController
) {
    fun subscribeListener(listener: (MeetingListener?) -> Unit): MeetingsClientResult<Unit> =
        runCatching {
            rtcpMeetingsRepository.listener?.let {
                it.listener = listener
                listener(null)
            } ?: Unit
        }.toMeetingsClientResult()
}
