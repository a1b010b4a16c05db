package com.zoho.meeting.sdk.android.meeting.presentation

import com.zoho.meeting.sdk.android.meeting.presentation.Participant.ParticipantScreenAction
import com.zoho.meeting.sdk.android.meeting.presentation.Participant.ParticipantScreenViewModel

/**
 * Forwards participant screen actions to the participant screen view model.
 */
private class ParticipantScreenActionReference(
    private val viewModel: ParticipantScreenViewModel,
) : (ParticipantScreenAction) -> Unit {
    /**
     * Screen actions use onParticipantScreenAction; toolbar actions use a separate handler on the
     * same view model.
     */
    override fun invoke(action: ParticipantScreenAction) =
        viewModel.onParticipantScreenAction(action)
}
