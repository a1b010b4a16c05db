package app.meeting4

import app.net.ScreenShareRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.context.MeetingClient
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toMeetingsClientResult
import app.meeting3.VideoCaptureSpec

/**
 * Concrete implementation of the MeetingClient API.
 * It delegates API calls to the core MeetingController (client) instance.
 */
class MeetingsClientImpl() : MeetingClient() {

    /**
     * Stays null until assigned; every method checks it and returns a failure result rather than
     * throwing to the caller.
     */
    var client: MeetingController? = null

    override fun getRecordingFlow(): MeetingsClientResult<Flow<String?>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            val repository = controller.repository
            // A missing meeting id throws here, and the outer runCatching turns that into a
            // failure instead of letting it escape.
            val meetingId = controller.state.meetingId.value!!
            // The inner result is wrapped again by the outer runCatching, and flatten() collapses
            // the two layers so callers see one success or one failure.
            runCatching {
                ii.b_2.b(ii.b_2.f(repository.api.observeRecording(meetingId)), Dispatchers.Default)
            }.toMeetingsClientResult()
        }.toMeetingsClientResult().flatten()
    }

    override suspend fun startMeetingSession(
        meetingId: String,
        displayName: String,
        sessionKey: String,
        isHost: Boolean
    ): MeetingsClientResult<Any?> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")

            // The host check runs before the start check, so a host without global-pin rights gets
            // this failure even when starting is allowed.
            if(isHost) {
                if (controller.state.meetingInfo?.canAddToGlobalPin() != true) {
                    // Returning a failure from the block makes it the block's value; flatten()
                    // then yields it directly rather than as a success wrapping a failure.
                    return@runCatching MeetingsClientResult.failure(MeetingsClientException("You are not allowed to add to global pin."))
                }
            }

            // A null meetingInfo counts as not allowed to start, because only an explicit true
            // passes.
            if (controller.state.meetingInfo?.canStart() == true) {
                // startMeeting runs on the Default dispatcher; anything it throws is still caught
                // by the enclosing runCatching.
                withContext(Dispatchers.Default) {
                    controller.startMeeting(meetingId, displayName, sessionKey, isHost)
                }
            } else {
                MeetingsClientResult.failure(MeetingsClientException("You are not allowed to start."))
            }
        }.toMeetingsClientResult().flatten()
    }

    override suspend fun removeParticipant(userId: String): MeetingsClientResult<Any?> {
        // The successful result is returned as is; only failures are wrapped.
        return try {
            val controller =
                client
                    ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            withContext(Dispatchers.Default) {
                controller.removeParticipant(userId)
            }
        } catch (e: Throwable) {
            // The exception is put into a Result and converted so the return type matches
            // MeetingsClientResult<Any?> like the success branch.
            Result.failure<MeetingsClientResult<Any?>>(e).toMeetingsClientResult().flatten()
        }
    }


    override fun getWaitingRoomFlag(): MeetingsClientResult<StateFlow<Boolean?>> {
        return runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.waitingRoomFlag }.toMeetingsClientResult()
        }.toMeetingsClientResult().flatten()
    }

    override fun getChatEnabledFlow(): MeetingsClientResult<StateFlow<MeetingInfo>> {
        return runCatching {
            // A null from getMeetingInfo ends in the same not-initialized exception as a missing
            // client, since the elvis covers the whole call chain.
            client?.getMeetingInfo()
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }

    override suspend fun lowerHandAll(): MeetingsClientResult<Any?> {
        return runCatching {
            // As in the other single-call methods, a null returned by the controller call also
            // falls through to the elvis and is reported as not initialized.
            client?.disconnect(true) ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }

    override fun getParticipantStateFlow(): MeetingsClientResult<StateFlow<ParticipantState2>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.participantState }.toMeetingsClientResult()
        }.toMeetingsClientResult().flatten()
    }

    override fun getLocalVideoFlow(): MeetingsClientResult<StateFlow<List<VideoItem>>> {
        return runCatching {
            client?.restartAutomation() ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }

    override suspend fun startScreenShareSession(spec: VideoCaptureSpec, enabled: Boolean): MeetingsClientResult<Any?> {
        return runCatching {
            // Only width, height and fps are copied from the spec into the request.
            client?.startScreenShare(ScreenShareRequest(spec.width, spec.height, spec.fps), enabled)
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }


    override suspend fun setRecordingEnabled(enabled: Boolean): MeetingsClientResult<Any?> {
        return runCatching {
            client?.setRecordingEnabled(enabled) ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }


    override fun getParticipantEventsFlow(): MeetingsClientResult<StateFlow<String?>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.participantEvents }.toMeetingsClientResult()
        }.toMeetingsClientResult().flatten()
    }

    override fun getScreenShareFlow(): MeetingsClientResult<StateFlow<String?>> {
       return runCatching {
           val controller = client ?: throw MeetingsClientException(
               "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
           runCatching { controller.state.screenShare }.toMeetingsClientResult()
       }.toMeetingsClientResult().flatten()
    }

    override suspend fun startMeetingTimer(): MeetingsClientResult<Any?> {
        return runCatching {
            client?.enableMobileAudio() ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }

    override fun getAudioDeviceFlow(): MeetingsClientResult<StateFlow<List<String>>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.audioDevices }.toMeetingsClientResult()
        }.toMeetingsClientResult().flatten()
    }

    override fun getMuteStateFlow(): MeetingsClientResult<StateFlow<String?>> {
        return runCatching {
            client?.resumeAutomation() ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toMeetingsClientResult().flatten()
    }

    override fun getMeetingTimerFlow(): MeetingsClientResult<Unit> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The status message is set and automation2 cleared together inside one runCatching,
            // so an exception from either becomes a failure result.
            runCatching {
                controller.statusMessage = "startAutomation() has not been called yet."
                controller.automation2 = null
            }.toMeetingsClientResult()
        }.toMeetingsClientResult().flatten()
    }
}
