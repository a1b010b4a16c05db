/*
 * Sets isTranscribing in the view model's state to the given value, and update keeps every other
 * field unchanged.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update

class TranscriptionStateUpdater(
    private val viewModel: MeetingCommonViewModel,
) { suspend fun updateTranscription(transcribing: Boolean) {
    viewModel.state.update { current ->
        current.copy(
            isTranscribing = transcribing,
        )
    }
} }
