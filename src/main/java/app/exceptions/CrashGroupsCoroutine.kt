/*
 * Fetches the crash groups whose ids and timestamp seed the pending-crash lookups.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun crashGroupsCoroutine(zennonixDB:ZennonixDB): List<CrashGroup> {
    return zennonixDB.crashStatsDao.findDeviceGroups()
}
