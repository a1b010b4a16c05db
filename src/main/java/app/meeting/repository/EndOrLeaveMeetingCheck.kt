/*
 * Both the end path and the leave path return a failure with a message when HLS is initialized.
 * Otherwise each path runs the client call inside runCatching. It throws
 * MeetingsClientNotInitializedError first when the RTCP client flag is false. toMeetingResult then
 * turns the outcome into a MeetingResult. The player-session shortcut is checked only on the leave
 * path, and only when session details exist.
 */
package app.meeting.repository

import com.zoho.rtcp_player.RTCPPlayer
import app.context.MeetingClient
import app.context.AppContextHolder
import rtcp.meetings.result.MeetingsClientResult
import meeting.result.MeetingResult
import meeting.result.MeetingError
import meeting.result.MeetingsClientNotInitializedError
import meeting.mapper.toServiceResult
import kotlinx.coroutines.CoroutineScope

/**
 * When isHlsCheck is true this ends the meeting; otherwise it leaves the meeting, except in
 * player sessions.
 */
class EndOrLeaveMeetingCheck(
    private val isHlsCheck: Boolean,
    private val repo: MeetingRepositoryRTCPImpl
) {

    suspend operator fun invoke(scope: CoroutineScope): MeetingResult<Unit> {

        return if (isHlsCheck) {

            // On the end path the HLS check comes before the RTCP check, so an HLS session gets
            // this message failure rather than ClientNotInitialized.
            if (repo.isHlsInitialized.value) {

                MeetingResult.Failure(
                    MeetingError(
                        errorMessage = "HLS is initialized, RTCP client is not initialized"
                    )
                )

            } else {

                toMeetingResult(
                    runCatching {
                        // Throwing inside runCatching sends the missing-client case to onFailure
                        // in toMeetingResult, which maps it to ClientNotInitialized.
                        if (repo.isRtcpClientInitialized.value.not()) {

                            throw MeetingsClientNotInitializedError()
                        }

                        MeetingClient.getInstance().endMeeting()
                    }
                )
            }

        } else {

            // If there is no session info or no meeting details, the player path is skipped and
            // the code falls through to the HLS and RTCP checks.
            val lastSessionDetails =
                repo.getSessionDetails()?.meetingDetails

            // Player sessions end the live streaming and report success; no leave call is made.
            if (
                lastSessionDetails != null &&
                lastSessionDetails.isRtcpPlayerSession()
            ) {

                RTCPPlayer.getInstance().endLiveStreaming(
                    AppContextHolder.getApplicationContext()
                )

                MeetingResult.Success(Unit)

            } else if (repo.isHlsInitialized.value) {

                MeetingResult.Failure(
                    MeetingError(
                        errorMessage = "HLS is initialized, RTCP client is not initialized"
                    )
                )

            } else {

                toMeetingResult(
                    runCatching {
                        if (repo.isRtcpClientInitialized.value.not()) {

                            throw MeetingsClientNotInitializedError()
                        }

                        MeetingClient.getInstance().leaveMeeting()
                    }
                )
            }
        }
    }

    // With ignoreNull set, any successful client call maps to Success(Unit).
    private fun toMeetingResult(
        result: Result<MeetingsClientResult?>,
        ignoreNull: Boolean = true
    ): MeetingResult<Unit> {

        // Both callers rely on the default ignoreNull, so whatever the client call returns is
        // discarded. Even a non-null client result becomes Success(Unit), and only a thrown error
        // yields Failure.
        return result.fold(
            onSuccess = { clientResult ->
                if (ignoreNull) {
                    MeetingResult.Success(Unit)
                } else {
                    clientResult?.toServiceResult()
                        ?: MeetingResult.Failure(MeetingError.UnknownError)
                }
            },
            onFailure = { error ->
                if (error is MeetingsClientNotInitializedError || error.cause is MeetingsClientNotInitializedError) {
                    // Both the thrown error itself and its cause are matched.
                    MeetingResult.Failure(MeetingError.ClientNotInitialized)
                } else {
                    // Any other throwable is passed through unchanged as the failure cause.
                    MeetingResult.Failure(error)
                }
            }
        )
    }
}
