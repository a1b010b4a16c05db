package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

internal suspend fun syncCrashesBatchCoroutine(zennonixDB: ZennonixDB, currentCrash: Ref.ObjectRef<CrashStats?>, currentItem: CrashGroup): CrashStats? {
    // When currentCrash holds no element, this returns null without querying.
    return currentCrash.element?.run {
        zennonixDB.crashStatsDao.findFirstPending(currentItem.deviceRowId, currentItem.userRowId, autoId, endTime)
    }
}
