/*
 * Routes each toolbar action from the in-session screen. Most branches log an analytics event and
 * then do one of three things: change meetingUiStateMutable directly, build a use case on the
 * shared repository and invoke it, or post a SessionEvent through the repository. Admin role and
 * participant count decide which leave dialog appears, and the multi-chat setting decides whether
 * chat opens a popup first. Emoji sending is handed to a background coroutine running
 * toolBarDeferredAction, so this handler does not wait for it.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.schedule.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.meeting.action.BottomSheetState
import chat.ChatOption
import meeting.dialog.MeetingDialog
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.MediaType2
import meeting.SessionEvent
import app.meeting.toolbar.ToolBarAction
import app.meeting.usecase.AppSettingsOpener
import app.meeting.usecase.BottomSheetShower
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.HandLowerer
import app.meeting.usecase.HandRaiseState
import app.meeting.usecase.MeetingDialogShower
import app.meeting.usecase.ParticipantCountProvider
import app.meeting.usecase.SheetDismisser
import app.meeting.usecase.PerformMeetingAction
import app.meeting.usecase.ToggleRecordingAction
import screen.ScreenMode

internal suspend fun MeetingInSessionViewModel.onToolBarAction(action: ToolBarAction) {
    when (action) {
        is ToolBarAction.LeaveMeetingClicked -> {
            dispatchEvent(AnalyticsEvent.LEAVE_MEETING_CLICKED)

            // Admins get the end meeting dialog, with the leave option only when more than one
            // participant is present: 2 participants give showLeaveMeeting true, while a lone
            // admin gets false. Others see the post-redirection sheet when a redirect URL is
            // given, else the plain exit dialog.
            if (screenShareMemberState.value.selfRole.isAdmin()) {
                DialogOpener(
                    dialog = MeetingDialog.EndMeetingDialog(
                        showLeaveMeeting = ParticipantCountProvider(repository).getParticipantCount() > 1
                    ),
                    meetingRepository = repository
                )()
            } else {

                // Both null and an empty string fall through to ExitDialog, so orEmpty below only
                // ever sees a non-empty URL; the sheet is marked as the session not having ended.
                if (action.redirectUrl.isNullOrEmpty().not()) {
                    BottomSheetShower(
                        bottomSheet = BottomSheetState.PostRedirectionBottomSheet(
                            isSessionEnded = false,
                            url = action.redirectUrl.orEmpty()
                        ),
                        meetingRepository = repository
                    )()
                } else {
                    DialogOpener(MeetingDialog.ExitDialog, repository)()
                }
            }
        }

        is ToolBarAction.CheckPermissionAndChangeAudioState -> {
            // The analytics event follows isMute, where true logs the mute event, and
            // MeetingDialogShower then receives the same flag with the audio media type.
            dispatchEvent(
                if (action.isMute) {
                    AnalyticsEvent.AUDIO_MUTE_VIA_SESSION_SCREEN
                } else {
                    AnalyticsEvent.AUDIO_UNMUTE_VIA_SESSION_SCREEN
                }
            )
            MeetingDialogShower(action.isMute, action.context, MediaType2.AUDIO, null, repository).show()
        }

        is ToolBarAction.CheckPermissionAndChangeVideoState -> {
            // Same flow as the audio case, with MediaType2.VIDEO and the video events.
            dispatchEvent(
                if (action.isMute) {
                    AnalyticsEvent.VIDEO_MUTE_VIA_SESSION_SCREEN
                } else {
                    AnalyticsEvent.VIDEO_UNMUTE_VIA_SESSION_SCREEN
                }
            )
            MeetingDialogShower(action.isMute, action.context, MediaType2.VIDEO, null, repository).show()
        }

        ToolBarAction.InitialToolBarAnimationShown -> {
            // Clears the flag once the screen reports the animation as shown.
            meetingUiStateMutable.update { it.copy(showInitialToolbarAnimation = false) }
        }

        // --- Chat ---
        ToolBarAction.OnChatClicked -> {
            // With multi-chat allowed, the tap only opens the chat option popup; otherwise the
            // analytics event and SheetDismisser run at once without a chat option.
            if (MeetingHandlerImpl.get().multiChatAllowed) {
                meetingUiStateMutable.update { state ->
                    state.copy(
                        chatOptionMenu = state.chatOptionMenu.copy(showPopup = true)
                    )
                }
            } else {
                dispatchEvent(AnalyticsEvent.CHAT_BUTTON_TAPPED)
                SheetDismisser(meetingRepository = repository)()
            }
        }

        ToolBarAction.DismissChatMenu -> {
            clearHandState()
        }

        is ToolBarAction.OnChatMenuClicked -> {
            clearHandState()
            // A guest chat choice maps to EVERYONE_CHAT and anything else to ORGANIZER_CHAT, after
            // the hand state is cleared.
            val chatOption =
                if (action.isGuestChat) ChatOption.EVERYONE_CHAT else ChatOption.ORGANIZER_CHAT
            dispatchEvent(AnalyticsEvent.CHAT_BUTTON_TAPPED)
            SheetDismisser(chatOption, repository)()
        }

        ToolBarAction.OnParticipantsClicked -> {
            dispatchEvent(AnalyticsEvent.PARTICIPANT_ICON_TAPPED)
            // The page's participants route (ScreenKeys.PARTICIPANT_SCREEN): the session screen's participants page.
            repository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.PARTICIPANTS_SCREEN))
        }

        ToolBarAction.OnQAClicked -> {
            HandLowerer(repository)()
        }

        ToolBarAction.OnPollsClicked -> {
            repository.dispatchEvent(SessionEvent.OnPollsClicked)
        }

        ToolBarAction.OnMoreOptionClicked -> {
            dispatchEvent(AnalyticsEvent.MORE_ICON_TAPPED)
            BottomSheetShower(
                bottomSheet = BottomSheetState.SessionMoreOptionBottom,
                meetingRepository = repository
            )()
        }

        ToolBarAction.EmojiReactionClicked -> {
            BottomSheetShower(
                bottomSheet = BottomSheetState.EmojiReactionBottomSheet,
                meetingRepository = repository
            )()
        }

        is ToolBarAction.SendEmojiReaction -> {
            // Launched in viewModelScope on Dispatchers.Default, so the send runs apart from the
            // caller and is cancelled together with the view model.
            viewModelScope.launch(Dispatchers.Default) {
                toolBarDeferredAction(action)
            }
        }

        is ToolBarAction.ShowInteractionDropDownMenu -> {
            meetingUiStateMutable.update {
                it.copy(showInteractionDropDownMenu = action.show)
            }
            // Also clears any long-pressed emoji by posting null, whether the menu is being shown
            // or hidden.
            repository.dispatchEvent(SessionEvent.UpdateLongPressedEmoji(null))
        }

        is ToolBarAction.StartScreenShare -> {
            dispatchEvent(AnalyticsEvent.SS_START_CLICKED)
            AppSettingsOpener(action.context, repository).openAppSettings()
            // The session screen asks the system for the capture (SessionEventCollector); the share starts with its consent.
            repository.dispatchEvent(SessionEvent.RequestPermissionAndStartSS())
        }

        ToolBarAction.StopScreenShare -> {
            dispatchEvent(AnalyticsEvent.SS_STOP_CLICKED)
            ToggleRecordingAction(meetingRepository = repository).invoke()
        }

        ToolBarAction.StartToolBarVisibilityJob -> {
            startToolBarVisibilityJob()
        }

        is ToolBarAction.ToggleHandState -> {
            // Only RaiseSelfHand logs SELF_HAND_RAISED; every other hand state logs
            // SELF_LOWERED_HAND before the action is performed.
            dispatchEvent(
                if (action.handAction is HandRaiseState.RaiseSelfHand) {
                    AnalyticsEvent.SELF_HAND_RAISED
                } else {
                    AnalyticsEvent.SELF_LOWERED_HAND
                }
            )

            PerformMeetingAction(action.handAction, repository).invoke()
        }
    }
}
