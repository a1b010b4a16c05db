package app.meeting4

import app.context.MeetingClient
import concurrency.Tasks
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import core.flatten
import core.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.meeting3.CustomMessage

/**
 * Shared by every API below as the failure message when the client is still null.
 */
private const val notInitializedMessage =
    "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."

class MeetingsClientImpl(
    i: Int,
) : MeetingClient(0) {
    @JvmField
    var client: MeetingController? = null

    override val waitingRoomFlow: MeetingsClientResult<Flow<MeetingState>>
        get() =
            runCatching {
                // A missing client is thrown rather than returned so the outer runCatching turns
                // it into a failure result. flatten then merges that with the inner result, so
                // callers see one level of result whether init or the flow lookup failed.
                val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
                runCatching { meetingsClient.state.readyFlow }.toResult()
            }.toResult().flatten()

    override suspend fun approveParticipant(userId: String): MeetingsClientResult<Unit> =
        // On success the result of the IO call is returned as it is; only failures are wrapped.
        try {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            withContext(Dispatchers.IO) { meetingsClient.admitParticipant(userId) }
        } catch (e: Throwable) {
            Result.failure<MeetingsClientResult<Unit>>(e).toResult().flatten()
        }

    override suspend fun rejectParticipant(userId: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            meetingsClient.approveMember(userId)
        }.toResult().flatten()

    override fun getCommandsFlow(): MeetingsClientResult<Flow<MeetingCommand?>> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // map { it } leaves the values unchanged. It only re-wraps the flow so it fits the
            // declared nullable element type.
            runCatching { meetingsClient.state.captionFlow.map { it } }.toResult()
        }.toResult().flatten()

    override fun getCurrentUser(): MeetingsClientResult<String> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            meetingsClient.getCurrentUser()
        }.toResult().flatten()

    override fun broadcastMessage(
        message: CustomMessage,
        userIds: List<String>,
    ): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // A new sender is built for each call around the current client, so no sender state
            // carries over between broadcasts.
            CustomMessageSender(meetingsClient).sendCustomMessage(
                message,
                userIds,
            )
        }.toResult().flatten()

    override suspend fun disableAllAudio(): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            val configurations = meetingsClient.state.configurations
            // Null configurations count as "not allowed". The IO call runs only after this
            // permission check passes, and a denied call returns a failure without touching the
            // client.
            if (configurations != null && configurations.canManageAudio()) {
                withContext(Dispatchers.IO) { meetingsClient.setAudioEnabled(false, null) }
            } else {
                MeetingsClientResult.failure(
                    MeetingsClientException(
                        "You are not allowed to disable/enable audio.",
                    ),
                )
            }
        }.toResult().flatten()

    override fun clearAllMessages(): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            val messageService = meetingsClient.messageService
            // If there is no meeting id yet, !! throws a NullPointerException. The outer
            // runCatching catches it, so the call returns a failure instead of crashing.
            val meetingId = meetingsClient.state.meetingId.value!!
            runCatching {
                Tasks.runOn(Tasks.fromCall(messageService.api.retractAllMessages(meetingId)), Dispatchers.IO)
            }.toResult()
        }.toResult().flatten()

    override fun getFetchMeetings(): MeetingsClientResult<Flow<MeetingStatePayload>> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // A new query object is created on each call, so every caller gets its own flow from
            // the current client.
            MeetingsQuery(meetingsClient).fetchMeetings()
        }.toResult().flatten()

    override suspend fun disableParticipantAudio(userId: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            val configurations = meetingsClient.state.configurations
            // Uses the same permission rule as disableAllAudio, but targets one user through a
            // control action instead of the local audio setting.
            if (configurations != null && configurations.canManageAudio()) {
                // false is passed with ENABLE_OTHER_AUDIO, so the action disables audio for
                // userId.
                val action = ControlAction.ENABLE_OTHER_AUDIO
                withContext(Dispatchers.IO) { meetingsClient.sendControlAction(action, userId, false) }
            } else {
                MeetingsClientResult.failure(
                    MeetingsClientException(
                        "You are not allowed to disable/enable audio.",
                    ),
                )
            }
        }.toResult().flatten()

    override val cameraEnabledFlow: MeetingsClientResult<Flow<Boolean?>>
        get() =
            runCatching {
                val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
                runCatching { meetingsClient.state.mutedFlow.map { it } }.toResult()
            }.toResult().flatten()

    override fun getLayoutState(): MeetingsClientResult<Flow<LayoutState?>> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            runCatching { meetingsClient.state.allowedFlow }.toResult()
        }.toResult().flatten()

    override suspend fun forwardMessage(id: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Runs on the client's own message context, not the IO dispatcher, so forwarding stays
            // on whatever thread or dispatcher that context provides.
            withContext(meetingsClient.state.messageContext) { meetingsClient.forwardMessage(id) }
        }.toResult().flatten()

    override suspend fun disableVideo(userId: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            meetingsClient.disableVideo(userId)
        }.toResult().flatten()

    override fun getRecordingStateFlow(): MeetingsClientResult<Flow<RecordingState?>> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            runCatching { meetingsClient.state.lobbyFlow }.toResult()
        }.toResult().flatten()

    override fun isMeetingLocked(): MeetingsClientResult<MeetingStateMedia?> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            meetingsClient.getRoomState()
        }.toResult().flatten()
}
