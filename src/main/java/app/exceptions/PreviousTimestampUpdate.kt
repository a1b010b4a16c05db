/*
 * Stamps the last attempt time on stored crash or non-fatal rows, choosing the DAO by exception
 * type, then logs the updated row ids.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger
import app.exceptions.ExceptionManagerImpl.ExceptionType

internal class PreviousTimestampUpdate(
    private val type: ExceptionType,
    private val rowIds: ArrayList<Int>,
    private val timestamp: Long
) :
    suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        when (type) {
            ExceptionType.CRASH -> db.crashStatsDao.updateLastAttemptTime(rowIds, timestamp)
            ExceptionType.NONFATAL -> db.nonFatalStatDao.updateLastAttemptTime(rowIds, timestamp)
            // Other exception types have no stored rows to update
            else -> return
        }
        // This line is reached only for CRASH and NONFATAL, because the else branch returns early
        // and writes no log.
        ZennonixLogger.logMessage("ZennonixCrashTracker - Updated the last attempt time for rows: $rowIds")
    }
}
