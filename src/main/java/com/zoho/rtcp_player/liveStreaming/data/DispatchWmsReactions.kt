package com.zoho.rtcp_player.liveStreaming.data

import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * After the start delay, emits each reaction its given number of times. A repeat whose
 * reaction still has a pending count in [LiveStreamingRepository.sentReactions] only
 * decrements that count. Ends by emitting null and cancelling the running coroutine.
 */
internal suspend fun LiveStreamingRepository.dispatchWmsReactions(
    startDelaySeconds: Long,
    emogiRecords: HashMap<String, Int>
) {
    // Seconds are converted to milliseconds, so a start delay of 3 waits 3000 ms.
    kotlinx.coroutines.delay(startDelaySeconds * 1000)
    for ((emojiId, maxRepeats) in emogiRecords) {
        var repeated = 0
        while (repeated < maxRepeats) {
            val reaction = Reactions.findById(emojiId)
            val hasBroadcastSlot = reaction != null &&
                sentReactions.containsKey(reaction) &&
                (sentReactions[reaction] ?: 0) > 0
            if (hasBroadcastSlot) {
                // Non-null here because the slot check already required a positive count for this
                // reaction.
                sentReactions[reaction] = sentReactions[reaction]!! - 1
            } else {
                reactionFlow.emit(reaction)
                // Random gap of 200 to 349 ms spaces out consecutive emissions.
                delay(Random.nextLong(200, 350))
            }
            repeated++
        }
    }
    delay(1300)
    // Null tells collectors the dispatch is over.
    reactionFlow.emit(null)
    // Cancels the caller's coroutine, so no code after this call in that coroutine runs.
    currentCoroutineContext().cancel()
}
