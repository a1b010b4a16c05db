package app.exceptions

import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixDB

@Suppress("unused")
internal suspend fun ExceptionManagerImpl.resetAttemptsNonFatals(
    db:ZennonixDB,
    rowIds: ArrayList<Int>
) =  db.nonFatalStatDao.apply {
    // Decrements the retry count of the given non-fatal rows using the current
    // nonFatalRowId value.
    decrementRetryCount(rowIds, nonFatalRowId.get())
    ZennonixLogger.logMessage("ZennonixCrashTracker - Reset attempts for rows: $rowIds")
}
