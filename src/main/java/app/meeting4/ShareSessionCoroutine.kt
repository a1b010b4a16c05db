/*
 * Updates both screen-share and content-share state for a conference from a ScreenShareEvent. With
 * no sharer id, a MediaUpdateContinuation with a null sharer runs on Dispatchers.IO for each
 * source type. Otherwise the repository's updateRequest is called for both types with the sharer
 * id.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting3.ShareSourceType

internal class ShareSessionCoroutine(
    private val event: ScreenShareEvent, private val controller: MeetingController
) {
    suspend fun invoke() {
        val shareSharerId = event.screenSharerId
        val repository = controller.repository
        // The conference id is required: a null id throws NullPointerException before any update.
        val conferenceId = event.conferenceId!!
        if (shareSharerId == null) {
            // The two IO calls run one after the other, screen share first.
            withContext(
                Dispatchers.IO,
                MediaUpdateContinuation(
                    repository,
                    conferenceId, ShareSourceType.SCREEN_SHARE, null
                ) as suspend CoroutineScope.() -> Unit
            )
            withContext(
                Dispatchers.IO,
                MediaUpdateContinuation(
                    repository,
                    conferenceId, ShareSourceType.CONTENT_SHARE, null
                ) as suspend CoroutineScope.() -> Unit
            )
        } else {
            repository.updateRequest(
                conferenceId, shareSharerId, ShareSourceType.SCREEN_SHARE
            )
            repository.updateRequest(
                conferenceId, shareSharerId, ShareSourceType.CONTENT_SHARE
            )
        }
    }
}
