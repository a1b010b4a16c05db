package app.meeting.usecase

import android.content.Context
import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * Connects the meeting's internet audio, with the microphone on or off as asked.
 */
class StartMeeting(
    private val context: Context,
    private val enableAudio: Boolean,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> = meetingRepository.updateMeetingData(context, enableAudio)
}
