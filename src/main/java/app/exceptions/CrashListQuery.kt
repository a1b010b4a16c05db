/*
 * Fetches the stored crash records whose row ids were given, as a suspending database block.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

class CrashListQuery(private val rowIds: ArrayList<Int>) :
    suspend (ZennonixDB) -> List<CrashStats> {
    override suspend fun invoke(db: ZennonixDB): List<CrashStats> {
        return db.crashStatsDao.findByRowIds(rowIds)
    }
}
