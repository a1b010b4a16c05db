/*
 * Fetches a group's first pending crash, passing row id 0 and the group's timestamp as the
 * starting point.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun nextCrashCoroutine(zennonixDB: ZennonixDB, currentItem: CrashGroup): CrashStats? {
    return zennonixDB.crashStatsDao.findFirstPending(currentItem.deviceRowId, currentItem.userRowId, 0, currentItem.timestamp)
}
