/*
 * Forwards a Context, a CaptureTarget and an onGranted callback to
 * MeetingController.captureTarget. The granted flag, true by default, goes in as the rational
 * argument.
 */
package app.meeting.usecase

import android.content.Context
import app.audio2.CaptureTarget
import app.meeting.repository.MeetingController

/**
 * onGranted takes a CaptureTarget and a Boolean; when it is invoked is left to the controller.
 */
class RequestPermissionAction constructor(
    private val context: Context,
    private val permission: CaptureTarget,
    private val granted: Boolean = true,
    private val onGranted: (CaptureTarget, Boolean) -> Unit,
    private val meetingRepository: MeetingController
) {

    fun request() {
        return meetingRepository.captureTarget(
            context = context,
            permission = permission,
            rational = granted,
            onGranted = onGranted
        )
    }
}
