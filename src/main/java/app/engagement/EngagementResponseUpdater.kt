/*
 * Applies an upload result to one stored engagement row: a success deletes the row, while any
 * failure bumps its failed-sync counter. Only unknown-host and throttling failures are logged and
 * handed back to the manager to reset that row's retry, so other failures keep the raised counter
 * but get no reset.
 */
package app.engagement

import api.ApiResponse
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixDB

internal class EngagementResponseUpdater(
    private val result: ApiResponse,
    private val rowId: Int,
    private val manager: ZennonixEngagementManagerImpl
){
    suspend operator fun invoke(db: ZennonixDB) {
        if (result.success) {
            //If the data is uploaded successfully then delete the entry from the database.
            db.engagementStatsDao.deleteByRowId(rowId)
        } else {
            db.engagementStatsDao.incrementSyncFailedCounter(rowId)
            if (result.status == ApiResponse.ResponseStatus.UNKNOWN_HOST || result.status == ApiResponse.ResponseStatus.URL_THROTTLING_ERROR) {
                //Retry again
                ZennonixLogger.logError(
                    "Engagement sync failed for rowId $rowId with status code ${result.status}"
                )
                manager.resetRetryForEngagement(rowId)
            }
        }
    }
}
