/*
 * Returns the repository's current share state for a share content type: screen, whiteboard and
 * presentation each read their own state property, and any other type fails.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.toResult
import app.meeting3.ShareContentType

class ShareSourceProvider constructor(private val rtcpMeetingsRepository: MeetingsRepository) {
    /**
     * runCatching captures both the unsupported-type exception and any exception from reading
     * state, and the Kotlin Result is then converted by toResult.
     */
    fun fetchShare(shareType: ShareContentType) = runCatching {
        when (shareType) {
            ShareContentType.SCREEN -> rtcpMeetingsRepository.state.screenShareState
            ShareContentType.WHITEBOARD -> rtcpMeetingsRepository.state.whiteboardShareState
            ShareContentType.PRESENTATION -> rtcpMeetingsRepository.state.presentationShareState
            else -> throw MeetingsClientException("Unsupported request type!")
        }
    }.toResult()
}
