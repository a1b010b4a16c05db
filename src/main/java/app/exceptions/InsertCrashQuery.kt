/*
 * Inserts one crash record and returns the DAO's insert result converted to Int.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

class InsertCrashQuery(private val crashStats: CrashStats) : suspend (ZennonixDB) -> Int {
    override suspend operator fun invoke(db: ZennonixDB): Int {
        return db.crashStatsDao.insert(crashStats).toInt()
    }
}
