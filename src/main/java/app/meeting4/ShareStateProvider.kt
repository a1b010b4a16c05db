/*
 * Reads one of three share states from the repository's meetingState by ShareContentType and
 * returns it, or any failure, as a MeetingsClientResult.
 */
package app.meeting4

import app.meeting3.ShareContentType
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

class ShareStateProvider internal constructor(
    rtcpMeetingsRepository: RtcpMeetingsRepository
) {
    private val rtcpMeetingsRepository: ShareStateProviderInterface = rtcpMeetingsRepository

    fun getShareState(shareType: ShareContentType): MeetingsClientResult<Any?> {
        // This cast holds because the field is set only from the RtcpMeetingsRepository
        // constructor argument.
        val repository = rtcpMeetingsRepository as RtcpMeetingsRepository
        // Other share types throw inside runCatching, so callers get a failed result, not an
        // exception.
        return runCatching {
            when (shareType) {
                ShareContentType.ShareRequestDenied -> repository.meetingState.shareRequestDeniedState
                ShareContentType.SharedContent -> repository.meetingState.sharedContentState
                ShareContentType.Capture -> repository.meetingState.captureState
                else -> throw MeetingsClientException("Unsupported request type!")
            }
        }.toResult()
    }
}
