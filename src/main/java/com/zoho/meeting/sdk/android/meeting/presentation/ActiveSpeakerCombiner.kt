package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update
import meeting.MeetingMember
import repository.stripAsSuffix

class ActiveSpeakerCombiner(private val viewModel: MeetingCommonViewModel) {
    suspend fun combine(activeSpeaker: MeetingMember?, speakerIds: List<String>) {
        viewModel.commonStateFlow.update { currentState ->
            currentState.copy(
                activeSpeaker = activeSpeaker,
                showActiveSpeakerBadge = (activeSpeaker?.speaking == true) && !speakerIds.contains(activeSpeaker.userId.stripAsSuffix())
            )
        }
    }
}
