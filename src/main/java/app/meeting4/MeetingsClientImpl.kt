package app.meeting4

import app.context.MeetingClient
import app.meeting3.MeetingsRemoteConfigs
import app.meeting3.SessionSettings
import app.meeting3.SimulcastProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

// Implements the MeetingClient API by delegating to a MeetingController.
// Each call reports failures as results.
class MeetingsClientImpl : MeetingClient(0) {

    companion object {
        const val PROTOCOL_VERSION = 0
    }

    @JvmField
    var client: MeetingController? = null
    override suspend fun initMeetingSession(
        baseUrl: String,
        token: String,
        meetingId: String,
        userName: String,
        localDataParams: SessionSettings,
        simulcastProfile: SimulcastProfile,
        remoteDataListener: MeetingsRemoteConfigs
    ): MeetingsClientResult<String> {
        // Only the first emitted value is used, and collecting stops after it. flowOn moves the
        // upstream work onto the IO dispatcher, while the caller stays on its own context.
        return runCatching {
            flow(InitMeetingsClientCoroutine(this, localDataParams, remoteDataListener, meetingId, token, baseUrl, userName, simulcastProfile)).flowOn(Dispatchers.IO).first()
        }.toResult()
    }

    override fun setMemberLookupHandler(getUserDisplayNames: (userId: String?, userName: String?) -> FieldsOfMember)
    {
        // The handler is stored without checks. A later call replaces the earlier one.
        memberLookup = getUserDisplayNames
    }

    override suspend fun stopScreenShare(): MeetingsClientResult<Unit> {
        // Each call follows the same pattern. runCatching wraps the returned MeetingsClientResult,
        // toResult wraps it again, and flatten collapses the two levels. Thrown exceptions,
        // including any from orError, and returned Failures both end up as a single Failure.
        return runCatching {
            client.orError().initStateProvider()
        }.toResult().flatten()
    }

    override suspend fun disconnectSession(): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                val meetingConfig = it.state.meetingConfig
                // The permission check comes first, so a caller without permission gets that error
                // even when no share is active. A null meetingConfig counts as not permitted.
                if (meetingConfig != null && meetingConfig.canStopScreenShare()) {
                    if (it.state.activeScreenShare.value == null) {
                        MeetingsClientResult.Failure(MeetingsClientException("There is no screen sharing in progress."))
                    } else {
                        withContext(Dispatchers.IO) {
                            app.meeting4.LoadSuspend()
                        }
                    }
                } else {
                    MeetingsClientResult.Failure(MeetingsClientException("You are not allowed to stop other's screen share."))
                }
            }
        }.toResult().flatten()
    }

    override suspend fun stopRecording(): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                // A true value on mutedFlow is treated as transcription already running and
                // rejected before the config is checked.
                if (it.state.mutedFlow.value) {
                    MeetingsClientResult.Failure(MeetingsClientException("Transcription is already in progress."))
                } else {
                    val meetingConfig = it.state.meetingConfig
                    if (meetingConfig != null && meetingConfig.isTranscriptionEnabled()) {
                        // The labelled return only leaves the runCatching block, so this result
                        // still passes through toResult and flatten like the Failure branches.
                        return@runCatching withContext(Dispatchers.IO) {
                            app.meeting4.ConnectCoroutine()
                        }
                    } else {
                        MeetingsClientResult.Failure(MeetingsClientException("Transcription is not enabled for this meeting."))
                    }
                }
            }
        }.toResult().flatten()
    }

    override fun getParticipantList(): MeetingsClientResult<AttendeeData?> {
        return runCatching {
            GetMeetingData(client.orError()).fetchMeetingData()
        }.toResult().flatten()
    }

    override fun getVideoEnabledFlow(): MeetingsClientResult<Flow<Pair<String, Boolean>>> {
        return runCatching {
            client.orError().let { controller ->
                runCatching {
                    // Each new emission of meetingNameFlow cancels the previous inner flow and
                    // subscribes to a fresh videoEnabledFlow. Downstream then only sees values for
                    // the latest emission.
                    controller.state.meetingNameFlow
                        .flatMapLatest { _ -> controller.videoEnabledFlow() }
                        .flowOn(Dispatchers.IO)
                }.toResult()
            }
        }.toResult().flatten()
    }

    override fun getAudioMutedFlow(): MeetingsClientResult<Flow<Pair<String, Boolean>>> {
        return runCatching {
            client.orError().let {
                // The inner runCatching turns an exception from reading the property into a
                // Failure. The outer one covers a failure from orError.
                runCatching { it.eventTracker.audioMutedFlow }.toResult()
            }
        }.toResult().flatten()
    }

    override fun getScreenShareActiveFlow(): MeetingsClientResult<Flow<Boolean>> {
        return runCatching {
            client.orError().let { controller ->
                runCatching {
                    // Same restart rule as the video flow: each new meetingNameFlow value replaces
                    // the inner screenShareActiveFlow.
                    controller.state.meetingNameFlow
                        .flatMapLatest { _ -> controller.screenShareActiveFlow() }
                        .flowOn(Dispatchers.IO)
                }.toResult()
            }
        }.toResult().flatten()
    }

    override fun getMeetingInfo(): MeetingsClientResult<Flow<MeetingInfo?>> {
        return runCatching {
            client.orError().let {
                runCatching { it.state.pollFlow }.toResult()
            }
        }.toResult().flatten()
    }

    override fun getHostFlag(): MeetingsClientResult<StateFlow<Boolean?>> {
        return runCatching {
            client.orError().let {
                runCatching { it.state.hostFlag }.toResult()
            }
        }.toResult().flatten()
    }

    override fun setVolumeChangeListener(listener: (VolumeChangeCallback) -> Unit): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                RtcpMeetingsListener(it).subscribeListener(listener)
            }
        }.toResult().flatten()

    }

    override suspend fun muteParticipant(participantId: String): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                withContext(Dispatchers.IO) {
                    app.meeting4.AssignSecondaryAdminLambda(participantId)
                }
            }
        }.toResult().flatten()
    }

    override suspend fun muteParticipants(participantIds: List<String>): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().bringToSpotlight(participantIds)
        }.toResult().flatten()
    }

    override fun unmuteAll(): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().unsilence()
        }.toResult().flatten()
    }

    override suspend fun endMeetingForAll(): MeetingsClientResult<Unit> {
        // On success the result of the IO call is returned as is.
        return runCatching<MeetingsClientResult<Unit>> {
            client.orError().let {
                // This return leaves endMeetingForAll itself, so a successful IO result skips
                // toResult and flatten. An exception thrown inside withContext is still caught by
                // runCatching and becomes a Failure.
                return withContext(Dispatchers.IO)
                {
                    app.meeting4.LoadRepositoryCoroutine()
                }
            }
        }.toResult().flatten()
    }

}
