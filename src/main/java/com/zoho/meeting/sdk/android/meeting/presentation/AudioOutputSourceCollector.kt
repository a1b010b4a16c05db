package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.api.AnalyticsLogger
import app.meeting.usecase.QuestionObserverById
import kotlinx.coroutines.flow.update
import meeting.AudioOutputDevice

internal class AudioOutputSourceCollector(private val viewModel: MeetingCommonViewModel) {
    suspend fun updateAudioOutputs(list: List<AudioOutputDevice>) {
        viewModel.meetingStateFlow.update { currentState ->
            val selectedDevice = list.firstOrNull { it.isActiveFlag() }
            // This side effect runs inside update, which can retry its lambda when another writer
            // races, so the choice may be applied more than once (the routed device again is no change).
            QuestionObserverById(selectedDevice, viewModel.sessionKey)()
            val lastSelected = currentState.audioOutput
            // Logs only when the category changes, including to or from null.
            if (lastSelected?.getCategoryValue() != selectedDevice?.getCategoryValue()) {
                AnalyticsLogger.log(
                    "AUDIO_OUTPUT_TYPE",
                    "lastSelectedAudioDevice " + (lastSelected?.getCategoryValue()) + " , Current Device " + (selectedDevice?.getCategoryValue())
                )
            }
            currentState.copy(audioOutput = selectedDevice)
        }
    }
}
