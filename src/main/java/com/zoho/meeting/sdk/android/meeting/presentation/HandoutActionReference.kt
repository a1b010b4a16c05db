package com.zoho.meeting.sdk.android.meeting.presentation

import webinar.handout.HandoutAction
import webinar.handout.WebinarHandoutViewModel

/**
 * Forwards handout actions to the handout view model.
 */
private class HandoutActionReference(
    private val viewModel: WebinarHandoutViewModel,
) : (HandoutAction) -> Unit {
    /**
     * Returns whatever onAction returns, so callers get the view model's result unchanged.
     */
    override fun invoke(action: HandoutAction) = viewModel.onAction(action)
}
