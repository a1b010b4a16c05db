/*
 * Returns the non-fatal stat after the one held in the reference, keyed by its rowId and
 * firstAttemptTimestamp; an empty reference skips the query and yields null.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

internal suspend fun nonFatalBatchCoroutine(zennonixDB: ZennonixDB, currentSession: Ref.ObjectRef<NonFatalStats?>, currentItem: CrashGroup): NonFatalStats? {
    return currentSession.element?.run {
        zennonixDB.nonFatalStatDao.getNextStat(currentItem.deviceRowId, currentItem.userRowId, rowId, firstAttemptTimestamp)
    }
}
