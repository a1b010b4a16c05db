package meeting

import rtcp.meetings.result.MeetingsClientException
import domain.RTCPMeetingsClientResult
import domain.toClientResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.VideoCapturer
import model.ShareStatus
import model.TrackEventListener
import model.VideoCodec
import model.VideoProcessor
import model.WmsConfiguration

/**
 * A [MeetingsClient] implementation that handles the [MeetingsRepository]
 * and [MeetingRepository] requests and keeps the call state in [CallViewModel].
 */
class MeetingController(
  @JvmField val scope: CoroutineScope,
  @JvmField val state: CallViewModel,
  @JvmField val repository: MeetingRepository,
  @JvmField val repository2: MeetingsRepository,
  @JvmField val mediaController: MediaController
) : MeetingsClient {
  @JvmField
  var wmsConfiguration: WmsConfiguration? = null

  @JvmField
  var mediaPermission: MediaPermission? = null

  override suspend fun replaceVideoTrack(
    capturer: VideoCapturer,
    processorOptions: VideoProcessor.Options,
    codec: VideoCodec,
    listener: TrackEventListener
  ): RTCPMeetingsClientResult<Unit> {
    return runCatching {
      state.meetingInfo?.run {
        // Restriction is checked only when meetingInfo exists; with no meetingInfo the replacement
        // goes ahead.
        if (isVideoRestricted()) {
          throw MeetingsClientException(
            "Cannot replace video track as video has been restricted at conference level."
          )
        }
      }
      // Capture state is cleared before the new track is built, so it stays false if replaceTrack
      // throws.
      state.captureState.value = false
      val streamParams =
        buildStreamParams(
          state.meetingInfo?.videoSettings,
          state.audioSettings
        )
      val hasAudioPermission = mediaController.hasAudioPermission()
      val eventForwarder = TrackEventForwarder(listener)
      mediaController
        .replaceTrack(
          capturer,
          processorOptions,
          codec,
          streamParams,
          hasAudioPermission,
          eventForwarder,
          {
            handleMuteVideo(listener, this@MeetingController)
          },
          {
            handleUnmuteVideo(this@MeetingController)
          }
        )
    }.getOrElse {
      // Any thrown exception, including the restriction error, is turned into a failure result
      // instead of propagating.
      Result.failure<Unit>(it).toClientResult()
    }
  }

  override fun muteAudio(): RTCPMeetingsClientResult<Unit> = applyMediaChange { it.muteAudio() }

  override suspend fun rejectShareRequest(
    reason: String,
    shareStatus: ShareStatus
  ): RTCPMeetingsClientResult<Unit> {
    // Falls through to the "not allowed" failure both when meetingInfo is null and when rejecting
    // is not permitted.
    state.meetingInfo?.run {
      if (canRejectShareRequest()) {
        val response =
          repository2
            .updateShare(
              state.meetingName
                .value!!,
              reason,
              shareStatus
            )
        // The conference is deleted only after updateShare succeeds; the returned result is always
        // the updateShare response, not the delete's.
        if (response.isSuccess()) {
          repository
            .deleteConference(
              state.meetingName.value!!,
              reason,
              shareStatus
            )
        }
        return mapApiResult(response)
      }
    }
    return RTCPMeetingsClientResult.failure(
      MeetingsClientException("You are not allowed to reject share request.")
    )
  }

  override suspend fun approveRequest(userId: String): RTCPMeetingsClientResult<Unit> {
    state.meetingInfo?.run {
      if (canManageRequests()) {
        // Checked only after permission, so a missing conference id is reported in place of the
        // permission error.
        val conferenceId = state.meetingName.value ?: return
          RTCPMeetingsClientResult.failure(
            MeetingsClientException("Conference Id is Null")
          )
        return mapApiResult(
          withContext(Dispatchers.IO) {
            repository2.approveRequest(conferenceId, userId)
          }
        )
      }
    }
    return RTCPMeetingsClientResult.failure(
      MeetingsClientException("You are not allowed to approve.")
    )
  }

  override suspend fun updateUser(userId: String): RTCPMeetingsClientResult<Unit> {
    return runCatching {
      // A null meeting name throws here and becomes a failure through runCatching.
      repository.updateUser(
        state.meetingName
          .value!!,
        userId
      )
    }.toClientResult()
  }

  override suspend fun updateMediaTypes(list: List<String>): RTCPMeetingsClientResult<Unit> {
    return runCatching {
      withContext(Dispatchers.IO) {
        repository.updateMediaTypes(list)
      }
    }.toClientResult()
  }

  override suspend fun getPinAndAccessCode(): RTCPMeetingsClientResult<*> {
    return runCatching {
      val result = mapApiResult(
        repository2
          .fetchPinAccessCode(
            state.meetingName.value!!
          )
      )
      if (result.isSuccess()) {
        val pinAccessCode = result.data()
        // Fails only when both the pin and the access code are missing.
        if (pinAccessCode.pin.isNullOrEmpty() && pinAccessCode.accessCode.isNullOrEmpty()) {
          // Returns from the function directly, so this failure is not wrapped by runCatching.
          return RTCPMeetingsClientResult.failure(
            MeetingsClientException("pin and access code is null or empty!")
          )
        }
        return@runCatching result.withValue(mapPinAccessCode(pinAccessCode))
      }
      // A non-success result from the fetch is passed through unchanged.
      result
    }.getOrElse {
      Result.failure<Unit>(it).toClientResult()
    }
  }

  override suspend fun leaveSilentMode(): RTCPMeetingsClientResult<Unit> {
    state.meetingInfo?.run {
      // Only silent members may leave silent mode; everyone else gets the failure below.
      if (isSilentMember()) {
        val conferenceId = state.meetingName.value ?: return
          RTCPMeetingsClientResult.failure(
            MeetingsClientException("Conference Id is Null")
          )
        return mapApiResult(
          withContext(Dispatchers.IO) {
            repository2.leaveSilentMode(conferenceId)
          }
        )
      }
    }
    return RTCPMeetingsClientResult.failure(
      MeetingsClientException("You are not a silent member.")
    )
  }

  override fun unmuteAudio(): RTCPMeetingsClientResult<Unit> = applyMediaChange { it.unmuteAudio() }

  override suspend fun dispose(notifyServer: Boolean): RTCPMeetingsClientResult<Unit> {
    return runCatching {
      // Cancels the scope first so refresh jobs launched on it stop before media and permissions
      // are released.
      scope.cancel()
      mediaController.release()
      mediaPermission?.release()
      // Disconnects from WMS only when both the address and the callback are known.
      state.meetingInfo?.also { config ->
        config.serverAddress?.also { serverAddress ->
          wmsConfiguration?.disconnect?.also {
            it(serverAddress)
          } ?: log(
            message = "dispose: no configurations, skipping WMS disconnect"
          )
        } ?: log(
          message = "dispose: no configurations, skipping WMS disconnect"
        )
      } ?: log(
        message = "dispose: no configurations, skipping WMS disconnect"
      )
      // Runs in NonCancellable because scope was cancelled above; without it leaving the
      // conference could be skipped when the caller is cancelled too.
      withContext(NonCancellable) {
        repository.leaveConference(notifyServer)
      }
    }.toClientResult()
  }

  override fun stopVideo(): RTCPMeetingsClientResult<Unit> = applyMediaChange { it.stopVideo() }

  override fun refresh(
    operation: MeetingOperation,
    force: Boolean
  ): RTCPMeetingsClientResult<Unit> {
    return kotlin.runCatching {
      with(state) {
        // Only one refresh runs at a time: a new call cancels the previous job before launching,
        // so the newest operation wins.
        refreshJob?.run {
          cancel()
        }
        refreshJob =
          scope.launch(jobContext) {
            repository2.load(operation, force)
          }
        // Returns Unit explicitly so runCatching yields Result<Unit> rather than the Job.
        Unit
      }
    }.toClientResult()
  }

  override suspend fun removeFromSpotlight(userId: String): RTCPMeetingsClientResult<Unit> {
    state.meetingInfo?.run {
      if (canManageSpotlight()) {
        return mapApiResult(
          withContext(Dispatchers.IO) {
            repository2.removeFromSpotlight(userId)
          }
        ).apply {
          if (!isSuccess()) {
            // Reached only on a non-success result, where errorOrNull is cast to Error; a
            // different error type would throw here.
            val error = errorOrNull() as RTCPMeetingsClientResult.Error
            reportError(
              MeetingOperation.REMOVE_FROM_SPOTLIGHT,
              error
            )
            error.toString()
          }
        }
      }
    }
    return RTCPMeetingsClientResult.failure(
      MeetingsClientException("You are not allowed to remove from spotlight.")
    )
  }

  override suspend fun rejectRequests(): RTCPMeetingsClientResult<Unit> {
    state.meetingInfo?.run {
      if (canManageRequests()) {
        return state.meetingName.value?.let { conferenceId ->
          withContext(Dispatchers.IO) {
            mapApiResult(repository2.rejectRequests(conferenceId))
          }
        } ?: RTCPMeetingsClientResult.failure(
          MeetingsClientException("Conference Id is Null")
        )
      }
    }
    return RTCPMeetingsClientResult.failure(
      MeetingsClientException("You are not allowed to reject.")
    )
  }

  override fun startVideo(): RTCPMeetingsClientResult<Unit> = applyMediaChange { it.startVideo() }

  override suspend fun sendRequest(userId: String): RTCPMeetingsClientResult<Unit> {
    return mapApiResult(
      withContext(Dispatchers.IO) {
        repository2.sendRequest(userId)
      }
    )
  }
}
