/*
 * Writes the active speaker into shared meeting state and sets the banner flag: it is true only
 * when that member is speaking and their userId, after stripAsSuffix, is absent from speakerIds.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update
import meeting.MeetingMember
import app.meeting.repository.stripAsSuffix

internal class ActiveSpeakerCombiner(private val viewModel: MeetingCommonViewModel) {
    suspend fun combine(activeSpeaker: MeetingMember?, speakerIds: List<String>) {
        viewModel.meetingStateFlow.update { currentState ->
            currentState.copy(
                activeSpeaker = activeSpeaker,
                showActiveSpeakerBanner = (activeSpeaker?.speaking == true) && !speakerIds.contains(stripAsSuffix(activeSpeaker.userId))
            )
        }
    }
}
