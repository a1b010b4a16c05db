/*
 * Maps each presentation action from the in-session screen either to a change in the view model's
 * state flows or to a use case built on the shared repository. Local layout state is changed in
 * place through MutableStateFlow.update. This covers the self small-view flag, the sidebar index,
 * the sidebar item size and the whiteboard consent flag. Meeting-level effects go through newly
 * created use case objects or repository.dispatchEvent. Several branches first record an analytics
 * event with dispatchEvent and then perform the effect.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.schedule.AnalyticsEvent
import app.meeting.action.BottomSheetState
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.flow.update
import meeting.SessionEvent
import app.autojoin.Visibility
import app.meeting.usecase.BottomSheetShower
import app.meeting.usecase.MeetingEventSource
import app.meeting.usecase.MeetingTypeUpdater
import app.autojoin.ScaleMode
import app.meeting3.VideoSubscription
import app.meeting.usecase.EndMeetingUseCase
import app.meeting.usecase.HandRaiseState
import app.meeting.usecase.QuestionObserverById
import app.meeting.usecase.PerformMeetingAction
import app.meeting.usecase.ToggleRecordingAction

/**
 * Flips isSelfInSmallView from its current value inside update, so two calls restore the starting
 * state; both the toggle action and the participant options sheet callback share it.
 */
private fun MeetingInSessionViewModel.toggleFlag() {
    toolBarStateMutable.update {
        it.copy(isSelfInSmallView = !it.isSelfInSmallView)
    }
}

internal suspend fun MeetingInSessionViewModel.handleInSessionAction(action: PresentationAction) {
    when (action) {
        PresentationAction.ToggleToolbar -> toggleToolBar()

        PresentationAction.LeaveMeeting -> {

            EndMeetingUseCase(repository).endMeeting()
            MeetingEventSource(repository).getEvents()
        }

        PresentationAction.ToggleFaceToFaceVideo -> {
            toggleFlag()
        }

        is PresentationAction.LowerHand -> {
            // A self member always lowers their own hand; lowering another member's hand needs an
            // admin role, otherwise the action is null and nothing is sent.
            val lowerHandAction = if (action.member.isSelf) {
                HandRaiseState.LowerSelfHand
            } else {
                if (screenShareMemberState.value.selfRole.isAdmin()) {
                    HandRaiseState.LowerHand(action.member.userId)
                } else {
                    null
                }
            }
            lowerHandAction?.let { PerformMeetingAction(it, repository).invoke() }
        }

        PresentationAction.CloseActivity -> {
            EndMeetingUseCase(repository).endMeeting()
            return
        }

        is PresentationAction.AudioOutputChanged -> {
            QuestionObserverById(
                question = action.audioOutputDevice,
                meetingRepository = repository
            )()
        }

        is PresentationAction.ShowParticipantOptionsBottomSheet -> {
            // The sheet gets its own toggleFlag callback, so choosing face-to-face there flips the
            // same isSelfInSmallView flag as ToggleFaceToFaceVideo.
            BottomSheetShower(
                bottomSheet = BottomSheetState.MoreOptionBottom(
                    userId = action.userId,
                    toggleFaceToFaceVideo = { toggleFlag() }
                ),
                meetingRepository = repository
            )()
        }

        is PresentationAction.UpdateSideBarVisibleIndex -> {
            toolBarStateMutable.update {
                it.copy(sideBarCurrentVisibleIndex = action.index)
            }
        }

        PresentationAction.StopSelfScreenShare -> {
            ToggleRecordingAction(meetingRepository = repository).invoke()
        }

        is PresentationAction.UpdateScalingType -> MeetingTypeUpdater(repository).updateType(if (action.member.scaleType == ScaleMode.FILL) ScaleMode.FIT else ScaleMode.FILL)

        PresentationAction.StartToolBarVisibilityJob -> {
            startToolBarVisibilityJob()
        }

        PresentationAction.ShowToolBar -> {
            // Only shows: if the toolbar is already VISIBLE nothing happens, so unlike
            // ToggleToolbar this action never hides it.
            if (toolBarState.value.toolBarState != Visibility.VISIBLE) {
                toggleToolBar()
            }
        }

        // The grid's visible tiles: their members' videos are subscribed (each given one of the downstream's grid streams).
        is PresentationAction.OnVisibleGridsChanged -> {
            repository.updateVideoSubscriptions(action.userIds.map { VideoSubscription(it) })
        }

        is PresentationAction.ResetToTiledLayout -> {
            dispatchEvent(AnalyticsEvent.LAYOUT_VIEW_CHANGE_TAPPED)
            repository.dispatchEvent(SessionEvent.ResetLayout)
        }

        is PresentationAction.UnPinMemberSpec -> {
            dispatchEvent(AnalyticsEvent.UNPIN_OPTION_TAPPED )
            onUpdateShareMaterialMember(action.member)
        }

        is PresentationAction.ToggleExpandCollapse -> {
            // Switches sideBarSubItemSize between 160 and 0: 160 becomes 0 and logs MINIMISE,
            // while any other value becomes 160 and logs MAXIMISE. The event is sent from inside
            // the update lambda, which MutableStateFlow.update reruns if the state changes
            // concurrently, so it fires once per attempt.
            menuStateMutable.update {
                dispatchEvent(
                    if (it.sideBarSubItemSize == 160) {
                        AnalyticsEvent.MINIMISE_BUTTON_TAPPED
                    } else {
                        AnalyticsEvent.MAXIMISE_BUTTON_TAPPED
                    }
                )
                it.copy(
                    sideBarSubItemSize = if (it.sideBarSubItemSize == 160) {
                        0
                    } else {
                        160
                    }
                )
            }
        }

        is PresentationAction.AcceptWhiteBoardViewOnlyConsent -> {
            // Consent is accepted with the meeting handler first, then the prompt that
            // shareMaterialMemberCollector raised for a whiteboard share is hidden.
            MeetingHandlerImpl.instance.acceptWhiteBoardConsent()
            menuStateMutable.update { it.copy(showWhiteBoardViewOnlyConsent = false) }
        }
    }
}
