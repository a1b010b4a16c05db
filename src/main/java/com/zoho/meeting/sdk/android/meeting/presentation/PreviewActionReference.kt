package com.zoho.meeting.sdk.android.meeting.presentation

/**
 * Forwards preview-only actions back into PreviewViewModel.
 */
private class PreviewActionReference(
    private val viewModel: PreviewViewModel,
) : (PreviewAction) -> Unit {
    /**
     * The view model receives each action as is, with no filtering here.
     */
    override fun invoke(action: PreviewAction) = viewModel.onAction(action)
}
