/*
 * Stores a meeting title in shared state, skipping null or empty titles so the previous title is
 * kept.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update

internal class MeetingTitleCollector(private val viewModel: MeetingCommonViewModel) {
    suspend fun updateTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            viewModel.meetingStateFlow.update { it.copy(meetingTitle = title) }
        }
    }
}
