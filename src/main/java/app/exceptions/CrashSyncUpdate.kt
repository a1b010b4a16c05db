/*
 * Applies a sync response to the crash rows that were sent: success deletes them, and failure
 * increments their sync-failed counter. It runs as a suspending block that is given the database.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger
import api.ApiResponse
import api.ApiResponse.ResponseStatus.UNKNOWN_HOST

internal class CrashSyncUpdate(
    private val response: ApiResponse,
    private val rowIds: ArrayList<Int>,
    private val exceptionManager: ExceptionManagerImpl
) :
    suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        val crashDao = db.crashStatsDao
        if (response.success) {
            crashDao.deleteByRowIds(rowIds)
            ZennonixLogger.logMessage("ZennonixCrashTracker - Sent crashes have been cleared.")
        } else {
            crashDao.incrementSyncFailed(rowIds)
            // Only an unknown-host failure passes the rows back to the manager's batch sync, and
            // by then their counter has already been incremented.
            if (response.status == UNKNOWN_HOST) {
                exceptionManager.syncCrashRowsBatch(rowIds)
            }
            ZennonixLogger.logMessage("ZennonixCrashTracker - Sync failed counter called. Crash process rows: $rowIds")
        }
    }
}
