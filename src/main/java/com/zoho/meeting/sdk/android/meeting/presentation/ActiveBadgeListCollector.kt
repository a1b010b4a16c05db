/*
 * Replaces the meeting state's active badge set with each set it receives, using an atomic update
 * of the shared state flow.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.components.ActiveBadge
import kotlinx.coroutines.flow.update

internal class ActiveBadgeListCollector(private val viewModel: MeetingCommonViewModel) {
    suspend fun invoke(badges: Set<ActiveBadge>) {
        viewModel.meetingStateFlow.update { it.copy(activeBadgeList = badges) }
    }
}
