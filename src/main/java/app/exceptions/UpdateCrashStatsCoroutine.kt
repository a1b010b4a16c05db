/*
 * Extension on ZennonixDB that hands a list of crash stats to the DAO's bulk update.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.updateCrashStats(crashList : List<CrashStats>){
    crashStatsDao.updateAll(crashList)
}
