package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.lifecycle.viewModelScope
import app.event.MeetingEvent
import app.events.handlers.MeetingHandlerImpl
import app.meeting.action.BottomSheetState
import meeting.result.MeetingResult
import screen.ScreenMode
import app.session.model.KnockingParticipant
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.SessionEvent
import meeting.MeetingRestrictions
import meeting.dialog.MeetingAction
import app.meeting.usecase.BottomSheetPresenter
import app.meeting.usecase.BottomSheetShower
import usecase.SwitchAudioAction
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.PollResultLoader
import app.meeting.usecase.StartMeeting
import app.meeting.usecase.ToggleRecordingAction
import app.meeting.usecase.ToggleVideoAction
import app.meeting.usecase.WmsDataAction

class MeetingCommonViewModel {

    private class KnockListCollector(
        private val viewModel: MeetingCommonViewModel,
    ) : FlowCollector<List<KnockingParticipant>> {
        override suspend fun emit(value: List<KnockingParticipant>) {
            if (viewModel.stateFlow.value.selfRole.isAdmin()) {
                // Only an admin's state gets the knock list; for other roles every emission is
                // dropped and the stored list stays unchanged.
                val previousKnockList = viewModel.stateFlow.value.knockList
                viewModel.stateFlow.update {
                    it.copy(knockList = value)
                }

                // An empty list runs the knocking-list presenter on the main dispatcher, launched
                // in viewModelScope rather than in this collector's context.
                if (value.isEmpty()) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        BottomSheetPresenter(
                            BottomSheetState.KnockingParticipantListBottomSheet,
                            viewModel.meetingController,
                        ).execute()
                    }
                } else if (previousKnockList.size != value.size) {
                    // The number of knocking participants changed, so show the list sheet again
                    BottomSheetShower(
                        BottomSheetState.KnockingParticipantListBottomSheet,
                        true,
                        viewModel.meetingController,
                    ).showBottomSheet()
                }
            }
        }
    }

    private class ScreenShareBlockedCollector(
        private val viewModel: MeetingCommonViewModel,
    ) : FlowCollector<MeetingRestrictions> {
        override suspend fun emit(value: MeetingRestrictions) {
            // A dialog appears only when the host's block flag differs from the stored one, so
            // repeated identical emissions stay silent.
            if (value.isScreenShareBlockedByHost != viewModel.stateFlow.value.isScreenShareBlocked) {
                val dialogTitle = if (value.isScreenShareBlockedByHost) {
                    R.string.skd_meeting_screen_share_blocked_by_host_text
                } else {
                    R.string.skd_meeting_screen_share_unblocked_by_host_text
                }
                PermissionDialogAction(dialogTitle, 0, viewModel.meetingController).execute()
            }
            // This runs even when nothing changed, and must come after the comparison above, or
            // the change would never be detected.
            viewModel.stateFlow.update {
                it.copy(isScreenShareBlocked = value.isScreenShareBlockedByHost)
            }
        }
    }

    private suspend fun dialogActionCoroutine(action: MeetingAction.ConnectToInternetAudio) {
        if (action.switchFromPhoneToInternetAudio) {
            SwitchAudioAction(meetingController).invoke()
        } else {
            StartMeeting(
                action.context,
                action.enableAudio,
                meetingController,
            ).invoke()
        }
    }

    private suspend fun stopScreenShareCoroutine(isRecording: Boolean) {
        ToggleRecordingAction(isRecording, meetingController).invoke()
    }

    private suspend fun singlePollCoroutine(pollId: String, optionId: String) {
        val pollLoader = PollResultLoader(pollId, optionId, pollRepository)
        val pollResult = pollLoader.load()
        // A null result and a failure both end quietly; the poll is shown only on success.
        if (pollResult != null) {
            when (pollResult) {
                is MeetingResult.Failure -> {}
                is MeetingResult.Success -> {
                    showPoll(pollId)
                }
            }
        }
    }

    private suspend fun dialogActionStopCoroutine(action: MeetingAction.ChangeSSPreference) {
        if (action.terminateCurrentSS) {
            terminateScreenShare()
        }
        // The requested video state is the opposite of the current one, read after any screen
        // share has been terminated.
        val result = ToggleVideoAction(!audioVideoStateFlow.value.isVideoEnabled, meetingController).invoke()

        when (result) {
            is MeetingResult.Failure -> {
                PermissionDialogAction(
                    R.string.skd_meeting_video_toggle_failed_text,
                    0,
                    meetingController,
                ).execute()
            }

            is MeetingResult.Success -> {}
        }
    }

    private suspend fun switchToLiveStreamingCoroutine(action: MeetingEvent) {
        // The cast throws ClassCastException for any event other than ZvpToHls.
        val result = WmsDataAction(action as MeetingEvent.ZvpToHls, meetingController).invoke()

        when (result) {
            is MeetingResult.Failure -> {
                // A failed switch moves the session to the error screen, with no retry here.
                meetingController.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.ERROR_SCREEN))
            }

            is MeetingResult.Success -> {}
        }
    }

    private suspend fun joinLiveStreamingCoroutine(isHlsEvent: Boolean) {
        // The screen switch is dispatched before the join message, so for HLS events the
        // in-session screen is requested first.
        if (isHlsEvent) {
            meetingController.dispatchEvent(
                SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN),
            )
        }
        val joinMessage = MeetingHandlerImpl.joinMessage()
        meetingController.sendMessage(joinMessage)
    }
}
