/*
 * Mirrors the repository's connection-state flow into the view model's state as
 * isInternetConnected. The observer fetches the flow once. It then hands each emitted Boolean to a
 * private collector, which copies it into state.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.result.MeetingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ConnectionStateObserver(private val viewModel: MeetingCommonViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.meetingDataSource.repository.getConnectionStateFlow()
        // A Failure result ends the call quietly and leaves isInternetConnected unchanged.
        if (result is MeetingResult.Failure) return

        val flow = (result as MeetingResult.Success).data
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(ConnectionStateCollector(viewModel))
    }

    private class ConnectionStateCollector(private val viewModel: MeetingCommonViewModel) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            updateConnectionState(value)
        }

        private suspend fun updateConnectionState(connected: Boolean) {
            viewModel.state.update { currentState ->
                currentState.copy(isInternetConnected = connected)
            }
        }
    }
}
