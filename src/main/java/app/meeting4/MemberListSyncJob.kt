/*
 * Emits the media data's user reaction as a one-item list, or an empty list when null.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope

internal class MemberListSyncJob(
    private val controller: MeetingController,
    private val data: MeetingsMediaData,
) {
    suspend fun run(scope: CoroutineScope) {
        controller.state.reactions.emit(listOfNotNull(data.userReaction))
    }
}
