/*
 * Binds the activity's meeting service whenever a collected session state is active or
 * initialized; all other states are ignored.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.FlowCollector
import meeting.SessionState
import meeting.isActiveOrInitialized

class SessionStateCollector(private val activity: SessionActivityV1) : FlowCollector<SessionState> {
    override suspend fun emit(value: SessionState) { handleStateChange(value) }

    suspend fun handleStateChange(state: SessionState) {
        // Each qualifying emission binds again, even when the previous one also qualified.
        if (state.isActiveOrInitialized()) {
            activity.bindMeetingService()
        }
    }
}
