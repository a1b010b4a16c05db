/*
 * Prunes stored crashes before a sync: first those that failed at least crashRetries times, then
 * sessions started before the cutoff, then exhausted rows. It then returns the same DAO for
 * further use.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger
import java.util.Calendar

internal suspend fun ExceptionManagerImpl.syncCrashesByBatchesCoroutine2(sevenDaysBack: Calendar, zennonixDB: ZennonixDB): CrashStatsDao {
    return zennonixDB.crashStatsDao.run {
        deleteSyncFailedAtLeast(crashRetries)
        deleteSessionsStartedBefore(sevenDaysBack.timeInMillis)
        deleteExhausted()
        ZennonixLogger.logMessage("ZennonixCrashTracker - Removed the old crashes that are either greater than $crashRetries or older than 7 days.")
        this
    }
}
