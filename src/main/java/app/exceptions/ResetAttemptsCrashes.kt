/*
 * Lowers the retry count of the given crash rows, passing the current crashRowId value, then logs
 * those row ids.
 */
package app.exceptions

import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixDB

@Suppress("unused")
internal suspend fun ExceptionManagerImpl.resetAttemptsCrashes(
    db:ZennonixDB,
    rowIds: ArrayList<Int>
) = db.crashStatsDao.apply {
    decrementRetryCount(rowIds, crashRowId.get())
    ZennonixLogger.logMessage("ZennonixCrashTracker - Reset attempts for rows: $rowIds")
}
