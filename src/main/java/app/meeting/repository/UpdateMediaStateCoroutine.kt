/*
 * Runs a media toggle on the repository scope. Audio stops the audio handler and sets host
 * control; any other type updates video or shows a dialog. Both paths pass the negation of enable.
 */
package app.meeting.repository

import kotlinx.coroutines.launch
import meeting.MediaType2
import meeting.dialog.MeetingDialog

fun MeetingRepositoryRTCPImpl.updateMediaState(mediaType: MediaType2, enable: Boolean) {
    scope.launch {
        when (mediaType) {
            MediaType2.AUDIO -> {
                audioHandler.stop()
                setHostControl(!enable)
            }
            else -> {
                // An admin with screen share active gets a switch dialog, and the video state is
                // left unchanged.
                if (screenShareFlow.value && currentMemberFlow.value.role.isAdmin()) {
                    showDialog(MeetingDialog.VideoConferenceSwitchDialog)
                } else {
                    updateVideoState(!enable)
                }
            }
        }
    }
}
