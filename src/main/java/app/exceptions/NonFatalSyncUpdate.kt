/*
 * Applies a sync response to the non-fatal rows that were sent: success deletes them, and failure
 * increments their sync-failed counter and logs the rows. It runs as a suspending block that is
 * given the database.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger
import api.ApiResponse
import api.ApiResponse.ResponseStatus.UNKNOWN_HOST

internal class NonFatalSyncUpdate(
    private val response: ApiResponse,
    private val rowIds: ArrayList<Int>,
    private val exceptionManager: ExceptionManagerImpl
) : suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        val statDao = db.nonFatalStatDao
        if (response.success) {
            statDao.deleteRowIds(rowIds)
            ZennonixLogger.logMessage("ZennonixCrashTracker - Sent Non fatal have been cleared.")
        } else {
            statDao.incrementSyncFailedCounter(rowIds)
            ZennonixLogger.logMessage("ZennonixCrashTracker - Sync failed counter called. Non fatal process rows: $rowIds")
            // An unknown-host failure also sends the same rows to the manager's non-fatal batch
            // sync, after their counter has been incremented.
            if (response.status == UNKNOWN_HOST) {
                exceptionManager.syncNonFatalRowsBatch(rowIds)
            }
        }
    }
}
