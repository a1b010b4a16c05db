/*
 * Keeps crash and non-fatal reports in a local database, each tied to a device row and a user row,
 * and later uploads them in size-capped batches, one batch per device/user group on each pass.
 * Crashes enter through sendReport or addCrash; non-fatals enter through saveReport, which inserts
 * on a background coroutine and then trims the session's rows. sendPending uploads non-fatals and
 * clearStale uploads crashes; each holds its own mutex and skips the call if that mutex is already
 * held. Both upload paths share the preferences keys lastExceptionsSyncedTime and
 * isExceptionSyncBlocked, which space uploads at least 15 seconds apart and a minute apart after
 * throttling.
 */
package app.exceptions

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient
import api.ApiResponse
import app.zennonix.user.UserSyncRepository
import app.device2.ZennonixDeviceManager
import app.device2.DeviceInfo
import app.device2.DeviceTrackingState
import app.storage.ZennonixDbProvider
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import java.util.Calendar
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

internal class ExceptionManagerImpl(
    internal val context: Context,
    private val zennonixDb: ZennonixDbProvider,
    internal val authProtocol: ApiClient,
    private val deviceManager: ZennonixDeviceManager,
    private val userManager: UserSyncRepository,
    private val deviceTrackingState: DeviceTrackingState,
    private val preferences: SharedPreferences,
    var workerDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CrashReporter {

    /**
     * Held across a non-fatal insert and the rotation that follows it, so concurrent saveReport
     * calls can't interleave an insert with another call's rotation.
     */
    private val statsMutex = Mutex()
    /**
     * Held for a whole non-fatal upload pass. sendPending checks isLocked first and returns, so
     * overlapping calls are dropped rather than queued.
     */
    private val nonFatalMutex = Mutex()
    /**
     * Held for a whole crash upload pass, with the same skip-if-locked rule used by clearStale.
     */
    private val crashMutex = Mutex()
    /**
     * Cap, in characters, on the serialized JSON array sent in one batch.
     */
    private val maxBodyLength = 500000
    internal val crashRetries = 3
    internal val nonFatalRetries = 3
    /**
     * Despite the name, holds the lastAttemptTimestamp of the first row seen by the most recent
     * updateAndGetCrashStatsData call.
     */
    internal val crashRowId = AtomicLong(0)
    /**
     * Holds the lastAttemptTimestamp of the first row seen by the most recent
     * updateAndGetNonFatalStatsData call.
     */
    internal val nonFatalRowId = AtomicLong(0)
    // Non-fatals kept per session; rotateNonFatals drops the oldest beyond this count.
    internal val pendingResponses = 25

    /**
     * A query result that is null, not an Int, or zero all give false.
     */
    override suspend fun hasPendingCrashes(): Boolean {
        val count = zennonixDb.runDbOperation(ExceptionDataAvailableQuery()) as? Int
        return count != null && count > 0
    }

    /**
     * Records nothing when there is no current user. Otherwise it runs recordCrash on the IO
     * dispatcher, so the caller suspends until the crash is recorded.
     */
    override suspend fun sendReport(
        props: JSONObject,
        isCurrentSession: Boolean,
        isNetworkBandwidth: Boolean,
        isEngagementID: Boolean
    ) {
        if (!userManager.hasCurrentUser()) {
            ZennonixLogger.logError("Crash tracking for the current customer ID is turned off in the Zennonix Console.")
            return
        }

        withContext(Dispatchers.IO) {
            recordCrash(props, isCurrentSession, isNetworkBandwidth, isEngagementID)
        }
    }

    /**
     * Returns the inserted row with rowId set, or null when tracking is gated off, no device row
     * can be found, or the insert yields no Int id.
     */
    internal suspend fun addCrash(statJson: JSONObject, forceAnonymous: Boolean = false): CrashStats? =
        withContext(Dispatchers.IO) {
            // Runs before the gate check, so the crash JSON is kept as lastCrashInfo even when the
            // crash itself is not stored.
            setSessionId(statJson.toString())
            // Because && binds tighter than ||, forceAnonymous only bypasses the syncable check.
            // An archived version or disabled error tracking still blocks the crash even when
            // forceAnonymous is true.
            if (!deviceTrackingState.isSyncable() && !forceAnonymous || ZennonixModule.isVersionArchived || !ZennonixModule.isErrorTrackingEnabled) {
                ZennonixLogger.logError("ZennonixCrashTracker - The Crash Tracker has been disabled or app version was archived.")
                ZennonixLogger.logError("ZennonixCrashTracker - Zennonix Crash Tracker: ${deviceTrackingState.isSyncable()}, Version Archived: ${ZennonixModule.isVersionArchived}, Error Tracking Status: ${ZennonixModule.isErrorTrackingEnabled}")
                // Uses apply (asynchronous), while the success path calls setEnabled, which uses
                // commit.
                preferences.edit().putBoolean("isLastCrashTracked", false).apply()
                return@withContext null
            }
            setEnabled(true)
            // A value of -1 means no cached device row. The lookup then falls back to
            // getDeviceInfo, and then to init followed by one more lookup.
            var deviceId = deviceManager.cachedDeviceRowId()
            if (deviceId == -1) {
                val deviceInfo = deviceManager.getDeviceInfo()
                if (deviceInfo != null) {
                    deviceId = deviceInfo.rowId
                } else {
                    // Device info is missing; initialise the device manager and try once more
                    deviceManager.init()
                    deviceId = deviceManager.getDeviceInfo()?.rowId ?: return@withContext null
                }
            }
            // When the counter holds -1, the current user's row is used. If there is no current
            // user, the value stays -1.
            var usId = userManager.syncCounter.get()
            if (usId == -1) {
                usId = userManager.findCurrent()?.rowId ?: -1
            }
            val trackingStatus = deviceTrackingState.getTrackingStatus()
            // Tracking states 4 and 6 don't attach a user row id
            val usRowId = if (trackingStatus == 4 || trackingStatus == 6) -1 else usId
            // forceAnonymous always stores -1 as the user row, whatever the tracking status.
            val crashStats = CrashStats(deviceId, if (!forceAnonymous) usRowId else -1)
            crashStats.crashJson = statJson.toString()
            crashStats.sessionStartTime = ZennonixModule.sessionStartTime
            ZennonixLogger.logError("ZennonixCrashTracker - CrashStats: ${crashStats.crashJson}")
            val rowId = zennonixDb.runDbOperation(InsertCrashQuery(crashStats)) as? Int
            if (rowId != null) {
                ZennonixLogger.logError("ZennonixCrashTracker - The crash stats have been inserted into the database. Row ID: $rowId")
                crashStats.rowId = rowId
                crashStats
            } else {
                null
            }
        }

    /**
     * The gate checks run synchronously on the caller's thread. The insert is fire-and-forget on a
     * new scope over workerDispatcher, so the caller gets no result or error.
     */
    override fun saveReport(report: JSONObject) {
        val stTime = ZennonixModule.sessionStartTime
        // A start time of 0 means no session has started, and non-fatals are keyed by session
        // start time.
        if (stTime == 0L) {
            ZennonixLogger.logError("ZennonixCrashTracker - Session start time is 0, cannot add non-fatal stats.")
            return
        }
        if (!deviceTrackingState.isSyncable() || ZennonixModule.isVersionArchived || !ZennonixModule.isErrorTrackingEnabled) {
            ZennonixLogger.logError("ZennonixCrashTracker - The Crash Tracker has been disabled, the app version has been archived, or the Crash Tracker module was not added.")
            ZennonixLogger.logError("ZennonixCrashTracker - Zennonix Crash Tracker: ${deviceTrackingState.isSyncable()}, Version Archived: ${ZennonixModule.isVersionArchived}, Error Tracking Status: ${ZennonixModule.isErrorTrackingEnabled}")
            return
        }
        CoroutineScope(workerDispatcher).launch {
            if (!userManager.hasCurrentUser()) {
                ZennonixLogger.logError("Nonfatal tracking for the current customer ID is turned off in the Zennonix Console.")
                return@launch
            }
            statsMutex.withLock {
                // Unlike addCrash, there is no init-and-retry here; a missing device info drops
                // the report.
                var deviceId = deviceManager.cachedDeviceRowId()
                if (deviceId == -1) {
                    val deviceInfo = deviceManager.getDeviceInfo()
                    if (deviceInfo == null) {
                        ZennonixLogger.logError("ZennonixCrashTracker - Device Info is null.")
                        return@withLock
                    }
                    deviceId = deviceInfo.rowId
                }
                // No findCurrent fallback here, so a -1 counter is stored as the user row as-is.
                val usId = userManager.syncCounter.get()
                val trackingStatus = deviceTrackingState.getTrackingStatus()
                // Tracking states 4 and 6 don't attach a user row id
                val usRowId = if (trackingStatus == 4 || trackingStatus == 6) -1 else usId
                val nonFatalStats = NonFatalStats(deviceId, usRowId, stTime)
                nonFatalStats.nonFatalJson = report.toString()
                nonFatalStats.sessionStartTime = stTime
                ZennonixLogger.logError("ZennonixCrashTracker - Non Fatal Stats: ${report}")
                zennonixDb.runDbOperation(InsertNonFatalQuery(nonFatalStats))
                // Runs inside statsMutex after the insert, so the new row counts toward the
                // per-session limit.
                rotateNonFatals(stTime)
            }
        }
    }

    /**
     * Uploads stored non-fatals. It returns without uploading when error tracking is off or
     * another upload pass holds nonFatalMutex.
     */
    override suspend fun sendPending() {
        withContext(workerDispatcher) {
            if (!ZennonixModule.isErrorTrackingEnabled) {
                ZennonixLogger.logError("ZennonixCrashTracker - The pricing tag is: ${ZennonixModule.isErrorTrackingEnabled}.")
                return@withContext
            }
            if (nonFatalMutex.isLocked) {
                ZennonixLogger.logError("ZennonixCrashTracker - The non fatal sync mutex was locked.")
                return@withContext
            }
            nonFatalMutex.withLock {
                syncNonFatalByBatches()
            }
        }
    }

    /**
     * Despite its name, runs the crash upload pass, guarded the same way as sendPending but with
     * crashMutex.
     */
    override suspend fun clearStale() {
        withContext(workerDispatcher) {
            if (!ZennonixModule.isErrorTrackingEnabled) {
                ZennonixLogger.logError("ZennonixCrashTracker - The pricing tag is: ${ZennonixModule.isErrorTrackingEnabled}.")
                return@withContext
            }
            if (crashMutex.isLocked) {
                ZennonixLogger.logError("ZennonixCrashTracker - The crash sync mutex was locked.")
                return@withContext
            }
            crashMutex.withLock {
                syncCrashesByBatches()
            }
        }
    }

    /**
     * Defaults to false. addCrash sets it to true after passing its gate and to false when gated
     * off.
     */
    override fun isEnabled(): Boolean =
        preferences.getBoolean("isLastCrashTracked", false)

    /**
     * Returns the string last stored by setSessionId; addCrash stores the full crash JSON there.
     */
    override fun getSessionId(): String? =
        preferences.getString("lastCrashInfo", null)

    override fun setEnabled(enabled: Boolean) {
        // commit writes synchronously, so isEnabled reads the new value right away.
        preferences.edit().putBoolean("isLastCrashTracked", enabled).commit()
    }

    override fun setSessionId(sessionId: String?) {
        ZennonixLogger.logError("ZennonixCrashTracker - Last crash has been stored.")
        // A null id clears the key.
        preferences.edit().putString("lastCrashInfo", sessionId).commit()
    }

    /**
     * Has a side effect: the retry counts of the given rows are incremented and saved before the
     * RetryInfo is built from the first row. If no rows are found, the RetryInfo holds only nulls.
     * ANR returns null without touching the database.
     */
    internal suspend fun getRetryInfo(type: ExceptionType, rowIds: ArrayList<Int>): RetryInfo? =
        when (type) {
            ExceptionType.CRASH -> with(updateAndGetCrashStatsData(rowIds)) { RetryInfo(this?.retryCount, this?.firstAttemptTimestamp, this?.lastAttemptTimestamp) }
            ExceptionType.NONFATAL -> with(updateAndGetNonFatalStatsData(rowIds)) { RetryInfo(this?.retryCount, this?.firstAttemptTimestamp, this?.lastAttemptTimestamp) }
            else -> null
        }

    internal suspend fun updateCrashSyncStatus(response: ApiResponse, rowIds: ArrayList<Int>) {
        // The update operation receives this manager along with the response and row ids.
        zennonixDb.runDbOperation(CrashSyncUpdate(response, rowIds, this))
    }

    private suspend fun updateNonFatalSyncStatus(response: ApiResponse, rowIds: ArrayList<Int>) {
        zennonixDb.runDbOperation(NonFatalSyncUpdate(response, rowIds, this))
    }

    internal suspend fun updateExceptionStats(rowIds: ArrayList<Int>, timestamp: Long, type: ExceptionType) {
        // Writes the given timestamp onto the listed rows of the given type.
        zennonixDb.runDbOperation(PreviousTimestampUpdate(type, rowIds, timestamp))
    }

    /**
     * The coroutine result is cast with as, so anything other than an ApiResponse throws
     * ClassCastException. Both upload loops leave isCrashBatch at its default of false.
     */
    internal suspend fun sendBatch(type: ExceptionType, rowIds: ArrayList<Int>, appId: Int, sourceId: Int, jsonBody: JSONArray, isCrashBatch: Boolean = false): ApiResponse {
        return withContext(Dispatchers.IO) {
            sendExceptionsCoroutine(isCrashBatch, appId, sourceId, type, rowIds, jsonBody)
        } as ApiResponse
    }

    internal fun buildPayload(jsonVal: JSONArray, deviceInfo: DeviceInfo): String =
        ZennonixUtils.preparePayload(context, buildJsonBody(jsonVal, deviceInfo))

    /**
     * Produces {"meta": device JSON, "exceptiondetails": array}. buildPayload passes this string
     * to preparePayload.
     */
    fun buildJsonBody(jsonVal: JSONArray, deviceInfo: DeviceInfo): String =
        JSONObject().apply {
            put("meta", deviceInfo.toJson())
            put("exceptiondetails", jsonVal)
        }.toString()

    internal suspend fun syncCrashRowsBatch(rowIds: ArrayList<Int>) {
        // Called with the rows of a batch rejected by throttling, just before the upload pass
        // stops.
        zennonixDb.runDbOperation { resetAttemptsCrashes(it, rowIds) }
    }

    internal suspend fun syncNonFatalRowsBatch(rowIds: ArrayList<Int>) {
        zennonixDb.runDbOperation { resetAttemptsNonFatals(it, rowIds) }
    }

    /**
     * The inner call with two arguments resolves to the database-level rotation, not back to this
     * one-argument wrapper.
     */
    private suspend fun rotateNonFatals(stTime: Long) {
        ZennonixLogger.logError("ZennonixCrashTracker - Rotate non fatals.")
        withContext(Dispatchers.IO) {
            zennonixDb.runDbOperation { rotateNonFatals(it, stTime) }
        }
    }

    /**
     * Spacing rule, worked through: a last sync 10,000 ms ago gives a diff of 10,000 and the pass
     * is skipped. A stored time of 0 gives a huge diff and the pass proceeds. A diff of exactly 0
     * also proceeds, because the window starts at 1. abs makes a clock moved backwards count the
     * same as forwards.
     */
    private suspend fun syncNonFatalByBatches() {
        val lastSyncTime = preferences.getLong("lastExceptionsSyncedTime", 0L)
        val diff = abs(lastSyncTime - ZennonixUtils.currentTimeMillis())
        // No sync within 15 seconds of the last one, or within a minute while throttled
        val thresholds = 1L <= diff && diff < 15001L
        val exceptionSyncBlocked = preferences.getBoolean("isExceptionSyncBlocked", false)

        if (thresholds) return
        // While throttled, a diff of 30,000 skips the pass and 70,000 lets it run.
        if (exceptionSyncBlocked && diff < 60000L) return

        val nonFatalGroups = zennonixDb.runDbOperation { it.nonFatalGroups() } as? List<CrashGroup>

        // When groups exist, a database step runs first with a cutoff seven days before now.
        if (!nonFatalGroups.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            zennonixDb.runDbOperation { syncNonFatalByBatchesCoroutine2(calendar, it) }
        }
        // A null list ends the pass; an empty list just makes the loop below do nothing.
        nonFatalGroups ?: return

        for (group in nonFatalGroups) {
            val rowIds = arrayListOf<Int>()
            val jsonArray = JSONArray()
            var estimatedConvertedLength = 0
            // Builds at most one batch per group on each pass, and leftover rows wait for a later
            // pass. Each next row is fetched relative to the previous one, which is passed in
            // through an ObjectRef.
            var nonFatalStats = zennonixDb.runDbOperation { nextNonFatalCoroutine(it, group) } as? NonFatalStats
            while (nonFatalStats != null && estimatedConvertedLength < maxBodyLength) {
                // Fit test: with the array serialized at 499,000 characters, a 2,000-character row
                // gives 501,000 and stops the batch. A single row longer than 500,000 leaves the
                // array empty, so that group is only logged.
                if (nonFatalStats.nonFatalJson.length + estimatedConvertedLength <= maxBodyLength) {
                    jsonArray.put(JSONObject(nonFatalStats.nonFatalJson))
                    rowIds.add(nonFatalStats.rowId)
                    // Re-measures the whole serialized array, brackets and commas included,
                    // instead of summing row lengths.
                    estimatedConvertedLength = jsonArray.toString().length
                    nonFatalStats = zennonixDb.runDbOperation { db -> nonFatalBatchCoroutine(db, Ref.ObjectRef<NonFatalStats?>().also { it.element = nonFatalStats }, group) } as? NonFatalStats
                } else {
                    ZennonixLogger.logError("ZennonixCrashTracker - The crash body length has exceeded ${estimatedConvertedLength + nonFatalStats.nonFatalJson.length}.")
                    break
                }
            }

            if (jsonArray.length() > 0) {
                val normalizedJson = normalizeCrashJson(jsonArray)
                val result = sendBatch(ExceptionType.NONFATAL, rowIds, group.deviceRowId, group.userRowId, normalizedJson)

                // An unknown-host result doesn't restart the 15-second window, so an upload that
                // never reached the server can be retried sooner.
                if (result.status != ApiResponse.ResponseStatus.UNKNOWN_HOST) {
                    preferences.edit().putLong("lastExceptionsSyncedTime", ZennonixUtils.currentTimeMillis()).apply()
                }

                // On throttling, the blocked flag starts the one-minute wait and the batch's rows
                // are reset. The return also skips all remaining groups.
                if (result.status == ApiResponse.ResponseStatus.URL_THROTTLING_ERROR) {
                    preferences.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                    syncNonFatalRowsBatch(rowIds)
                    return
                }

                // Any other status clears the blocked flag before the outcome is recorded on the
                // rows.
                preferences.edit().putBoolean("isExceptionSyncBlocked", false).apply()
                updateNonFatalSyncStatus(result, rowIds)
            } else {
                ZennonixLogger.logError("ZennonixCrashTracker - Non fatal Stats Array is Empty.")
            }
        }
    }

    /**
     * Same flow as the non-fatal pass, except the groups are read before the spacing checks and
     * each skip is logged.
     */
    private suspend fun syncCrashesByBatches() {
        val crashGroups = zennonixDb.runDbOperation { crashGroupsCoroutine(it) } as? List<CrashGroup>
        val lastSyncTime = preferences.getLong("lastExceptionsSyncedTime", 0L)
        val diff = abs(lastSyncTime - ZennonixUtils.currentTimeMillis())
        // No sync within 15 seconds of the last one, or within a minute while throttled
        val thresholds = 1L <= diff && diff < 15001L
        val exceptionSyncBlocked = preferences.getBoolean("isExceptionSyncBlocked", false)

        if (thresholds) {
            ZennonixLogger.logError("Crashes cannot be flushed within 15seconds interval.")
            return
        }
        if (exceptionSyncBlocked && diff < 60000L) {
            ZennonixLogger.logError("Crashes cannot be synced at this moment, Throttling Error")
            return
        }

        if (!crashGroups.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            zennonixDb.runDbOperation { syncCrashesByBatchesCoroutine2(calendar, it) }
        }
        crashGroups ?: return

        for (group in crashGroups) {
            val crashRowIds = arrayListOf<Int>()
            val crashJsonArray = JSONArray()
            var estimatedConvertedLength = 0
            var crashStats = zennonixDb.runDbOperation { nextCrashCoroutine(it, group) } as? CrashStats
            while (crashStats != null && estimatedConvertedLength < maxBodyLength) {
                if (crashStats.crashJson.length + estimatedConvertedLength <= maxBodyLength) {
                    crashJsonArray.put(JSONObject(crashStats.crashJson))
                    crashRowIds.add(crashStats.rowId)
                    estimatedConvertedLength = crashJsonArray.toString().length
                    crashStats = zennonixDb.runDbOperation { db -> syncCrashesBatchCoroutine(db, Ref.ObjectRef<CrashStats?>().also { it.element = crashStats }, group) } as? CrashStats
                } else {
                    ZennonixLogger.logError("ZennonixCrashTracker - The crash body length has exceeded ${estimatedConvertedLength + crashStats.crashJson.length}.")
                    break
                }
            }

            if (crashJsonArray.length() > 0) {
                val normalizedJson = normalizeCrashJson(crashJsonArray)
                val result = sendBatch(ExceptionType.CRASH, crashRowIds, group.deviceRowId, group.userRowId, normalizedJson)

                if (result.status != ApiResponse.ResponseStatus.UNKNOWN_HOST) {
                    preferences.edit().putLong("lastExceptionsSyncedTime", ZennonixUtils.currentTimeMillis()).apply()
                }

                if (result.status == ApiResponse.ResponseStatus.URL_THROTTLING_ERROR) {
                    preferences.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                    syncCrashRowsBatch(crashRowIds)
                    return
                }

                preferences.edit().putBoolean("isExceptionSyncBlocked", false).apply()
                updateCrashSyncStatus(result, crashRowIds)
            } else {
                ZennonixLogger.logError("ZennonixCrashTracker - Crash Stats Array is Empty.")
            }
        }
    }

    /**
     * The first row's lastAttemptTimestamp is copied into crashRowId before any count changes.
     * Worked example: counts [0, 2] become [1, 3], only the first row gets the current time as
     * firstAttemptTimestamp, and all rows are written back in one operation.
     */
    private suspend fun updateAndGetCrashStatsData(rowIds: ArrayList<Int>): CrashStats? {
        val crashStatsList = zennonixDb.runDbOperation(CrashListQuery(rowIds)) as? List<CrashStats>
        if (crashStatsList.isNullOrEmpty()) {
            ZennonixLogger.logError("Engagement with rowId $rowIds not found.")
            return null
        }
        val crashTime = ZennonixUtils.currentTimeMillis()
        setCrashRowId(crashStatsList.first().lastAttemptTimestamp)
        for (stats in crashStatsList) {
            // A count of 0 marks a first retry: it becomes 1 and the first attempt time is set to now; later
            // retries only increment the count.
            if (stats.retryCount == 0) {
                stats.retryCount = 1
                stats.firstAttemptTimestamp = crashTime
            } else {
                stats.retryCount += 1
            }
        }
        zennonixDb.runDbOperation { it.updateCrashStats(crashStatsList) }
        return crashStatsList.first()
    }

    /**
     * Mirrors the crash version: it copies the first row's lastAttemptTimestamp into
     * nonFatalRowId, bumps the counts, saves the list through UpdateNonFatalStatsBlock and returns
     * the first row.
     */
    private suspend fun updateAndGetNonFatalStatsData(rowIds: ArrayList<Int>): NonFatalStats? {
        val nonFatalStatsList = zennonixDb.runDbOperation(NonFatalListQuery(rowIds)) as? List<NonFatalStats>
        if (nonFatalStatsList.isNullOrEmpty()) {
            ZennonixLogger.logError("Non fatal with rowId $rowIds not found.")
            return null
        }
        val currentTime = ZennonixUtils.currentTimeMillis()
        setNonFatalRowId(nonFatalStatsList.first().lastAttemptTimestamp)
        for (stats in nonFatalStatsList) {
            // First retry sets the count to 1 and stamps firstAttemptTimestamp with the current time;
            // later retries only increment.
            if (stats.retryCount == 0) {
                stats.retryCount = 1
                stats.firstAttemptTimestamp = currentTime
            } else {
                stats.retryCount += 1
            }
        }
        zennonixDb.runDbOperation(UpdateNonFatalStatsBlock(nonFatalStatsList))
        return nonFatalStatsList.first()
    }

    fun getCrashRowId(): Long = crashRowId.get()
    fun setCrashRowId(value: Long) = crashRowId.set(value)
    fun getNonFatalRowId(): Long = nonFatalRowId.get()
    fun setNonFatalRowId(value: Long) = nonFatalRowId.set(value)

    /**
     * Entries that already have "errortype" pass through unchanged. The others are edited in
     * place, so the input array's objects change as well. Example: a native entry with "crash" and
     * "happendat" leaves with "message", "happenedat", "listofhappenedtime", errortype "native"
     * and happenedcount 1.
     */
    fun normalizeCrashJson(jsonArray: JSONArray): JSONArray {
        val normalGraphs = JSONArray()

        for (i in 0 until jsonArray.length()) {
            if (!jsonArray.optJSONObject(i).has("errortype")) {
                val jsonObject = jsonArray.getJSONObject(i)
                if (jsonObject.has("reactnativemessage")) {
                    renameKey(jsonObject, "reactnativemessage", "message")
                    jsonObject.put("errortype", "reactnative")
                    jsonObject.remove("numberofoccurance")
                } else {
                    // If both "crash" and "nonfatal" are present, the second rename overwrites
                    // "message" with the non-fatal value.
                    renameKey(jsonObject, "crash", "message")
                    renameKey(jsonObject, "nonfatal", "message")
                    jsonObject.remove("networkbandwidth")
                    // get throws JSONException when a native entry has no "happendat".
                    jsonObject.put("listofhappenedtime", jsonObject.get("happendat"))
                    jsonObject.put("errortype", "native")
                    renameKey(jsonObject, "batteryin", "batterystatus")
                }
                jsonObject.put("happenedcount", 1)
                // Runs for both branches, after listofhappenedtime has already copied the old
                // key's value.
                renameKey(jsonObject, "happendat", "happenedat")
                normalGraphs.put(jsonObject)
            } else {
                normalGraphs.put(jsonArray.optJSONObject(i))
            }
        }
        return normalGraphs
    }

    /**
     * Does nothing when the key is absent, because opt returns null. A JSON null value is a
     * non-null object, so it is still moved.
     */
    fun renameKey(jsonObject: JSONObject, oldKey: String, newKey: String) {
        val value = jsonObject.opt(oldKey)
        if (value != null) {
            jsonObject.remove(oldKey)
            jsonObject.put(newKey, value)
        }
    }

    /**
     * Each value carries a string label. getRetryInfo handles only CRASH and NONFATAL; ANR falls
     * through to null.
     */
    enum class ExceptionType(val value: String) {
        CRASH("fatal"), NONFATAL("nonfatal"), ANR("anr")
    }
}
