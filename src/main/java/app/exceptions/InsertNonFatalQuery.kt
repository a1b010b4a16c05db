/*
 * Stores one non-fatal record through the non-fatal stats DAO and logs that it was inserted; it
 * runs as a suspending database block.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger

class InsertNonFatalQuery(private val nonFatalStats: NonFatalStats) :
    suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        db.nonFatalStatDao.insertStat(nonFatalStats)
        ZennonixLogger.logMessage("ZennonixCrashTracker - The non fatal stats have been inserted into the database.")
    }
}
