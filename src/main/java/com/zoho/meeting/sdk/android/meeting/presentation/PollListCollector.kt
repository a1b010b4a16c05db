/*
 * Replaces the poll list in shared meeting state with each list it receives, atomically.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update
import poll.PollDetail

internal class PollListCollector(private val viewModel: MeetingCommonViewModel) {
    suspend fun updatePollList(list: List<PollDetail>) {
        viewModel.meetingStateFlow.update { it.copy(pollsList = list) }
    }
}
