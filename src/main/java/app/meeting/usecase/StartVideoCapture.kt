/*
 * Use case that asks the meeting controller to start the camera with the capture specs it was
 * built with. It runs on the base class's dispatcher, which is IO by default.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import meeting.VideoCaptureResult
import meeting.VideoCaptureSpecs
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * Starts the camera with the given capture size and frame rate.
 */
class StartVideoCapture(
    private val captureSpecs: VideoCaptureSpecs,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseSuspendUseCase<VideoCaptureResult>(dispatcher) {

    /**
     * Returns the controller's result as it is.
     */
    override suspend fun execute(): MeetingResult<VideoCaptureResult> = meetingRepository.startCamera(captureSpecs)
}
