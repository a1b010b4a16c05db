/*
 * Builds and sends a join request for a conference. It first marks the view model as connecting,
 * then gathers identity, passcode and media flags from the session. It calls joinMeeting on the IO
 * dispatcher and converts the response through ResponseHelper.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting3.ConnectionState

/**
 * Sends the join request for the current meeting and converts the response
 * into a [RequestResult].
 */
internal class JoinMeetingAction(
    private val session: MeetingController,
    private val conferenceId: String,
    private val displayName: String,
    private val accessToken: String,
    private val timeoutMs: Long?,
    private val videoEnabled: Boolean,
) {
    suspend fun run(): RequestResult<ConferenceModel>? {
        // Mark the session as connecting before the request goes out.
        session.callViewModel.connectionState = ConnectionState.CONNECTING

        // Read with !!, so a null meeting name throws NullPointerException after the CONNECTING
        // state has already been set; this value is sent as callType.
        val conferenceIdSnapshot = session.callViewModel.meetingName.value!!
        val confId = conferenceId
        val name = displayName
        val token = accessToken

        val isHost = session.meetingInfo.isHost()
        val isVisitor = session.meetingInfo.isVisitor()

        // Prefers the room policy's userId; only when that is null does it fall back to the host
        // view model's local user, and a null there throws.
        val hostUserId = session.roomPolicy?.userId
            ?: session.callViewModelHost?.localUser?.userId!!

        val orgId = session.callViewModel.jsonObject
        // A missing passcode is sent as an empty string.
        val passcode = session.callViewModel.passcode ?: ""
        val waitingRoom = timeoutMs
        // Each of these four media flags falls back to false when meetingInfo, mediaSettings or
        // the flag itself is null.
        val audioEnabled = session.callViewModel.meetingInfo?.mediaSettings?.isAudioEnabled() ?: false
        val audioEnableRestricted = session.callViewModel.meetingInfo?.mediaSettings?.audioEnableRestricted ?: false
        val videoEnabledLocal = session.callViewModel.meetingInfo?.mediaSettings?.videoEnabled ?: false
        val videoEnableRestricted = session.callViewModel.meetingInfo?.mediaSettings?.videoEnableRestricted ?: false

        // The constructor's videoEnabled is passed as joinWithVideo, while the settings value goes
        // to videoEnabled; run suspends here until the call returns.
        val response = withContext(Dispatchers.IO) {
            session.meetingsRepository.joinMeeting(
                conferenceId = confId,
                callType = conferenceIdSnapshot,
                displayName = name,
                token = token,
                isHost = isHost,
                isVisitor = isVisitor,
                hostId = hostUserId,
                orgId = orgId,
                passcode = passcode,
                timeoutMs = waitingRoom,
                audioEnabled = audioEnabled,
                audioEnableRestricted = audioEnableRestricted,
                videoEnabled = videoEnabledLocal,
                joinWithVideo = videoEnabled,
                videoEnableRestricted = videoEnableRestricted,
            )
        }

        return ResponseHelper.toResult(response)
    }
}
