/*
 * For each emitted preference, meeting info is fetched first when live transcription is enabled,
 * and then the preference is stored in the meeting state.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.MeetingInfoUseCase
import kotlinx.coroutines.flow.update
import meeting.RtcpMeetingPreference

internal class MeetingPreferenceCollector(
    private val viewModel: MeetingCommonViewModel,
) : kotlinx.coroutines.flow.FlowCollector<RtcpMeetingPreference> {
    override suspend fun emit(value: RtcpMeetingPreference) {
        // The == true check treats a null flag as disabled.
        if (value.isLiveTranscriptEnabled == true)
            with(this@MeetingPreferenceCollector.viewModel) {
                MeetingInfoUseCase(this.sessionKey).fetchMeetingInfo()
            }
        viewModel.meetingStateFlow.update { it.copy(meetingPreference = value) }
    } }
