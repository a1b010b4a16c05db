/*
 * Deletes the session's non-fatal rows except the last pendingResponses row ids.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixDB

@Suppress("unused")
internal suspend fun ExceptionManagerImpl.rotateNonFatals(db:ZennonixDB, time: Long) {
    val rowIds = db.nonFatalStatDao.getRowIdsBySession(time)
    if (rowIds.size >= pendingResponses) {
        // With 10 row ids and pendingResponses 3, the first 7 are deleted; equal sizes give an
        // empty list.
        val pendingSession = rowIds.subList(0, rowIds.size - pendingResponses)
        db.nonFatalStatDao.deleteByRowIds(pendingSession)
    }
}
