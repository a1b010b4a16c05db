/*
 * Stores the crash, then uploads it on its own as a one-item crash batch and records the sync
 * outcome for its row, unless immediate sending is requested while thread status is false.
 */
package app.exceptions

import zennonix.logging.ZennonixLogger
import app.exceptions.ExceptionManagerImpl.ExceptionType
import org.json.JSONArray
import org.json.JSONObject

@Suppress("unused")
internal suspend fun ExceptionManagerImpl.recordCrash(crashData: JSONObject, isANR: Boolean, threadStatus: Boolean, sendImmediately: Boolean) {
    // A null result from addCrash ends the call with nothing sent.
    val data = addCrash(crashData, isANR) ?: return

    // This case returns after storing, before any upload.
    if (!threadStatus && sendImmediately) return

    ZennonixLogger.logMessage("ZennonixCrashTracker - Enter Attempt Sync or Timed Sync")
    val rowIds = arrayListOf(data.rowId)
    val exceptions = JSONArray()
    exceptions.put(JSONObject(data.crashJson))
    val response = sendBatch(ExceptionType.CRASH, rowIds, data.deviceRowId, data.userRowId, exceptions, sendImmediately)
    updateCrashSyncStatus(response, rowIds)
}
