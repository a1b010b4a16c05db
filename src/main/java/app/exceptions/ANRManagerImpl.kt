/*
 * Stores ANR reports in the local session table and uploads them to the exception endpoint, either
 * one at a time right after recording or in batches per device and user during a sync. recordANR
 * and syncANR hold the same Mutex, so a fresh ANR's insert and send cannot interleave with a batch
 * upload, and syncANR skips its run when the lock is already held. Every upload goes through
 * sendANR, which updates each row's counters, builds the request inside the authenticated call and
 * stamps the attempt time; updateANRResponseWithDB then deletes the rows on success or records a
 * failure. previousSyncTimestamp carries the first row's anrEndTime from the counter step to
 * resetAttemptsANR.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import zennonix.logging.ZennonixLogger
import app.zennonix.user.UserSyncRepository
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.storage.ZennonixDbProvider
import app.device2.ZennonixDeviceManager
import app.device2.DeviceInfo
import app.device2.DeviceTrackingState
import org.json.JSONArray
import org.json.JSONObject
import api.ApiClient
import api.ApiResponse
import api.RequestFactory

/**
 * Implements AnrReportJson with collaborators passed in through the constructor; the instance
 * keeps the Mutex and the shared timestamp, so callers are expected to reuse one instance.
 */
class ANRManagerImpl(
    context: Context,
    zennonixDB: ZennonixDbProvider,
    zennonixAuthProtocol: ApiClient,
    zennonixDeviceManager: ZennonixDeviceManager,
    zennonixUserManager: UserSyncRepository,
    zennonixDeviceTrackingState: DeviceTrackingState,
) : AnrReportJson {

    private val appContext = context
    private val zennonixDB = zennonixDB
    private val authProtocol = zennonixAuthProtocol
    private val deviceManager = zennonixDeviceManager
    private val userManager = zennonixUserManager
    private val deviceTrackingState = zennonixDeviceTrackingState
    /**
     * Guards the insert-and-send path in recordANR and the whole batch loop in syncANR; sendANR
     * and the DB update helpers run under it without locking again.
     */
    private val mutex = Mutex()
    /**
     * Passed to deleteFailedSyncs at the start of each sync that finds pending groups.
     */
    private val maxRetryCount =3
    /**
     * Written by updateAndGetANRStatsDataForSync from the first row's anrEndTime and read by
     * resetAttemptsANR; it holds the value from the most recent upload, whichever path sent it.
     */
    private val previousSyncTimestamp = AtomicLong(0)

    override fun recordANR(
        anrStatsJSONObject: JSONObject,
        timeStamp: Long
    ) {
        // A new IO scope is created per call, so recordANR returns at once and the upload is not
        // tied to any caller lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                (addANR(anrStatsJSONObject, timeStamp))?.let {
                    val anrJSONArray = JSONArray()
                    anrJSONArray.put(JSONObject(it.label))
                    val deviceRowId = it.deviceRowId
                    val userRowId = it.userRowId
                    val anrRowIds = arrayListOf(it.rowId)
                    val anrTransmissionResponse = sendANR(
                        anrJSONArray,
                        deviceRowId,
                        userRowId,
                        anrRowIds
                    )
                    // On failure a stats sync is scheduled so the stored row is retried later by
                    // syncANR; the row is kept because updateANRResponseWithDB only deletes on
                    // success.
                    if (!anrTransmissionResponse.success) {
                        ZennonixModule.scheduleStatsSync()
                        ZennonixLogger.logError(
                            "ZennonixCrashTracker - ANR API has failed. Initialized scheduler."
                        )
                    }
                    val anrProcessRowIdsList = arrayListOf(it.rowId)
                    updateANRResponseWithDB(anrTransmissionResponse, anrProcessRowIdsList)
                }
            }
        }
    }

    /**
     * Returns the inserted row with its rowId set, or null when reporting is disabled, no device
     * row can be found, or the database call yields null.
     */
    private suspend fun addANR(
        anrStatsJSONObject: JSONObject,
        timeStamp: Long
    ): AnrStats? {
        return withContext(Dispatchers.IO) {
            if (!deviceTrackingState.isTrackingEnabled() ||
                ZennonixModule.isVersionArchived ||
                !ZennonixModule.isErrorTrackingEnabled
            ) {
                ZennonixLogger.logError(
                    "ZennonixCrashTracker - The ANR Tracker has been disabled or app version was archived."
                )
                ZennonixLogger.logError(
                    "ZennonixCrashTracker - Zennonix Crash Tracker: ".plus(
                        deviceTrackingState.isTrackingEnabled().toString()
                    )
                        .plus(", Version Archived: ".plus(ZennonixModule.isVersionArchived)).plus(", Error Tracking Status: ".plus(
                            ZennonixModule.isErrorTrackingEnabled
                        ))
                )
                return@withContext null
            }
            // The cached device row id is used unless it is -1; otherwise the stored device info
            // is read, and with neither the ANR is dropped.
            val deviceRowId =
                deviceManager.cachedDeviceRowId().takeIf {
                    it != -1
                } ?: deviceManager.getDeviceInfo()?.rowId ?: return@withContext null
            // Unlike the device, a missing user does not stop recording: the fallback chain ends
            // in -1, which marks an ANR with no user.
            val userRowId =
                userManager.getSyncCounter().get().takeIf {
                    it != -1
                } ?: userManager.findCurrent()?.rowId ?: -1
            // Tracking statuses 4 and 6 record the ANR without a user.
            val trackingStatus = deviceTrackingState.getTrackingStatus()
            val currentUserRowId =
                if (trackingStatus == 4 || trackingStatus == 6) -1 else userRowId
            val anrStats = AnrStats(
                deviceRowId = deviceRowId,
                userRowId = currentUserRowId,
                timeStamp = timeStamp
            )
            anrStats.label = anrStatsJSONObject.toString()
            anrStats.anrDuration = ZennonixModule.sessionStartTime
            // The DAO insert returns a Long that is narrowed to Int for rowId.
            val anrStatsRowId = zennonixDB.runDbOperation {
                it.sessionDao().insert(anrStats).toInt()
            } ?: return@withContext null
            ZennonixLogger.logError("ZennonixCrashTracker - The ANR stats have been inserted into the database. Row ID: ".plus(anrStatsRowId))
            anrStats.rowId = anrStatsRowId
            return@withContext anrStats
        }
    }

    /**
     * Uploads every stored ANR grouped by device and user, one request per group, after pruning
     * old and failed rows.
     */
    override suspend fun syncANR() {
        // Returning here lets a running recordANR or sync finish instead of queuing a second pass
        // behind the lock.
        if (mutex.isLocked) return
        mutex.withLock {
            // The groups are read before the pruning below, so a group whose rows were all deleted
            // finds no records and takes the empty-array branch.
            val anrGroups = zennonixDB.runDbOperation { it.sessionDao().getDeviceUserGroups() }
            if (!anrGroups.isNullOrEmpty()) {
                // Drop records older than seven days.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH,-7)
                // All three deletions run in one database call, and only when at least one group
                // exists.
                zennonixDB.runDbOperation {
                    it.sessionDao().apply {
                        deleteFailedSyncs(maxRetryCount)
                        deleteSessionsBefore(calendar.timeInMillis)
                        deleteExhaustedRetries()
                    }
                }
                 }
            anrGroups?.forEach { anrGroup ->
                val anrStatsArray = JSONArray()
                val processRowIds = arrayListOf<Int>()
                // The first lookup starts from rowId 0 and the group's timestamp; each later
                // lookup passes the previous row's rowId and firstAttemptTimestamp, so the loop
                // walks the group record by record until the DAO returns null.
                var nextANR = zennonixDB.runDbOperation {
                    it.sessionDao().findNextRecord(
                        anrGroup.deviceRowId,
                        anrGroup.userRowId,
                        0,
                        anrGroup.timeStamp
                    )
                }
                while (nextANR != null) {
                    anrStatsArray.put(JSONObject(nextANR.label))
                    processRowIds.add(nextANR.rowId)
                    nextANR = zennonixDB.runDbOperation {
                        // nextANR is a var captured by the lambda, so it cannot be smart-cast and
                        // is unwrapped with let.
                        nextANR?.let { anrStats ->
                            it.sessionDao().findNextRecord(
                                anrGroup.deviceRowId,
                                anrGroup.userRowId,
                                anrStats.rowId,
                                anrStats.firstAttemptTimestamp
                            )
                        }
                    }
                }
                if (anrStatsArray.length()>0){
                    // A throttling status skips the normal success or failure bookkeeping; any
                    // other status, including other failures, is written back through
                    // updateANRResponseWithDB.
                    sendANR(anrStatsArray, anrGroup.deviceRowId, anrGroup.userRowId, processRowIds).takeIf { anrTransmissionResponse->
                        anrTransmissionResponse.status != ApiResponse.ResponseStatus.URL_THROTTLING_ERROR
                    }?.let { anrTransmissionResponse ->
                        updateANRResponseWithDB(anrTransmissionResponse, processRowIds)
                    }?: run {
                        // This return leaves syncANR itself, since forEach, withLock and run are
                        // inline, so remaining groups are not sent in this pass and the lock is
                        // released.
                        resetAttemptsANR(processRowIds)
                        return
                    }
                }else {
                    ZennonixLogger.logError("ZennonixCrashTracker - ANR Stats Array is Empty.")
                }
            }
        }
    }

    /**
     * The row counters are updated inside the authenticated lambda, so rows only change when the
     * request is actually built.
     */
    private suspend fun sendANR(
        anrStatsJSONArray: JSONArray,
        deviceRowId: Int,
        userRowId: Int,
        anrRowIds: ArrayList<Int>
    ): ApiResponse {
        return withContext(Dispatchers.IO) {
            authProtocol.makeNetworkRequestWithAuth(deviceRowId = deviceRowId, userRowId = userRowId) { client, token, deviceInfo, userInfo ->
                val anrStats = updateAndGetANRStatsDataForSync(anrRowIds)
                // Captured before the request so the stored attempt time marks when sending began,
                // not when the response arrived.
                val currentTime = ZennonixUtils.currentTimeMillis()
                // With a user the ANR goes under the registered device id and the user's ids;
                // without one, under the anonymous id. The retry figures come from the first row.
                val request = RequestFactory.instance.addException(
                    isDebug = ZennonixModule.isDebugViewEnabled,
                    exceptionType = ExceptionManagerImpl.ExceptionType.ANR.value,
                    authToken = "Bearer " + token,
                    mapid = deviceInfo.zennonixMapId ?: "",
                    apid = deviceInfo.zennonixApid ?: "",
                    identifier = appContext.packageName,
                    deviceId = if (userInfo != null) deviceInfo.deviceId else null,
                    anonDeviceId = if (userInfo == null) deviceInfo.anonymousId else null,
                    customerGroupId = userInfo?.zennonixOrgId?.takeIf { it.isNotBlank() },
                    userId = userInfo?.zennonixUserId?.takeIf { it.isNotBlank() },
                    requestBody = buildAnrPayload(
                        anrStatsJSONArray = anrStatsJSONArray,
                        deviceInfo = deviceInfo
                    ),
                    portalId = ZennonixUtils.getPortalId(appContext),
                    projectID = ZennonixUtils.getProjectId(appContext),
                    frameworkId = deviceInfo.zennonixFrameworkId ?: "",
                    appVersionId = deviceInfo.zennonixAppVersionId ?: "",
                    attempt = anrStats?.retryCount,
                    firstattempttime = anrStats?.firstAttemptTimestamp,
                    lst = anrStats?.lastAttemptTimestamp
                )
                // A null result from execute is treated as a failed response, so callers always
                // receive an ApiResponse.
                val response = client.execute(false, request) ?: ApiResponse.failure()
                // The attempt time is written for every row in the batch whether the request
                // succeeded or not.
                updatePreviousSyncANRStatsTimestampToDatabase(anrRowIds,currentTime)
                response
            }
        }
    }

    /**
     * Wraps the device metadata and the ANR array into one JSON object and passes its text through
     * preparePayload before it becomes the request body.
     */
    private fun buildAnrPayload(
        anrStatsJSONArray: JSONArray,
        deviceInfo: DeviceInfo
    ): String {
        val payload = JSONObject()
        payload.put(
            "meta",
            deviceInfo.toJson()
        )
        payload.put(
            "exceptiondetails",
            anrStatsJSONArray
        )
        return ZennonixUtils.preparePayload(appContext, payload.toString())
    }

    private suspend fun updatePreviousSyncANRStatsTimestampToDatabase(
        anrRowIds: ArrayList<Int>,
        currentTime: Long
    ) {
        zennonixDB.runDbOperation {
            it.sessionDao().updateLastAttemptTime(anrRowIds, currentTime)
        }
    }



    fun getPreviousSyncTimestamp(): Long {
        return previousSyncTimestamp.get()
    }
    fun setPreviousSyncTimestamp(timestamp: Long) {
        previousSyncTimestamp.set(timestamp)
    }


    /**
     * Hands the rows and the stored previousSyncTimestamp to decrementRetryAndUpdateTime; used
     * after a throttled batch and after an unknown-host failure.
     */
    private suspend fun resetAttemptsANR(anrRowIds: ArrayList<Int>) {
        zennonixDB.runDbOperation {
            val lastTimestamp = previousSyncTimestamp.get()
            it.sessionDao().decrementRetryAndUpdateTime(anrRowIds, lastTimestamp)
            ZennonixLogger.logError("ZennonixCrashTracker - Reset attempts for rows: ".plus(anrRowIds))

        }
    }
    /**
     * A success deletes the sent rows; any failure increments their failure count, and an
     * unknown-host failure also runs resetAttemptsANR on the same rows.
     */
    private suspend fun updateANRResponseWithDB(
        anrTransmitApiResponse: ApiResponse,
        anrProcessRowIds: ArrayList<Int>
    ) {
        zennonixDB.runDbOperation {
            if (anrTransmitApiResponse.success) {
                it.sessionDao().deleteByRowIds(anrProcessRowIds)
                ZennonixLogger.logError("ZennonixCrashTracker - Sent ANRs have been cleared.")

            } else {
                it.sessionDao().incrementSyncFailures(anrProcessRowIds)

                // resetAttemptsANR opens its own database call here, nested inside the current
                // one.
                if(anrTransmitApiResponse.status == ApiResponse.ResponseStatus.UNKNOWN_HOST){
                    resetAttemptsANR(anrProcessRowIds)
                }
                ZennonixLogger.logError("ZennonixCrashTracker - Sync failed counter called. Crash process rows: "+anrProcessRowIds)
            }
        }
    }


    /**
     * Loads the rows about to be sent, updates their pid counters and returns the first row, whose
     * retry and timestamp fields go into the request; returns null when none of the ids are found.
     */
    private suspend fun updateAndGetANRStatsDataForSync(
        rowIds: ArrayList<Int>
    ): AnrStats? {
        var anrStates = zennonixDB.runDbOperation {
            it.sessionDao().getByRowIds(rowIds)
        }
        if (anrStates.isNullOrEmpty()) {
            ZennonixLogger.logError("Non fatal with rowId $rowIds not found.")
            return null
        }
        val currentTime = ZennonixUtils.currentTimeMillis()
        // Only the first row's anrEndTime is kept, so in a batch the later rows do not affect the
        // value resetAttemptsANR uses.
        setPreviousSyncTimestamp(anrStates.first().anrEndTime)
        // A row with pid 0 gets pid 1 and the current time as anrStartTime; any other row only has
        // its pid raised by one, so a row sent three times goes 0, 1, 2, 3.
        anrStates.forEach { anrStats ->
            if (anrStats.pid == 0) {
                anrStats.apply {
                    pid = 1
                    anrStartTime = currentTime
                }
            } else {
                anrStats.pid = anrStats.pid + 1
            }
        }
        // The changed rows are written back before the request is built, so the updated counters
        // persist even if the request then fails.
        zennonixDB.runDbOperation {
            it.sessionDao().updateAll(anrStates)
        }
        return anrStates.first()
    }
}
