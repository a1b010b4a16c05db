/*
 * After one second, passes each pending item's sdp, plus the owner's reconnection and
 * sub-category, to the track listener, then clears the pending list even when no listener is set.
 */
package app.meeting4

import kotlinx.coroutines.delay

internal class FlushPendingItemsJob(val owner: UpStreamConnection) {
    suspend fun run() {
        delay(1000)
        val pendingItems = owner.pendingStats
        if (pendingItems != null) {
            owner.trackListener?.invoke(
                pendingItems.map { it.sdp },
                owner.reconnection,
                owner.currentSubCategory
            )
        }
        owner.pendingStats?.clear()
    }
}
