package app.meeting4

import app.context.MeetingClient
import app.meeting3.ShareContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

/**
 * Every API call fails with an initialization error until client is assigned a controller.
 */
class MeetingsClientImpl : MeetingClient() {
    var client: MeetingController? = null

    override fun getCameraDeviceFlow() = runMeeting { client ->
        runCatching { client.state.cameraDeviceFlow }.toResult()
    }

    override fun getAudioOnlyFlag() = runMeeting { client ->
        runCatching { client.state.audioOnlyFlag }.toResult()
    }

    override suspend fun setWaitingRoomEnabled(value: String?): MeetingsClientResult<Unit> = runMeeting { client ->
        client.updateParticipant(value)
    }

    override suspend fun setPassword(password: String?): MeetingsClientResult<Unit> = runMeeting { client ->
        client.setPresenter(password)
    }

    override fun getUserName() = runMeeting { client ->
        client.requestVideoOff()
    }

    override suspend fun setMeetingTitle(title: String?): MeetingsClientResult<MeetingController?> = runMeeting { client ->
        val canManageGlobalPin = client.state.meetingInfo?.canManageGlobalPin() ?: false
        // A missing meetingInfo counts as not permitted, so the call fails rather than running the
        // fetch.
        if (canManageGlobalPin) {
            // The fetch runs on the IO dispatcher so the calling coroutine's thread is not blocked
            // while it completes.
            withContext(Dispatchers.IO) { app.meeting4.RtcpSessionFetch(title) }
        } else {
            MeetingsClientResult.failure(MeetingsClientException("You are not allowed to remove from global pin."))
        }
    }

    override suspend fun setRecordingTitle(title: String?): MeetingsClientResult<MeetingController?> = runMeeting { client ->
        client.removeFromSpotlight(title)
    }

    override fun getParticipantsList() = runMeeting { client ->
        val meetings = app.meeting4.RtcpMeetingsFetcher().fetchMeetings()
        meetings
    }

    override fun getParticipantTotal() = runMeeting { client ->
        app.meeting4.MeetingStateFetcher().fetchState()
    }

    override fun getSessionDuration() = runMeeting { client ->
        client.requestAudioMute()
    }

    override suspend fun setLayoutMode(mode: String?): MeetingsClientResult<Unit> = runMeeting { client ->
        client.rejectUser(mode)
    }

    override fun getStreamStatus() = runMeeting { client ->
        runCatching { client.state.streamStatus }.toResult()
    }

    override fun getActiveSpeaker() = runMeeting { client ->
        app.meeting4.RtcpMeetingsFetcher2().loadMeetings()
    }

    /**
     * meetingName must hold a value when this is called; a null value becomes a failure result.
     */
    override fun getBreakoutRooms(shareType: ShareContentType) = runMeeting { client ->
        client.repository.observeShares(client.state.meetingName.value!!, shareType)
    }

    override fun getMeetingEvents() = runMeeting { client ->
        runCatching { client.state.meetingEvents }.toResult()
    }

    override fun getScreenShareEnabledFlag() = runMeeting { client ->
        runCatching { client.state.screenShareEnabledFlag }.toResult()
    }

    override fun getWaitingList() = runMeeting { client ->
        return@runMeeting client.repository.observeParticipants(client.state.meetingName.value!!)
    }

    override fun getRoleCount(shareType: ShareContentType) = runMeeting { client ->
        GetMeetingsUseCase(client).fetchMeetings(shareType)
    }

    override suspend fun changeParticipantRole(
        participantId: String?,
        shareType: ShareContentType?,
    ): MeetingsClientResult<Unit> = runMeeting { client ->
        client.rejectShareRequest(participantId, shareType)
    }

    // Runs the block against the initialized controller; any throwable, including a missing init, becomes a failure result.
    private inline fun <T> runMeeting(block: (MeetingController) -> MeetingsClientResult<T>): MeetingsClientResult<T> {
        // The field is read once into a local so a concurrent reassignment of client cannot swap
        // the controller between the null check and the block call.
        val controller = this.client
        // Exceptions thrown by the block, including the !! on meetingName.value, are caught here
        // and returned as a failure instead of propagating.
        return runCatching {
            if (controller == null) {
                throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            }
            // Because runMeeting is inline, a suspend call inside the block is allowed when the
            // caller is itself a suspend function, as in setMeetingTitle.
            block(controller)
        }.toResult().flatten()
    }
}
