/*
 * Holds the three inputs for starting a screen projection: the Intent from the MediaProjection
 * permission result, a MediaProjection.Callback and the capture specs. execute forwards all three
 * unchanged to the controller's startProjection and returns its MeetingResult. The dispatcher, IO
 * unless one is given, is passed to BaseSuspendUseCase.
 */
package app.meeting.usecase

import android.content.Intent
import android.media.projection.MediaProjection
import app.meeting.repository.MeetingController
import kotlinx.coroutines.CoroutineDispatcher
import meeting.VideoCaptureSpecs
import meeting.result.BaseSuspendUseCase
import meeting.result.MeetingResult

/**
 * Each instance keeps one permission result Intent, so a later grant needs a new instance.
 */
class ScreenCaptureUseCase(
    private val mediaProjectionPermissionResultData: Intent,
    private val mediaProjectionCallback: MediaProjection.Callback,
    private val videoCaptureSpec: VideoCaptureSpecs,
    private val meetingRepository: MeetingController,
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseSuspendUseCase<Unit>(dispatcher) {

    override suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.startProjection(
            mediaProjectionPermissionResultData,
            mediaProjectionCallback,
            videoCaptureSpec
        )
    }
}
