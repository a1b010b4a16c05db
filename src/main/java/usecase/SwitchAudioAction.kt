package usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * A member who is in the meeting's audio by phone (dial-in) moves to the meeting's internet audio
 * (the connect-to-internet-audio dialog, when its user is a dial-in user).
 */
class SwitchAudioAction(
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.switchToInternetAudio()
}
