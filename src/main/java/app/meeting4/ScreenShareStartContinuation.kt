package app.meeting4

import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType

/**
 * Coroutine continuation class for starting screen share.
 *
 * Handles initialization of screen share with session setup,
 * state management, and member insertion.
 *
 * @property repository The meeting controller repository instance
 * @property shareRequest The screen share request containing configuration
 */
class ScreenShareStartContinuation(
    private val repository: MeetingController,
    private val shareRequest: ScreenShareInfo
) {

    /**
     * Executes the main coroutine continuation logic for starting screen share.
     *
     * Performs the following steps:
     * 1. Updates repository state with screen type and session ID
     * 2. Inserts screen share member with appropriate share source type
     */
    suspend fun run() {
        val state = repository.state

        // Step 1: Update repository state with screen share information
        state.screenType = shareRequest.screenType
        // The media session id is set to the conference id before the member is inserted, so the
        // id is in place when the share member is written.
        state.mediaSession.sessionId = shareRequest.conferenceId

        // Step 2: Insert screen share member
        repository.insertScreenShareMemberWithRetry(
            conferenceId = shareRequest.conferenceId,
            shareType = when (shareRequest.shareType) {
                // Only a shareType equal to SCREEN_SHARE's value maps to SCREEN_SHARE; any other
                // value, including unknown ones, becomes CONTENT_SHARE.
                ShareContentType.SCREEN_SHARE.value -> ShareSourceType.SCREEN_SHARE
                else -> ShareSourceType.CONTENT_SHARE
            }
        )
    }
}
