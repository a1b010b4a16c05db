/*
 * Forwards a Context, a MediaType2 and an optional dismiss callback, all fixed at construction, to
 * MeetingController.requestPermission on each show call.
 */
package app.meeting.usecase

import android.content.Context
import app.meeting.repository.MeetingController
import meeting.MediaType2

/**
 * The dismissable flag is passed on as isPreview, and onDismiss stays null unless the caller
 * supplies one.
 */
class MeetingDialogShower constructor(
    private val dismissable: Boolean,
    private val context: Context,
    private val type: MediaType2,
    private val onDismiss: (() -> Unit)? = null,
    private val meetingRepository: MeetingController
) {

    fun show() {
        return meetingRepository.requestPermission(
            isPreview = dismissable,
            context = context,
            type = type,
            onDismiss = onDismiss
        )
    }
}
