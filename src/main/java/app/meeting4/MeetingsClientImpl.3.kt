package app.meeting4

import app.context.MeetingClient
import app.meeting3.AudioProcessingSpec
import app.meeting3.MediaListener
import app.meeting3.ShareContentType
import app.meeting3.StreamType
import app.meeting3.VideoCaptureSpec
import app.meeting3.VideoSubscription
import app.net.VideoFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

/**
 * Every method below follows one pattern: a null client throws inside runCatching, toResult turns
 * the throw into a failed result, and flatten merges the nested result. Callers therefore get a
 * failure, never an exception, when the client is not initialized.
 */
class MeetingsClientImpl : MeetingClient() {
    @JvmField
    var client: MeetingController? = null
    /**
     * Each id becomes a VideoSubscription built from the id alone, and the list goes to
     * updateParticipantsState. An empty list is passed on as is.
     */
    override suspend fun inviteParticipants(userIds: List<String>): MeetingsClientResult<Unit> = updateParticipantsState(userIds.map { VideoSubscription(it) })
    override fun getParticipantById(userId: String): MeetingsClientResult<UserInfo?> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> MeetingInfoFetcher(client).fetchUserInfo(userId) }
        }.toResult().flatten()
    }

    override fun getCameraOffFlag(): MeetingsClientResult<StateFlow<Boolean>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> CameraOffFlagFetcher(client).fetchCameraOffFlag() }
        }.toResult().flatten()
    }

    /**
     * The inner runCatching wraps the property read, so a getter that throws becomes a failed
     * result. flatten then collapses the two result layers into one.
     */
    override fun getAudioLevelFlow(): MeetingsClientResult<SharedFlow<Float>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> runCatching { client.state.audioLevelFlow }.toResult() }
        }.toResult().flatten()
    }

    override suspend fun createVideoInputSession(videoCaptureSpec: VideoCaptureSpec, mediaListener: MediaListener): MeetingsClientResult<String> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")).startVideo(
                videoSpec = VideoFormat(videoCaptureSpec.width, videoCaptureSpec.height, videoCaptureSpec.fps),
                bitrateKbps = videoCaptureSpec.bitrate,
                useFrontCamera = videoCaptureSpec.cameraFace,
                onMediaListener = mediaListener
            )
        }.toResult().flatten()
    }

    override suspend fun stopVideoInput(): MeetingsClientResult<String?> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { meetingController ->
                    withContext(Dispatchers.Default) {
                        StopScreenShareJob(meetingController)
                    }
                }
        }.toResult().flatten()
    }

    override suspend fun updateParticipantsState(videoSubscription: List<VideoSubscription>): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .muteParticipants(videoSubscription)
        }.toResult().flatten()
    }

    override fun getRosterFlow(): MeetingsClientResult<StateFlow<List<UserInfo>>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> runCatching { client.state.rosterFlow }.toResult() }
        }.toResult().flatten()
    }

    /**
     * The job runs only when meetingInfo is non-null and isAudioAllowed() returns true. A null
     * meetingInfo also leads to the "not allowed" failure and does not throw.
     */
    override suspend fun disableAudioForAll(mute: Boolean?): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client ->
                    if (client.state.meetingInfo?.isAudioAllowed() == true) {
                        // The job is built on Dispatchers.Default instead of the caller's
                        // dispatcher. The nullable mute value is passed through unchanged.
                        withContext(Dispatchers.Default) {
                            UnmuteRestrictionJob(true, mute, client)
                        }
                    } else {
                        MeetingsClientResult.failure(MeetingsClientException("You are not allowed to disable/enable audio."))
                    }
                }
        }.toResult().flatten()
    }

    override fun getSessionUpdates(mediaConnectionType: StreamType): MeetingsClientResult<Flow<MediaConnection?>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> MediaConnectionFetcher(client).fetchMediaConnection(mediaConnectionType) }
        }.toResult().flatten()
    }

    override fun getLocalUserId(): MeetingsClientResult<String?> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .stopAutomation()
        }.toResult().flatten()
    }

    /**
     * meetingName.value!! throws when no meeting name is set. The outer runCatching catches that
     * throw, so the caller gets a failed result instead of a crash.
     */
    override suspend fun getParticipantCount(): MeetingsClientResult<StateFlow<Int>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> client.meetingsRepository.observeUsers(client.state.meetingName.value!!) }
        }.toResult().flatten()
    }

    override fun getAudioInputFlag(): MeetingsClientResult<StateFlow<Boolean>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> runCatching { client.state.mutedFlow }.toResult() }
        }.toResult().flatten()
    }

    override suspend fun stopAudioInput(): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client ->
                    withContext(Dispatchers.Default) {
                        // Building StopAudioJob does not stop audio by itself. The trailing ()
                        // invokes the job, and that call runs on Dispatchers.Default.
                        StopAudioJob(client)()
                    }
                }
        }.toResult().flatten()
    }

    override suspend fun createAudioInputSession(spec: AudioProcessingSpec): MeetingsClientResult<String?> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .joinConference(spec)
        }.toResult().flatten()
    }

    override fun getVideoInputFlag(): MeetingsClientResult<StateFlow<Boolean>> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { rtcpMeetingsClient -> runCatching { rtcpMeetingsClient.state.videoInputFlag }.toResult() }
        }.toResult().flatten()
    }

    override fun setParticipantRole(userId: String, shareType: ShareContentType): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { rtcpMeetingsClient -> RtcpMeetingsApi(rtcpMeetingsClient).sendShareRequest(userId, shareType) }
        }.toResult().flatten()
    }

}
