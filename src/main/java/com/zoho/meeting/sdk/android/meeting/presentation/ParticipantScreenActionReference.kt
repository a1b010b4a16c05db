package com.zoho.meeting.sdk.android.meeting.presentation

import participant.ui.MeetingAction as ParticipantScreenAction
import participant.ui.ParticipantScreenViewModel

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
