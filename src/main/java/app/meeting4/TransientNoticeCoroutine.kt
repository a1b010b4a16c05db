/*
 * Shows a toast with the title and message for two seconds, then clears it by setting null.
 * Nothing happens unless both title and message are non-null.
 */
package app.meeting4

import app.meeting3.MemberNotifierData
import kotlinx.coroutines.delay

class TransientNoticeCoroutine(
    private val title: String?,
    private val message: String?,
    private val noticeController: MeetingsInMemoryDataSource
) {

    suspend fun execute() {
        if (title != null && message != null) {
            noticeController.toastState.j(MemberNotifierData(title, message))
            delay(2000)
            noticeController.toastState.j(null)
        }
    }
}
