package app.meeting4

import app.meeting3.ShareContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stops the share of the given type in the controller's conference (conference action "share/stop"). */
class StopShareUseCase(private val controller: MeetingController) {

    /** True when the server took the stop. */
    suspend fun execute(shareType: ShareContentType): Boolean = withContext(Dispatchers.Default) {
        controller.repository2.stopShare(controller.state.meetingName.value!!, shareType)
    }.isSuccess
}
