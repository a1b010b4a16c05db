package app.meeting4

import app.context.MeetingClient
import app.meeting3.ShareContentType
import app.meeting3.StreamType
import app.meeting3.ViewerPermission
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

class MeetingsRepository(val api: MeetingApi) {

    /**
     * Suspends until the wrapped coroutine yields a RequestResult. Both methods pass the same
     * context to the same helper.
     */
    suspend fun joinMeeting(key: String, url: String, data: String, time: Long?): RequestResult {
        return withContext(Dispatchers.IO) { meetingRequestCoroutine(key, url, data, time) }
    }

    /** Sends a connection's gathered ICE candidates for the stream [endpoint] of the conference [key]. */
    suspend fun updateMeetingState(key: String, endpoint: StreamType, items: List<IceCandidate2>, firstFlag: Boolean, secondFlag: Boolean, time: Long?): RequestResult {
        return withContext(Dispatchers.IO) { sendIceCandidates(key, endpoint, items, firstFlag, secondFlag, time) }
    }

    /**
     * Never throws: a send that fails gives status -1 and only the throwable; a response that cannot
     * be read gives -1 with its status and raw body; an error status decodes the body as ErrorResponse.
     */
    private suspend fun sendIceCandidates(key: String, endpoint: StreamType, items: List<IceCandidate2>, endOfCandidates: Boolean, reconnection: Boolean, time: Long?): RequestResult =
        request("sendIceCandidates", JsonElement.serializer()) { api.sendIceCandidate(key, endpoint, items, endOfCandidates, reconnection, time) }

    /** Sends one request and reads its answer as sendIceCandidates does, the data decoded with [serializer]. */
    private suspend fun <T> request(label: String, serializer: KSerializer<T>, send: suspend () -> HttpResponse): RequestResult {
        val response = try {
            send()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            MeetingClient.logger?.error(TAG, "api=$label, throwable=${throwable.stackTraceToString()}")
            return RequestResult(null, CallResponse(null, null, throwable))
        }
        val call = "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
        var body: String? = null
        return try {
            body = response.bodyAsText()
            if (response.status.isSupportedMethod()) {
                val data = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(serializer, body) else null
                MeetingClient.logger?.debug(TAG, call)
                RequestResult(data, null, response.status.value, response.headers.toMap())
            } else {
                val error = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null
                MeetingClient.logger?.error(TAG, "$call,\n\terrorData=$error")
                RequestResult(null, CallResponse(response.status.value, ErrorInfo(error?.error, error?.message, error?.code)), response.status.value)
            }
        } catch (throwable: Throwable) {
            MeetingClient.logger?.error(TAG, "$call,\n\tthrowable=${throwable.stackTraceToString()}")
            RequestResult(null, CallResponse(response.status.value, ErrorInfo(body, null, response.status.value), throwable))
        }
    }

    private suspend fun action(conferenceId: String, action: String, body: Map<String, Any?> = emptyMap()) =
        request(action, JsonElement.serializer()) { api.conferenceAction(conferenceId, action, body) }

    /* The controller's requests that no request coroutine makes; each is a conference action. */

    /** A new client access token for the conference; the answer's data is its AccessControlInfo. */
    internal suspend fun fetchToken(conferenceId: String, token: String?): RequestResult =
        request("clienttoken", AccessControlInfo.serializer()) { api.conferenceAction(conferenceId, "clienttoken/refresh", mapOf("token" to token)) }

    /* Actions of MeetingsClientImpl's members (group B) that no other file sends; each is read from the member's name. */

    suspend fun unlockParticipant(conferenceId: String, userId: String) = action(conferenceId, "participant/unlock", mapOf("userId" to userId))

    suspend fun endAllBreakouts(conferenceId: String) = action(conferenceId, "breakouts/end")

    suspend fun clearChatHistory(conferenceId: String) = action(conferenceId, "chathistory/clear")

    suspend fun resetSettings(conferenceId: String) = action(conferenceId, "settings/reset")

    suspend fun updateSpeaker(conferenceId: String, viewerName: String) = action(conferenceId, "speaker/update", mapOf("viewerName" to viewerName))

    suspend fun updateLocalRole(conferenceId: String, shareMode: ShareContentType) =
        action(conferenceId, "localrole/update", mapOf("shareMode" to shareMode.value))

    suspend fun startShare(conferenceId: String, shareType: ShareContentType) = action(conferenceId, "share/start", mapOf("shareType" to shareType.value))

    suspend fun stopShare(conferenceId: String, shareType: ShareContentType) = action(conferenceId, "share/stop", mapOf("shareType" to shareType.value))

    suspend fun updatePermissions(conferenceId: String, permission: ViewerPermission) =
        action(conferenceId, "permissions/update", mapOf("permission" to permission))

    suspend fun clearAllMessages(conferenceId: String) = action(conferenceId, "messages/clearall")

    suspend fun unmuteSilentMember(conferenceId: String) = action(conferenceId, "silentmember/unmute")

    suspend fun leaveSilentMode(conferenceId: String) = action(conferenceId, "silentmode/leave")

    suspend fun configureSpotlight(conferenceId: String, enabled: Boolean, messageTime: Long? = null) =
        action(conferenceId, "spotlight/configure", mapOf("enabled" to enabled, "messageTime" to messageTime))

    suspend fun removeFromSpotlight(conferenceId: String, userId: String, messageTime: Long? = null) =
        action(conferenceId, "spotlight/remove", mapOf("userId" to userId, "messageTime" to messageTime))

    suspend fun startMobileAudio(conferenceId: String) = action(conferenceId, "mobileaudio")

    /** The user's own request to be let in (approveMeetingRequest), or a host's approval of [userId]'s request. */
    suspend fun approveRequest(conferenceId: String, userId: String? = null) = action(conferenceId, "request/approve", mapOf("userId" to userId))

    suspend fun rejectRequests(conferenceId: String) = action(conferenceId, "request/reject")

    suspend fun sendRequest(conferenceId: String, userId: String) = action(conferenceId, "request", mapOf("userId" to userId))

    /** Lets [userId] share (the sister of rejectShareRequest). */
    suspend fun approveShareRequest(conferenceId: String, userId: String, contentType: ShareContentType) =
        action(conferenceId, "sharerequest/approve", mapOf("userId" to userId, "contentType" to contentType.value))

    /** The screen share's new capture size (MeetingController.applyVideoCaptureSpec). */
    suspend fun updateStreamSettings(conferenceId: String, width: Int, height: Int) =
        action(conferenceId, "streamsettings", mapOf("width" to width, "height" to height))

    /** Rings every member (MeetingController.ringAll; ringAll's "ringall" request is its cancel). */
    suspend fun ringAllMembers(conferenceId: String) = action(conferenceId, "ringall/start")

    /** Brings the users to the conference's spotlight (MeetingController.bringToSpotlight). */
    suspend fun bringToSpotlight(conferenceId: String, userIds: List<String>, messageTime: Long?) =
        action(conferenceId, "spotlight", mapOf("userIds" to userIds, "messageTime" to messageTime))

    /** The conference's phone audio (dial-in) details: its data is the IxvaLorInfo (MeetingController.fetchPinAccessCode). */
    suspend fun fetchPinAccessCode(conferenceId: String): RequestResult = PhoneAudioDetailsFetch(this, conferenceId).fetch()

    /** The approval of the whole conference (ACL bit A, approveConference). */
    suspend fun configMembersLoader(conferenceId: String) = action(conferenceId, "approve")

    /* The client's conference actions that no file builds a request for (mcia26; each named from its member). */

    suspend fun setMeetingLocked(conferenceId: String, locked: Boolean) = action(conferenceId, if (locked) "lock" else "unlock")

    suspend fun setMeetingPassword(conferenceId: String, password: String) = action(conferenceId, "password", mapOf("password" to password))

    suspend fun setWaitingRoomEnabled(conferenceId: String, enabled: Boolean) = action(conferenceId, "waitingroom", mapOf("enabled" to enabled))

    /** The user's own request to be let in, with the meeting's passcode (the client's requestToJoinMeeting). */
    suspend fun requestToJoinMeeting(conferenceId: String, meetingPassword: String?) =
        action(conferenceId, "joinrequest", mapOf("meetingPassword" to meetingPassword))

    suspend fun lockParticipant(conferenceId: String, userId: String) = action(conferenceId, "participant/lock", mapOf("userId" to userId))

    suspend fun stopParticipantVideo(conferenceId: String, userId: String) = action(conferenceId, "participantvideo/stop", mapOf("userId" to userId))

    /** A member's new display name (rows28: no file builds this request; its action and keys are readings). */
    suspend fun renameParticipant(conferenceId: String, userId: String, name: String) = action(conferenceId, "rename", mapOf("userId" to userId, "name" to name))

    suspend fun sendChatMessage(conferenceId: String, message: String) = action(conferenceId, "chatmessage", mapOf("message" to message))

    suspend fun setChatEnabled(conferenceId: String, enabled: Boolean) = action(conferenceId, "chat", mapOf("enabled" to enabled))

    suspend fun startRecording(conferenceId: String) = action(conferenceId, "recording/start")

    suspend fun stopRecording(conferenceId: String) = action(conferenceId, "recording/stop")

    /** A member's answer to the recording's consent (SdkHelper.sendRecordingConsent's, in no file: 1 accepted, a guess). */
    suspend fun sendRecordingConsent(conferenceId: String, consent: Int) = action(conferenceId, "recording/consent", mapOf("consent" to consent))

    /** The host's start of the conference (MeetingController.startMeeting). */
    suspend fun startMeeting(conferenceId: String, meetingKey: String?, meetingName: String, streamType: String?, quota: Long?, isCoHost: Boolean) =
        action(conferenceId, "start", mapOf("meetingKey" to meetingKey, "meetingName" to meetingName, "streamType" to streamType, "quota" to quota, "isCoHost" to isCoHost))

    /** The member's join of the conference's room (JoinMeetingCoroutine4's joinRoom). */
    suspend fun joinRoom(conferenceId: String, meetingId: String?, quota: Long?, isForceJoin: Boolean) =
        action(conferenceId, "room/join", mapOf("meetingId" to meetingId, "quota" to quota, "isForceJoin" to isForceJoin))

    private companion object {
        const val TAG = "RTCPMeetingsResponse"
    }
}
