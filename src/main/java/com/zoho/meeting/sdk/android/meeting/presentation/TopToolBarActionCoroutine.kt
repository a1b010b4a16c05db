/*
 * Runs a single top toolbar action against the view model's repository, building each use case
 * fresh per call. Audio output logs an analytics event and then opens the audio bottom sheet;
 * camera flip logs its event and then invokes the meeting-events use case; stop sharing ends
 * sharing; show toolbar starts the visibility job.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.schedule.AnalyticsEvent
import app.meeting.action.BottomSheetState
import beltara.ToolBarAction
import app.meeting.usecase.BottomSheetShower
import app.meeting.usecase.ObserveMeetingEventsUseCase
import app.meeting.usecase.StopSharingUseCase

internal class TopToolBarActionCoroutine(
    private val action: ToolBarAction,
    private val viewModel: MeetingInSessionViewModel
) {

    suspend fun invokeSuspend(){
            if (action == ToolBarAction.AudioOutput) {
                viewModel.dispatchEvent(AnalyticsEvent.AUDIO_OUTPUT_TAPPED)
                BottomSheetShower(BottomSheetState.AudioBottomSheet, meetingRepository = viewModel.repository)()

            } else if (action == ToolBarAction.StopSharing) {
                StopSharingUseCase(meetingRepository = viewModel.repository).stopSharing()
            } else if (action == ToolBarAction.CameraFlip) {
                viewModel.dispatchEvent(AnalyticsEvent.CAMERA_FLIP_CLICKED)
                ObserveMeetingEventsUseCase(meetingRepository = viewModel.repository).invoke()
            } else if (action == ToolBarAction.ShowToolBar) {
                viewModel.invokeStartToolBarVisibilityJob()
            } else {
                // Any other ToolBarAction is rejected at runtime, so a new action needs its own
                // branch here.
                throw NoWhenBranchMatchedException()
            }
        }
}
