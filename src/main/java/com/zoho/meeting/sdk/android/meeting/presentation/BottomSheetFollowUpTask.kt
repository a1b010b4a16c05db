/*
 * Handles an audio output change in two steps, both keyed by the view model's session key: it
 * first runs QuestionObserverById with the chosen device, then opens the audio bottom sheet.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.action.BottomSheetState
import app.meeting.action.MeetingAction
import app.meeting.usecase.BottomSheetShower
import app.meeting.usecase.QuestionObserverById

internal class BottomSheetFollowUpTask(
    private val action: MeetingAction,
    private val viewModel: MeetingCommonViewModel
) {
    operator fun invoke() {
        // The cast throws unless the action is ChangeAudioOutputDeviceType.
        QuestionObserverById(
            (action as MeetingAction.ChangeAudioOutputDeviceType).audioOutputDevice,
            viewModel.sessionKey
        )()
        BottomSheetShower(BottomSheetState.AudioBottomSheet, meetingRepository = viewModel.sessionKey)()
    }
}
