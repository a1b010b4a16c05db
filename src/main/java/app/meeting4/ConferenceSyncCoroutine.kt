package app.meeting4

import app.meeting3.VideoSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After a grid page change (GridPageNavigation), writes the new page into the member table: the page's
 * CSId -> userId map as grid streams, the subscriptions' quality and priority as downstreams
 * (SyncParticipantsSuspend's transaction). Users of the previous page keep their rows' grid stream.
 */
internal class ConferenceSyncCoroutine(
    private val session: MeetingController,
    private val result: Pair<*, Map<String, String>>?,
    private val previousUIdSId: Map<String, String>,
    private val users: List<VideoSubscription>,
) {
    suspend operator fun invoke() {
        val participants = result?.second ?: return
        val conferenceId = session.state.meetingName.value ?: return
        withContext(
            Dispatchers.IO,
            SyncParticipantsSuspend(session.repository, conferenceId, participants, users, previousUIdSId.keys.toList(), null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
