/*
 * Suspend use case that sends the RtcpData given at construction through the controller and
 * returns its MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.RtcpData
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

class RtcpDataAction(
    private val rtcpData: RtcpData,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.sendRtcpData(rtcpData)
    }
}
