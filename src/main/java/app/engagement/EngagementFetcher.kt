/*
 * Reads the EngagementStats row for the given row id through the DAO; the result may be null.
 */
package app.engagement

import com.zoho.zennonix.core.ZennonixDB

internal class EngagementFetcher(private val rowId: Int) {
    suspend operator fun invoke(db: ZennonixDB): EngagementStats? {
        return db.engagementStatsDao.getStatsByRowId(rowId)
    }
}
