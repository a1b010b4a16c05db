/*
 * Turns each screen share state emission into one UI state update on the view model. The update
 * stores the state, picks the session layout from it, and sets the remote fullscreen flag only
 * while the screen is being shared.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import model.ScreenShareState
import meeting.SessionLayoutType

internal class ScreenShareStateCollector(
    private val viewModel: MeetingCommonViewModel
) : FlowCollector<ScreenShareState> {

    override suspend fun emit(value: ScreenShareState) {
        onScreenShareStateChanged(value)
    }

    suspend fun onScreenShareStateChanged(screenShareState: ScreenShareState) {
        viewModel.mutableUiState.update { currentState ->
            val layout = when {
                // A connection in progress switches to the self screen share layout, a stop
                // rebuilds the layout from the current grid member count, and any other state
                // keeps the current layout.
                screenShareState == ScreenShareState.ConnectionInProgress -> SessionLayoutType.SELF_SCREEN_SHARE
                screenShareState is ScreenShareState.Stopped -> {
                    SessionLayoutType.forMemberCount(currentState.gridMembers.size)
                }
                else -> currentState.currentLayout
            }
            if (screenShareState == ScreenShareState.SharingScreen) {
                // This call sits inside the update block, which MutableStateFlow.update may run
                // again if the state changes concurrently.
                viewModel.onScreenShareStarted()
            }

            currentState.copy(
                screenShareState = screenShareState,
                currentLayout = layout,
                shouldShowRemoteScreenShareFullscreen = screenShareState == ScreenShareState.SharingScreen
            )
        }
    }
}
