/*
 * Waits until the sub-category's timeout has passed since startTime, then reports TIMEOUT and
 * removes the sub-category from subCategoryTimes.
 */
package app.meeting4

import kotlinx.coroutines.delay

internal class SubCategoryTimeoutJob(
    private val startTime: Long,
    private val subCategory: SubCategory,
    private val manager: CallStatsReporter,
    private val listener: StringValue?
) {
    suspend fun run() {
        // Waits only for the time left. For example, start 1000, timeout 5000 and now 2500 give a
        // wait of 3500. If the deadline has already passed, the value is zero or less and delay
        // returns at once.
        delay(startTime + subCategory.timeout - manager.timeProvider())
        manager.sendMessage(
            manager.timeProvider(),
            subCategory,
            ChannelState.TIMEOUT,
            listener,
            null,
            false,
            startTime
        )
        if (manager.subCategoryTimes.containsKey(subCategory)) {
            manager.subCategoryTimes.remove(subCategory)
        }
    }
}
