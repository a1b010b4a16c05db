/*
 * Removes the screen-share entry from the reporter's per-subcategory time map when the coroutine
 * runs, and does nothing when no such entry exists.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope

class ClearScreenShareStateContinuation(private val sessionStats: CallStatsReporter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sessionStats.subCategoryTimes.containsKey(SubCategory.SCREEN_SHARE)) {
            sessionStats.subCategoryTimes.remove(SubCategory.SCREEN_SHARE)
        }
    }
}
