package com.zoho.meeting.sdk.android.meeting.presentation

import participant.ui.MoreOptionsAction as ParticipantScreenBottomToolBarAction
import participant.ui.ParticipantScreenViewModel

/**
 * Forwards bottom tool bar actions to the participant screen view model.
 */
private class ParticipantToolBarActionForwarder(
    private val viewModel: ParticipantScreenViewModel,
) : (ParticipantScreenBottomToolBarAction) -> Unit {
    /**
     * Behaves like ParticipantToolBarActionReference, calling onToolBarAction with each action
     * unchanged.
     */
    override fun invoke(action: ParticipantScreenBottomToolBarAction) = viewModel.onToolBarAction(action)
}
