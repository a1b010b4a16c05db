/*
 * Reacts to each Unit emitted by a flow with a back-navigation outcome. The outcome depends on
 * whether the activity is resumed and on the current screen mode.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.FlowCollector
import screen.ScreenMode

class MeetingEventCollector(private val activity: SessionActivityV1) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { handleEmission(value) }

    suspend fun handleEmission(unit: Unit) {
        // A non-resumed activity skips all in-app handling and finishes and removes its task.
        if (activity.isResumedOf()) {
            if (activity.viewModel
                    .screenMode.value == ScreenMode.IN_SESSION_SCREEN
            ) {
                // In a session: go to picture-in-picture when possible, otherwise to the background
                val screenState = activity.screenState.value
                // All three checks must pass; if any one fails, the task moves to the back.
                if (screenState is ScreenState.SessionScreen &&
                    activity.hasPipAppOp() && activity.isPipFeatureEnabled()
                ) {
                    activity.enterPip()
                } else {
                    activity.moveTaskToBack(true)
                }
            } else {
                // Outside the session screen, the view model handles the back press.
                activity.viewModel
                    .handleBackPress()
            }
        } else {
            activity.finishAndRemoveTask()
        }
    }
}
