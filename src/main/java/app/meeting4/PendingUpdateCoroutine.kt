package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PendingUpdateCoroutine(
    private val controller : MeetingController,
    private val candidate  : String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // After a ten second wait the update is sent only if the scope is still active.
        delay(10_000L)
        if (coroutineScope.isActive) {
            // The meeting name (the conference id) must be set by then, or this throws.
            controller.repository.sendPendingUpdate(controller.state.meetingName.value!!, candidate)
        }
    }
}
