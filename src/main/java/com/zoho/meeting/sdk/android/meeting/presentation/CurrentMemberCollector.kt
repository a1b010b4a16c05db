/*
 * Collects the current member and writes it and its role into meetingStateFlow on every emission.
 * It notifies the view model only when the role changes.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.MeetingMember
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CurrentMemberCollector(
    private val viewModel: MeetingCommonViewModel
) : FlowCollector<MeetingMember> {

    override suspend fun emit(value: MeetingMember) {
        // The callback fires only while currentRole is null or differs from the new role, so the
        // same role emitted twice notifies once.
        if (viewModel.currentRole == null || viewModel.currentRole != value.role) {
            viewModel.currentRole = value.role
            viewModel.onCurrentMemberChanged(value)
        }

        viewModel.meetingStateFlow.update { currentState ->
            currentState.copy(currentMember = value, selfRole = value.role)
        }
    }
}
