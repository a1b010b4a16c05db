/*
 * Handles meeting client calls by checking call state held in a view model, handing video track
 * replacement to a media controller and reloading meeting data on a coroutine scope. Both calls
 * turn thrown exceptions into client results. Track replacement runs inside the caller's
 * coroutine. Refresh starts a background job and stores it on the shared state, so a newer refresh
 * cancels the one still running.
 */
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
    // On success the result of replaceTrack is returned as is; any exception thrown in the block,
    // including the restriction check, becomes a failed client result.
    return runCatching {
      // With no meeting info the restriction check is skipped and replacement goes ahead.
      state.meetingInfo?.run {
        if (isVideoRestricted()) {
          throw MeetingsClientException(
            "Cannot replace video track as video has been restricted at conference level."
          )
        }
      }
      // Capture state is cleared before the new track is built and stays false if a later step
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
      Result.failure<Unit>(it).toClientResult()
    }
  }

  override fun refresh(
    operation: MeetingOperation,
    force: Boolean
  ): RTCPMeetingsClientResult<Unit> {
    return kotlin.runCatching {
      with(state) {
        // Cancels any earlier refresh so only the latest load keeps running; the new job is stored
        // so the next call can cancel it.
        refreshJob?.run {
          cancel()
        }
        refreshJob =
          scope.launch(jobContext) {
            repository2.load(operation, force)
          }
        // The explicit Unit gives runCatching a Result<Unit>. Only cancelling or launching can
        // fail here; errors from load occur later inside the job and never reach this result.
        Unit
      }
    }.toClientResult()
  }

}
