package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun nextNonFatalCoroutine(zennonixDB: ZennonixDB, currentItem: CrashGroup): NonFatalStats? {
    // Starts from id 0 and the group's timestamp, where the batch variant uses the current stat's
    // rowId and firstAttemptTimestamp.
    return zennonixDB.nonFatalStatDao.getNextStat(currentItem.deviceRowId, currentItem.userRowId, 0, currentItem.timestamp)
}
