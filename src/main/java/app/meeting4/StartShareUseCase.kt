package app.meeting4

import app.meeting3.ShareContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Starts sharing content of the given type in the controller's conference (conference action "share/start"). */
class StartShareUseCase(private val controller: MeetingController) {

    /** True when the server took the start. */
    suspend fun execute(shareType: ShareContentType): Boolean = withContext(Dispatchers.Default) {
        controller.repository2.startShare(controller.state.meetingName.value!!, shareType)
    }.isSuccess
}
