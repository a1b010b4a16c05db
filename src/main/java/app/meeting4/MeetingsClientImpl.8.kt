package app.meeting4

import app.context.MeetingClient
import app.meeting3.MediaListener
import app.meeting3.ShareContentType
import app.meeting3.VideoCaptureSpec
import app.meeting3.ViewerPermission
import app.net.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult

// Client that forwards each meeting call to the meeting controller and wraps
// its outcome, or the error it throws, in a result.
internal class MeetingsClientImpl(
    startRtcpErrorsListener: MeetingRtcpErrorListener
): MeetingClient(startRtcpErrorsListener) {
    /**
     * Stays null until it is assigned. Every method checks it first and turns a null into an error
     * result instead of letting it throw out of the call.
     */
    @JvmField
    var client: MeetingController? = null

    override suspend fun requestToJoin(meetingPassword: String): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Joining here only hands the passcode to the controller. Any join outcome comes from
            // the controller's returned value.
            client.setMeetingPasscode(meetingPassword)
        }
    }

    override fun getConnectionsInfo() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The !! throws when no session id has been published yet. Because it runs inside the
            // handler block, the caller gets an error result rather than a crash.
            client.connectionMonitor.connectionsInfo(client.state.sessionIdFlow.value!!)
        }

    // The state value is wrapped in a result of its own inside the outer one.
    override fun isAudioEnabled() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.audioEnabledFlag }
        }

    override suspend fun updatePermissions(permission: ViewerPermission): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            val roomController = client.roomController
            // The room is created again under its current name with the new permission. The name
            // is read first so the room keeps it.
            roomController.createRoom(roomController.getName(), permission)
        }
    }

    override fun presentation(): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // A new use case is built for each call on the current controller, so no state is kept
            // between calls.
            StartPresentationUseCase(client).execute()
        }
    }

    override fun getAudioInput() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // As in isAudioEnabled, the state value is wrapped in a result of its own inside the
            // outer one.
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.audioInputSpecFlow }
        }

    override fun stopPresentation(): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Built fresh per call, like the start counterpart.
            StopPresentationUseCase(client).execute()
        }
    }

    override fun getVideoInput() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Same nested wrapping as the other state getters.
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.videoInputSpecFlow }
        }

    override suspend fun updateVideoInput(videoCaptureSpec: VideoCaptureSpec, mediaListener: MediaListener): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Width, height and fps go into Dimensions. Bitrate, camera face and the listener are
            // passed as separate arguments to the reconnect.
            client.reconnectVideo(Dimensions(
                width = videoCaptureSpec.width,
                height = videoCaptureSpec.height,
                fps = videoCaptureSpec.fps
            ), videoCaptureSpec.bitrate, videoCaptureSpec.cameraFace, mediaListener)
        }
    }

    override fun getAudioLevels() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Same nested wrapping as the other state getters.
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.audioLevelsFlow }
        }

    override fun getMeetingTopAttendee() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Same nested wrapping as the other state getters.
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.meetingTopAttendeeFlow }
        }

    override fun clearGlobalPinning(): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Built fresh per call on the current controller.
            ClearGlobalPinningUseCase(client).execute()
        }
    }

    override fun startShare(shareType: ShareContentType) =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The share type is passed unchanged to the use case. The result type is whatever
            // execute returns.
            StartShareUseCase(client).execute(shareType)
        }

    override suspend fun updateSpeakers(viewerName: String): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The viewer name is forwarded as is, with no check for empty input here.
            client.updateSpeaker(viewerName)
        }
    }

    override fun getAudioStats(): MeetingsClientResult<PlainMeetingAudioStatsState> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Returns the controller's stats as they are, and any exception becomes an error
            // result.
            client.audioStats()
        }
    }

    override fun stopShare(shareType: ShareContentType) =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Mirrors startShare and takes the same share type.
            StopShareUseCase(client).execute(shareType)
        }

    override fun getVideoStats(): MeetingsClientResult<List<PlainMeetingVideoStatsState>> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The list may be empty, and that is passed through unchanged.
            client.videoStats()
        }
    }

    override fun getMeetingGlobalAttendees() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Same nested wrapping as the other state getters.
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.meetingGlobalAttendeeFlow }
        }

    override suspend fun updateLocalRole(shareMode: ShareContentType): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The share mode is forwarded unchanged to set the local role.
            client.localRole(shareMode)
        }
    }

    override suspend fun pinOnGlobal(memberId: String): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Only the meeting owner may pin to the global storage.
            if (client.state.localAttendee?.isMeetingOwner() == true) {
                // The pin runs on the IO dispatcher, and this call suspends until it finishes.
                withContext(Dispatchers.IO) {
                    client.pinToGlobalStorage(memberId)
                }
            } else {
                // The refusal is returned as an ordinary failure value from the block rather than
                // thrown.
                MeetingsClientResult.failure(MeetingsClientException("You are not allowed to add to global pin."))
            }
        }
    }
}
