/*
 * Feeds a FlowCollector with a live list of the current meeting's members for the given user ids,
 * using the owner's meeting name as the query key.
 */
package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Emits the members of the current meeting for the given user ids, or an empty list. */
class UserIdsLoadCoroutine(
    private val owner: MeetingController
) {
    suspend fun run(
        flow: FlowCollector<Any?>,
        userIds: List<String>
    ) {
        val meetingId = owner.state.meetingName.value
        val state: Flow<List<Any?>> =
            if (meetingId == null) {
                // With no meeting name there is nothing to query, so a single empty list is
                // emitted.
                flowOf(emptyList())
            } else {
                // Only failures while building the query fall back to an empty list. Errors raised
                // later during collection are not caught here.
                runCatching {
                    owner.repository.conferenceDao.selectByUserIds(
                        meetingId,
                        userIds,
                        SpeakRequestMemberMapper(owner.repository)
                    ).asFlow().mapToList(Dispatchers.IO)
                }.getOrNull() ?: flowOf(emptyList())
            }
        // For the query branch, emitAll keeps suspending and re-emits the mapped list each time
        // SQLDelight notifies of a change.
        flow.emitAll(state)
    }
}
