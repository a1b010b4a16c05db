/*
 * Passes the device row id and timestamp to the DAO's updateLastAttemptTime when invoked.
 */
package app.engagement

import com.zoho.zennonix.core.ZennonixDB

internal class SyncTimestampUpdater(private val deviceRowId: Int, private val timestamp: Long) {
    suspend operator fun invoke(db: ZennonixDB) {
        db.engagementStatsDao.updateLastAttemptTime(deviceRowId, timestamp)
    }
}
