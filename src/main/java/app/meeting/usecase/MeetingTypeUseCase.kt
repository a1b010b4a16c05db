/*
 * Holds a RoomState fixed at construction, and execute passes it to the controller's
 * requestRecording and returns that MeetingResult. The dispatcher, IO by default, goes only to
 * BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.RoomState
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class MeetingTypeUseCase(
    private val type: RoomState,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    /**
     * Declares InterruptedException for Java callers, although the body only delegates.
     */
    @Throws(InterruptedException::class)
    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.requestRecording(type)
    }
}
