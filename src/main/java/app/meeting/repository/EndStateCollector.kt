/*
 * Turns end-of-session signals from a flow into the repository's session state, ending the session
 * where needed. Each emitted value is logged along with the repository's room-switch and
 * live-streaming-switch flags. Null values, and any value arriving while either switch is in
 * progress, change nothing. Marking the repository as active on another device changes the flag
 * carried by later EndedForYou and EndedForAll states.
 */
package app.meeting.repository

import app.meeting.api.FeatureLogger
import app.rtcp.CallScreenComposables
import meeting.SessionState
import kotlinx.coroutines.flow.FlowCollector

private data class EndStateCollector(
    private val repository: MeetingRepositoryRTCPImpl
): FlowCollector<CallScreenComposables?> {
    override suspend fun emit(value: CallScreenComposables?){
        val endScope = value
        val isRoomSwitchInProgress = repository.isRoomSwitchInProgress
        val isLiveStreamingSwitchInProgress = repository.isLiveStreamingSwitchInProgress
        FeatureLogger.log("END_STATE", "EndScope : $endScope," +
                " isRoomSwitchInProgress : $isRoomSwitchInProgress, isLiveStreamingSwitchInProgress: $isLiveStreamingSwitchInProgress")
        if(endScope!=null) {
            // Both flags are read again here, not taken from the logged copies, so the check uses
            // their current values.
            if(!repository.isRoomSwitchInProgress  && !repository.isLiveStreamingSwitchInProgress)
            {
                val state = when(endScope){
                    CallScreenComposables.REMOVED_YOU ->
                        SessionState.RemovedYou()
                    CallScreenComposables.ENDED_FOR_YOU ->
                        SessionState.EndedForYou(endedForYou = !repository.isActiveInAnotherDevice)
                    CallScreenComposables.ENDED_FOR_ALL ->
                        SessionState.EndedForAll(endedForAll = !repository.isActiveInAnotherDevice)
                    // Only this branch sets the flag. Once it is set, every later EndedForYou or
                    // EndedForAll state carries false.
                    CallScreenComposables.ACTIVE_IN_ANOTHER_DEVICE -> run{
                        repository.isActiveInAnotherDevice =
                            true
                        SessionState.SessionActiveInAnotherDevice()
                    }
                }
                repository.sessionState.value = state
                // Active-on-another-device only updates the state. Every other end scope also ends
                // the session with isClosed false.
                if (endScope != CallScreenComposables.ACTIVE_IN_ANOTHER_DEVICE)
                    repository.endSession(isClosed = false)
            }
        }
    }
}
