package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.api.AnalyticsLogger
import kotlinx.coroutines.flow.update
import meeting.AudioOutputDevice

class AudioOutputSourceCollector(private val viewModel: MeetingCommonViewModel) {
    suspend fun updateAudioOutputs(list: List<AudioOutputDevice>) {
        viewModel.commonStateFlow.update { currentState ->
            val selectedDevice = list.firstOrNull { it.isActive }
            // This side effect runs inside update, which can retry its lambda when another writer
            // races, so select may run more than once.
            viewModel.audioRouter.select(selectedDevice)
            val lastSelected = currentState.audioOutput
            // Logs only when the category changes, including to or from null.
            if (lastSelected?.category != selectedDevice?.category) {
                AnalyticsLogger.log(
                    "AUDIO_OUTPUT_TYPE",
                    "lastSelectedAudioDevice " + (lastSelected?.category) + " , Current Device " + (selectedDevice?.category)
                )
            }
            currentState.copy(audioOutput = selectedDevice)
        }
    }
}
