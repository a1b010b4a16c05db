/*
 * Wraps the participant screen view model as a plain function, so bottom tool bar actions can be
 * passed around as a callback.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import participant.ui.MoreOptionsAction as ParticipantScreenBottomToolBarAction
import participant.ui.ParticipantScreenViewModel

/**
 * Forwards bottom tool bar actions to the participant screen.
 */
private class ParticipantToolBarActionReference(
    private val viewModel: ParticipantScreenViewModel,
) : (ParticipantScreenBottomToolBarAction) -> Unit {
    /**
     * Each action goes straight to onToolBarAction, with no filtering.
     */
    override fun invoke(action: ParticipantScreenBottomToolBarAction) = viewModel.onToolBarAction(action)
}
