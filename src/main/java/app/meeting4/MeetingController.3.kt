package app.meeting4

import app.meeting3.EnableAudioRestrictedNotifierData
import app.meeting3.EnableAudioRestrictedNotifierData.Scope
import app.meeting3.MediaListener
import app.meeting3.MediaTypes
import app.meeting3.MeetingState
import app.meeting3.VideoEncoding
import app.meeting4.SubCategory.START_SCREEN_SHARE
import app.net.Dimensions
import app.streamlog.Logger2
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult
import rtcp.meetings.result.toUnitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MeetingController(
        @JvmField val state: CallState,
        @JvmField val session: MeetingSession,
        @JvmField val repository: MeetingsRepository,
        @JvmField val mediaController: MediaController
) : MeetingsClientApi {

    suspend fun startVideo(dimensions: Dimensions, maxBitrate: MediaTypes.Bitrate?, encoding: VideoEncoding, listener: MediaListener): MeetingsClientResult<Unit> {
        return try {
            // A null meetingInfo skips the restriction check, so video may start before meeting
            // details arrive.
            state.meetingInfo?.run {
                if (isVideoRestricted()) throw MeetingsClientException("Cannot create video track as video has been restricted at conference level.")
            }
            // Presentation is cleared before connecting, so the camera track is not treated as a
            // presentation.
            state.presentation.value = false
            mediaController.connectMedia(
                    dimensions = dimensions, maxBitrate = maxBitrate, encoding = encoding, mediaListener = MediaListenerAdapter(listener),
                    screenShareConfigProvider = { onVideoStopped(listener) },
                    connectionStateChangeListener = { refreshConnectionState() },
                    layeringConfig = buildVideoLayeringConfig(state.meetingInfo?.settings, state.upstreamConfig))
        } catch (e: Throwable) {
            // Any throwable, including the restriction exception above, is returned as a failed
            // result rather than thrown.
            Result.failure<Unit>(e).toResult()
        }
    }

    suspend fun applyVideoCaptureSpec(spec: Dimensions): MeetingsClientResult<Unit> {
        // The current screen-share capture spec is the baseline; without a screen-share track
        // nothing can be changed.
        val streamConfig = mediaController.getVideoCaptureSpec(MediaConnectionMode.SCREEN_SHARE) ?: return MeetingsClientResult.failure(MeetingsClientException("Screen share track is unavailable."))
        // An identical width, height and fps is rejected, so no restart or server update happens
        // for a no-op.
        if (streamConfig.width == spec.width && streamConfig.height == spec.height && streamConfig.fps == spec.fps) return MeetingsClientResult.failure(MeetingsClientException("Trying to apply same video capture spec."))

        // Server stream settings are updated only after the local session restart succeeds; the
        // non-null assertion throws if no conference id is set.
        return mediaController.startAudioSession(dimensions = spec).andThen {
            MeetingApiUtils.toClientResult(repository.updateStreamSettings(conferenceId = state.stateFlow.value!!, width = spec.width, height = spec.height))
        }.toUnitResult()
    }

    suspend fun startScreenShare(dimensions: Dimensions, enableAudio: Boolean): MeetingsClientResult<Unit> {
        logEvent(START_SCREEN_SHARE, ActionStatus.INITIATED)
        // Checks run in a fixed order and each failure is logged through reportFailure before
        // returning, so the first failing rule decides the message.
        if (state.screenShare.value) {
            reportFailure(START_SCREEN_SHARE, MeetingsClientResult.ErrorDetails(message = "Screen sharing already in progress. You need to stop screen share."))
            return MeetingsClientResult.failure(MeetingsClientException("Screen sharing already in progress. You need to stop screen share."))
        }
        if (state.meetingInfo?.isScreenShareBlocked() == true) {
            reportFailure(START_SCREEN_SHARE, MeetingsClientResult.ErrorDetails(message = "Screen sharing has been blocked for this meeting."))
            return MeetingsClientResult.failure(MeetingsClientException("Screen sharing has been blocked for this meeting."))
        }
        if (state.meetingInfo?.isScreenShareRestricted() == true) {
            reportFailure(START_SCREEN_SHARE, MeetingsClientResult.ErrorDetails(message = "You are restricted to share your screen. Need to request permission to screen share."))
            return MeetingsClientResult.failure(MeetingsClientException("You are restricted to share your screen. Need to request permission to screen share."))
        }
        // A null meetingInfo fails here, since only an explicit true allows sharing.
        if (state.meetingInfo?.canShareScreen() != true) {
            reportFailure(START_SCREEN_SHARE, MeetingsClientResult.ErrorDetails(message = "You are not allowed to share your screen."))
            return MeetingsClientResult.failure(MeetingsClientException("You are not allowed to share your screen."))
        }
        // An existing presenter blocks the start unless this user may stop others' shares or the
        // meeting sets restrictOtherStop; the second case is narrowed further below by
        // canTakeOverScreenShare.
        if (state.screenShareOwnerState.value != null && !(state.meetingInfo?.canStopOthersScreenShare() == true || state.meetingInfo?.settings?.restrictOtherStop == true)) {
            reportFailure(START_SCREEN_SHARE, MeetingsClientResult.ErrorDetails(message = "Screen sharing in progress. You are not allowed to stop other's screen share."))
            return MeetingsClientResult.failure(MeetingsClientException("Screen sharing in progress. You are not allowed to stop other's screen share."))
        }

        // The audio choice is stored before the permission checks below, so it is kept even if a
        // later step fails.
        state.enableScreenShareAudio = enableAudio
        val presentationStateParticipantId = state.screenShareOwnerState.value
        if (presentationStateParticipantId != null) {
            val meetingInfo = state.meetingInfo
            // With restrictOtherStop set, no share request is sent; taking over is allowed only
            // for users who can take over, and the start action is then forced.
            if (meetingInfo?.settings?.restrictOtherStop == true) {
                if (meetingInfo?.canTakeOverScreenShare() != true) {
                    return MeetingsClientResult.failure(MeetingsClientException("Screen sharing in progress. You are not allowed to stop other's screen share."))
                }
            } else {
                // Another participant is presenting; request to take over their share first.
                val shareResponse = repository.shareRequest(conferenceId = state.stateFlow.value!!, participantId = presentationStateParticipantId)
                // A failed share request stops the flow before any video session is started, so no
                // local capture is left running.
                if (!shareResponse.isSuccessful) {
                    reportFailure(START_SCREEN_SHARE, MeetingApiUtils.toClientResult(shareResponse).errorOrNull())
                    return MeetingsClientResult.fromError(MeetingApiUtils.toClientResult(shareResponse).errorOrNull()!!)
                }
            }
        }
        // The video session is started before the connection state is checked, so a not-connected
        // meeting still opens the session and then reports failure.
        val videoSessionResult = mediaController.startVideoSession(dimensions = dimensions, isScreenShare = state.meetingInfo?.settings?.screenShareEnabled == true)
        if (videoSessionResult.isSuccess) {
            if (state.connectionState == MeetingState.CONNECTED) {
                // The action is forced only when someone else is presenting, restrictOtherStop is
                // set and this user may take over, matching the path that skipped the share
                // request.
                val restrictOtherStop = state.screenShareOwnerState.value != null
                            && state.meetingInfo?.let { it.settings?.restrictOtherStop == true && it.canTakeOverScreenShare() } == true
                val actionResult = startAction(action = START_SCREEN_SHARE, forced = restrictOtherStop)
                if (actionResult.isSuccess) {
                    return MeetingsClientResult.success()
                }
                reportFailure(START_SCREEN_SHARE, actionResult.errorOrNull())
                return MeetingsClientResult.fromError(actionResult.errorOrNull()!!)
            } else {
                reportFailure(START_SCREEN_SHARE, MeetingsClientResult.ErrorDetails(description = "Meeting not started yet. You need to start or join meeting before starting screen share.", message = null, details = null))
                return MeetingsClientResult.failure(MeetingsClientException("Meeting not started yet. You need to start or join meeting before starting screen share."))
            }
        } else {
            reportFailure(START_SCREEN_SHARE, videoSessionResult.errorOrNull())
            return MeetingsClientResult.fromError(videoSessionResult.errorOrNull()!!)
        }
    }

    suspend fun approveMember(id: String): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canApprove() != true) return MeetingsClientResult.failure(MeetingsClientException("You are not allowed to approve."))
        // A null conference id is returned as a failure instead of throwing.
        val conferenceId = state.stateFlow.value ?: return MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
        return MeetingApiUtils.toClientResult(
                withContext(Dispatchers.IO) {
                    repository.approveMember(conferenceId = conferenceId, userId = id)
                }
        )
    }

    suspend fun unmuteMember(): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.isSilentMember() != true) return MeetingsClientResult.failure(MeetingsClientException("You are not a silent member."))
        val conferenceId = state.stateFlow.value ?: return MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
        return MeetingApiUtils.toClientResult(
                withContext(Dispatchers.IO) {
                    repository.unmuteSilentMember(conferenceId = conferenceId)
                }
        )
    }

    suspend fun cancelRingAll(): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canCancelRingAll() != true) return MeetingsClientResult.failure(MeetingsClientException("You are not allowed to cancel ring all."))
        val conferenceId = state.stateFlow.value ?: return MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
        return MeetingApiUtils.toClientResult(
                withContext(Dispatchers.IO) {
                    repository.cancelRingAll(conferenceId = conferenceId)
                }
        )
    }

    suspend fun requestMediaPermissions(userId: String, mediaPermissions: Map<String, Any>): MeetingsClientResult<Unit> {
        // An empty permission map is rejected before any conference lookup or network call.
        if (mediaPermissions.isEmpty()) return MeetingsClientResult.failure(MeetingsClientException("Media permissions are empty."))
        val conferenceId = state.stateFlow.value ?: return MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
        return MeetingApiUtils.toClientResult(
                withContext(Dispatchers.IO) {
                    repository.updateMediaPermissions(userId = userId, conferenceId = conferenceId, mediaPermissions = mediaPermissions)
                }
        )
    }

    suspend fun updateAudioStatus(enable: Boolean): MeetingsClientResult<Unit> {
        Logger2.logger?.info("RTCPMeetingsRepository", "updateAudioStatus: enable=$enable, remoteAudioStatus=${state.remoteAudioStatus}, " + "meetingsState=${state.connectionState}, " + "enableAudioRestricted=${state.enableAudioRestrictedState.value.first}")
        return runCatching {
            // The restriction notice is raised only when enabling audio after the meeting has left
            // NONE and INITIATED; the local track is not touched in that case.
            if (state.connectionState !in listOf(MeetingState.NONE, MeetingState.INITIATED) && enable && state.enableAudioRestrictedState.value.first) {
                // Scope.ALL takes precedence when audio is restricted for everyone, and
                // restrictedBy then comes from the all-participants state rather than the per-user
                // one.
                val scope = if (state.AudioRestrictedAll.value.first) Scope.ALL else Scope.YOU
                val restrictedBy = when (scope) {
                    Scope.ALL -> state.AudioRestrictedAll.value.second
                    else -> state.enableAudioRestrictedState.value.second
                }
                val restrictedName = state.enableAudioRestrictedState.value.third
                // Throws if participantIdFlow is null; runCatching turns that into a failed
                // result.
                val myDisplayName = state.participantIdFlow.value!!
                val notifierData = EnableAudioRestrictedNotifierData(scope = scope, restrictedBy = restrictedBy, restrictedName = restrictedName, displayName = myDisplayName)
                state.setAudioRestricted(true)
                state.audioRestrictedEvents.value = notifierData
            } else if (!state.enableAudioRestrictedState.value.first || mediaController.hasAudioTrack() && !enable) {
                withContext(Dispatchers.IO) { mediaController.updateAudioStatus(enable) }
            }
        }.toResult()
    }

}
