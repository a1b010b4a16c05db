/*
 * Returns the DAO's latest EngagementStats row, or null, when invoked with a database.
 */
package app.engagement

import com.zoho.zennonix.core.ZennonixDB

internal class EngagementStatsFetcher() {
    suspend operator fun invoke(db: ZennonixDB): EngagementStats?{
        return db.engagementStatsDao.getLatestStats()
    }
}
