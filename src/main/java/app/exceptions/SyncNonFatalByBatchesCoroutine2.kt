/*
 * Prunes stored non-fatal stats in order: those over the nonFatalRetries failure threshold, then
 * sessions before the cutoff, then exhausted rows. It then returns the same DAO so the caller can
 * keep querying it.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger
import java.util.Calendar

internal suspend fun ExceptionManagerImpl.syncNonFatalByBatchesCoroutine2(sevenDaysBack: Calendar, zennonixDB: ZennonixDB): NonFatalStatDao {
    return zennonixDB.nonFatalStatDao.run {
        deleteOverSyncFailureThreshold(nonFatalRetries)
        deleteSessionsBefore(sevenDaysBack.timeInMillis)
        deleteExhausted()
        ZennonixLogger.logMessage("ZennonixCrashTracker - Removed the old non fatal that are either greater than $nonFatalRetries or older than 7 days.")
        this
    }
}
