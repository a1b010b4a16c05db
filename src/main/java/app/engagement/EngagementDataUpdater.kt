/*
 * Passes the held EngagementStats record to the DAO's updateStats when invoked with a database.
 */
package app.engagement

import com.zoho.zennonix.core.ZennonixDB

internal class EngagementDataUpdater(
    private val engagement: EngagementStats,
){
    suspend operator fun invoke(db: ZennonixDB){
        db.engagementStatsDao.updateStats(engagement)
    }
}
