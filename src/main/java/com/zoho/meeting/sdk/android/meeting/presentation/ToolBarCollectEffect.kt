package com.zoho.meeting.sdk.android.meeting.presentation

import app.autojoin.ToolbarAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects common toolbar requests and toggles the in-session toolbar.
 */
private class ToolBarCollectEffect(
    private val commonViewModel: MeetingCommonViewModel,
    private val inSessionViewModel: MeetingInSessionViewModel,
) {
    /**
     * collect suspends until the flow completes or the calling coroutine is cancelled, so this
     * call does not return while the flow is active.
     */
    suspend fun invoke() {
        commonViewModel.toolbarActions.collect(
            ToolBarToggleCollector(inSessionViewModel),
        )
    }

    /**
     * Toggles the in-session toolbar when the common view model emits TOGGLE_TOOL_BAR.
     */
    private class ToolBarToggleCollector(
        private val viewModel: MeetingInSessionViewModel,
    ) : FlowCollector<ToolbarAction> {
        /**
         * Other toolbar values are ignored; only TOGGLE_TOOL_BAR reaches the in-session view
         * model.
         */
        override suspend fun emit(value: ToolbarAction) {
            if (value == ToolbarAction.TOGGLE_TOOL_BAR) {
                viewModel.performAction(PresentationAction.ToggleToolbar)
            }
        }
    }
}
