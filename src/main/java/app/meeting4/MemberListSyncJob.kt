package app.meeting4

import kotlinx.coroutines.CoroutineScope

private class MemberListSyncJob(
    private val controller: MeetingController,
    private val data: MeetingsConferenceMediaData,
) {
    /**
     * Replaces the reaction list with a single entry and does not append. The scope parameter is
     * unused.
     */
    suspend fun run(scope: CoroutineScope) {
        controller.state.userReactions.emit(listOf(data.userReaction))
    }
}
