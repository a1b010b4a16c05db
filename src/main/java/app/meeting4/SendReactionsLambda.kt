/*
 * Flushes pending reactions: it takes a snapshot of the pending map, clears it, and sends the
 * snapshot on the IO dispatcher. On success each reaction's count is added to the state counters;
 * on failure the snapshot is dropped and only logged.
 */
package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendReactionsLambda(
    private val client: MeetingController
) {

    suspend operator fun invoke() {
        // The copy is taken before clearing, so the send works on a fixed snapshot while new
        // reactions collect in the emptied map for the next flush.
        val pendingReactionMap = client.state.pendingReactions.toMap()
        client.state.pendingReactions.clear()

        if (pendingReactionMap.isEmpty()) return

        val result =
            withContext(Dispatchers.IO) {
                sendReactionContinuation(
                    repository = client.repository2,
                    meetingId = client.state.meetingName.value!!,
                    reactionSendRequestsMap = pendingReactionMap
                )
            }

        if (result.isSuccess) {
            applyCounts(pendingReactionMap)
        } else {
            val error = result.callResponse!!
            MeetingClient.logger?.logError(
                "SendReaction",
                "SendReaction failed with error=$error"
            )
        }
    }

    private suspend fun applyCounts(pendingReactionMap: Map<String, Int>) {
        // Each counter update switches to stateDispatcher separately, so state is only changed on
        // that dispatcher.
        pendingReactionMap.forEach { (reaction, count) ->
            withContext(client.state.stateDispatcher) {
                client.state.updateCounter(reaction, count)
            }
        }
    }
}
