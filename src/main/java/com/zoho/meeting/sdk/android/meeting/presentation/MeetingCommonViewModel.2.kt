package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Intent
import android.media.projection.MediaProjection
import app.meeting.api.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.events.handlers.MeetingHandlerImpl
import app.meeting.usecase.CreateMeetingAction
import app.meeting.usecase.GetPoll
import app.meeting.usecase.MediaStateWorker
import app.meeting.usecase.ObserveMeetingEventsUseCase
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.QuestionObserverById
import app.meeting.usecase.RefreshMeeting
import app.meeting.usecase.ScreenCaptureUseCase
import app.meeting.usecase.StartVideoCapture
import app.meeting.usecase.ToggleWorker
import app.meeting.usecase.VotePollUseCase
import screen.ScreenMode
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.AudioOutput
import meeting.MeetingRestrictions
import meeting.SessionEvent
import meeting.VideoCaptureSpecs
import meeting.result.MeetingResult

internal open class MeetingCommonViewModel constructor(
    private val repository: MeetingRepository
): BaseViewModel() {
	private fun observeHlsRestrictionState() {
		viewModelScope.launch {
			// Collection is tied to viewModelScope and stops when this view model is cleared.
			repository.observeRestrictions().collect(HlsRestrictionCollector())
		}
	}
	private fun startMeetingLauncher(isAudioEnabled: Boolean, isVideoEnabled: Boolean, audioSource: AudioOutput, isAudioOnlyMeeting: Boolean, isFrontCamera: Boolean, meetingNumber: String, meetingPasscode: String) {
		// The meeting number and passcode are not written to this log line.
		AnalyticsLogger.log(AnalyticsLogger.LogLevel.INFO, "ZVP_START_CLICKED", "startMeeting isAudioEnabled - $isAudioEnabled isVideoEnabled - $isVideoEnabled audioSource - $audioSource isAudioOnlyMeeting - $isAudioOnlyMeeting isFrontCamera - $isFrontCamera")
		// Launched in the handler's scope, not viewModelScope, so clearing this view model does
		// not cancel the start sequence.
		MeetingHandlerImpl.instance.coroutineScope.launch {
			RefreshMeeting(repository).execute()
			ToggleWorker(isAudioEnabled, repository).execute()
			QuestionObserverById(audioSource, repository).observeQuestion()
			// Audio-only meetings skip video capture and media state setup entirely.
			if (!isAudioOnlyMeeting) {
				if (isVideoEnabled) {
					StartVideoCapture(VideoCaptureSpecs.defaultSpecs, repository).execute()
					if (!isFrontCamera) {
						ObserveMeetingEventsUseCase(repository).execute()
					}
				}
			}
			if (!isAudioOnlyMeeting) {
				MediaStateWorker(isVideoEnabled, isVideoEnabled, repository).execute()
			}
			// Runs only after every media setup step above has finished, and its result alone
			// picks the session screen or the error screen.
			val startMeetingResult = CreateMeetingAction(meetingNumber, meetingPasscode, repository).execute()
			when (startMeetingResult) {
				is MeetingResult.Success -> {
					repository.emitSessionEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))

				}
				is MeetingResult.Failure -> {
					AnalyticsLogger.logError(
						"ERROR_OCCURRED", "Start Meeting Failure - ${startMeetingResult.error.message}", AnalyticsLogger.Severity.CRITICAL
					)
					repository.emitSessionEvent(SessionEvent.OnSessionScreen(ScreenMode.ERROR_SCREEN))
				}
			}
		}
	}
	private suspend fun fetchLivePollResultCoroutine(pollId: String, pollOptionId: String, showResult: Boolean) {
		val getPollResultUseCase = VotePollUseCase(
			pollId, pollOptionId, pollRepository
		)
		val votePollResp = getPollResultUseCase.vote()
		// The result screen opens only when the vote succeeds and the caller asked for it; a
		// failed vote is dropped silently.
		if (votePollResp is MeetingResult.Success && showResult) {
			openPollResult(pollId)
		}
	}
	private suspend fun startScreenShareCoroutine(intent: Intent, callback: MediaProjection.Callback, videoCaptureSpec: VideoCaptureSpecs) {
		val screenCaptureUseCase = ScreenCaptureUseCase(intent, callback, videoCaptureSpec, repository)
		val screenCaptureResp = screenCaptureUseCase.execute()
		// A failed capture shows a permission error dialog; success needs no further action.
		when(screenCaptureResp) {
			is MeetingResult.Failure -> {
				PermissionDialogAction(R.string.zm_err_message_111207, 0, repository).join()
			}
			is MeetingResult.Success -> {

			}
		}
	}
	private suspend fun fetchPollResultCoroutine(pollId: String, showResult: Boolean) {
		val getPollResultUseCase = GetPoll(
			pollId,
			pollRepository
		)
		val fetchPollResultResp = getPollResultUseCase.execute()
		// A failed fetch opens nothing and reports nothing.
		if (fetchPollResultResp is MeetingResult.Success && showResult) {
			openPollResult(pollId)
		}
	}
	private inner class HlsRestrictionCollector : FlowCollector<MeetingRestrictions> {
		override suspend fun emit(value: MeetingRestrictions) {
			emitRestrictionState(value)
		}
		private fun emitRestrictionState(restrictions: MeetingRestrictions) {
			// Only reactionState is taken from each restrictions update; the other state fields
			// are kept.
			state.update { it.copy(reactionState = restrictions.reactionState) }
		}
	}
	private inner class ViewModelStateCollector : FlowCollector<LiveStreamEvent> {
		override suspend fun emit(value: LiveStreamEvent) {
			emitState(value)
		}
		private fun emitState(value: LiveStreamEvent) {
			onLiveStreamEvent(value)
		}
	}
}
