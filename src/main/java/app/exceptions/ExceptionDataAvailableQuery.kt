/*
 * Counts the stored crash records, as a suspending database block.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

class ExceptionDataAvailableQuery : suspend (ZennonixDB) -> Int {
    override suspend fun invoke(db: ZennonixDB): Int {
        return db.crashStatsDao.countAll()
    }
}
