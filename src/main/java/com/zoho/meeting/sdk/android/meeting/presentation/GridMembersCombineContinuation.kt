/*
 * Rebuilds the grid on a background coroutine from the current member list and optional dedicated
 * members, then writes the banner size, member order, layout and pinned participant into the view
 * model's meeting state.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import meeting.MeetingMember
import meeting.SessionLayoutType

internal class GridMembersCombineContinuation(private val viewModel: MeetingCommonViewModel) {
    fun createContinuation(
        meetingMembers: List<MeetingMember>,
        dedicatedMember: MeetingMember?,
        specificDedicatedMember: MeetingMember?
    ) = viewModel.viewModelScope.launch(Dispatchers.Default) {
        when {
            // The count uses meetingMembers before any dedicated member is added, so for example
            // two members plus a dedicated one keep the banner small.
            meetingMembers.size >= 3 -> if (!viewModel.meetingStateFlow.value.increaseTopBannerSize) viewModel.meetingStateFlow.update { it.copy(increaseTopBannerSize = true) }
            else -> viewModel.meetingStateFlow.update { it.copy(increaseTopBannerSize = false) }
        }

        // A dedicated member, if any, is placed ahead of the grid members.
        val members = when {
            // The specific dedicated member wins over the dedicated member (the state keeps neither).
            specificDedicatedMember != null -> listOf(specificDedicatedMember) + meetingMembers
            // For example, members [A, B] with dedicated D give [D, A, B].
            dedicatedMember != null -> listOf(dedicatedMember) + meetingMembers
            else -> meetingMembers
        }

        // The new layout is derived from the current layout and the combined list.
        val layout = SessionLayoutType.resolveLayout(viewModel.meetingStateFlow.value.currentLayout, members)
        // The first pinned member in the combined order wins, so a pinned dedicated member beats a
        // pinned grid member; null if none.
        val pinnedMember = members.firstOrNull { it.isPinned }
        // All three fields go in one update, so observers never see members and layout out of
        // step.
        viewModel.meetingStateFlow.update { it.copy(gridMembers = members, currentLayout = layout, pinnedParticipant = pinnedMember) }
    }
}
