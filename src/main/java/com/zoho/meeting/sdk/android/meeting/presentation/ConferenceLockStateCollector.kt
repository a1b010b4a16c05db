/*
 * Receives lock-state values from a flow and copies each one into the view model's meeting state,
 * leaving the other state fields unchanged.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import meeting.LockState

internal class ConferenceLockStateCollector(
    private val viewModel: MeetingCommonViewModel
)  : FlowCollector<LockState>{
    private fun updateConferenceLockState(lockState: LockState)
    {
        // MutableStateFlow.update retries the copy if another writer changes the state at the same
        // time, so no concurrent change is lost.
        viewModel.meetingStateFlow.update {
            it.copy(lockState = lockState)
        }
    }
    override suspend fun emit(value: LockState) {
        with(viewModel)
        {
            updateConferenceLockState(value)
        }
    }
}
