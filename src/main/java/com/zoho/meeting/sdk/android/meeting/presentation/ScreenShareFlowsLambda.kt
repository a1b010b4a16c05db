/*
 * Fetches the screen share state flow from the repository and, on success, hands each emission to
 * a collector bound to this view model; a failure result returns with nothing collected.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.result.MeetingResult

internal suspend fun MeetingCommonViewModel.collectScreenShareFlows() {
    when(val result = screenShareInteractor.screenShareRepository.getScreenShareStateFlow()) {
        is MeetingResult.Success -> {
            // Suspends here for as long as the flow keeps emitting.
            result.data.collect(ScreenShareStateCollector(this))
        }
        is MeetingResult.Failure -> return
    }
}
