/*
 * Updates the given non-fatal records through the DAO, as a suspending database block.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

class UpdateNonFatalStatsBlock(private val nonFatalStats: List<NonFatalStats>) :
    suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        db.nonFatalStatDao.updateStats(nonFatalStats)
    }
}
