/*
 * Binds one MeetingEvent.HlsToZvp at construction, and on execute hands it to
 * MeetingController.executeJoinCommand and returns its MeetingResult; the dispatcher, IO by
 * default, goes to BaseSuspendUseCase.
 */
package app.meeting.usecase

import app.event.MeetingEvent
import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class WmsDataUseCase(
    private val wmsData: MeetingEvent.HlsToZvp,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {
    /**
     * Declares InterruptedException to Java callers of execute; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(InterruptedException::class)
    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.executeJoinCommand(wmsData)
}
