/*
 * Registers this device's push notification ID with the server and uploads queued per-notification
 * delivery statuses. The registration state is stored in SharedPreferences under "nf_status" as a
 * JSON NfStatus. It is marked dirty before the network call and cleared only after a successful
 * response, so the next trigger retries it: a new ID, a token failure, a tracking change or an
 * explicit call. Stats go into a local database table and syncStats later sends them, one request
 * per device-row and anonymity group. Sent rows are then deleted, and failed rows have their
 * failure counter raised.
 */
package app.sysatix

import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import android.content.Context
import android.content.SharedPreferences
import api.ApiClient
import api.ApiResponse
import api.RequestFactory
import app.device2.ZennonixDeviceManager
import app.device2.DeviceTrackingListener
import app.device2.DeviceTrackingState
import app.storage.ZennonixDbProvider
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

internal class NotificationServiceManager(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val zennonixDBWrapper: ZennonixDbProvider,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixDeviceTrackingState: DeviceTrackingState,
    private val zennonixAuthProtocol: ApiClient,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : SysaTixReporter, DeviceTrackingListener {
    /**
     * Passed only to deleteFailedAbove as the failure-count limit; the groups sent by syncStats
     * are not split by this size.
     */
    private val batchSize = 3
    /**
     * Caps requests per syncStats run. With 3, a fourth device-row/anonymity group waits for a
     * later sync.
     */
    private val maxCallsPerSync = 3
    /**
     * Registration and stats sync use separate locks, so one never waits on the other.
     */
    private val checkMutex = Mutex()
    private val syncMutex = Mutex()

    init {
        // Registered during construction, so onStateChange can fire as soon as the object exists.
        zennonixDeviceTrackingState.setStateChangeListener(this)
    }

    override fun onNotificationId(notificationId: String) {
        // Each call starts a fresh coroutine that nothing cancels; overlapping calls are
        // serialized by checkMutex inside checkAndRegister.
        CoroutineScope(Dispatchers.Default).launch {
            checkAndRegister(notificationId)
        }
    }

    override fun onTokenFetchFailed() {
        // Only re-registers if an ID was stored earlier, and reuses that stored ID.
        getStoredStatus()?.let {
            CoroutineScope(Dispatchers.Default).launch { checkAndRegister(it.nfId) }
        }
    }

    override fun registerWithServer() {
        getStoredStatus()?.let {
            CoroutineScope(Dispatchers.Default).launch { checkAndRegister(it.nfId) }
        }
    }
    /**
     * Used by addStat, syncStats and checkAndRegister. The listener callbacks launch on
     * Dispatchers.Default and then switch to it.
     */
    var dispatcher: CoroutineDispatcher = workerDispatcher

    override fun addStat(notificationId: Long, timestamp: Long, status: NotificationStatus) {
        // 0 and -1 are treated as missing notification IDs, and the stat is dropped.
        if (notificationId == -1L || notificationId == 0L) return
        CoroutineScope(dispatcher).launch {
            // The anonymity flag is captured when the stat is recorded, so a later tracking change
            // does not move it to another group.
            val isAnon = zennonixDeviceTrackingState.isTrackingDisabled()
            // -1 means no cached row, so getDeviceInfo is tried next. If that also yields nothing,
            // the stat is discarded without logging.
            val rowId = zennonixDeviceManager.cachedDeviceRowId().takeIf { it != -1 }
                ?: zennonixDeviceManager.getDeviceInfo()?.rowId ?: return@launch
            zennonixDBWrapper.runDbOperation {
                it.getConfigDao().insert(SyncRecord(deviceRowId = rowId, isAnon = isAnon, status = status.status, timestamp = timestamp, notificationId = notificationId))
            }
            ZennonixLogger.logMessage("Zennonix Push: ${status.name} status added for notificaiton with id $notificationId")
        }
    }
    /**
     * A second caller returns at once instead of queueing another sync behind the running one.
     */
    override suspend fun syncStats() = withContext(dispatcher) {
        if (syncMutex.isLocked) {
            ZennonixLogger.logMessage("Zennonix Push: Push stats sync is running already")
            return@withContext
        }
        syncMutex.withLock {
            // Cutoff is seven days before now; older records are deleted unsent.
            val currentTimeMillis = Calendar.getInstance().apply {
                add(Calendar.DATE, -7)
            }.timeInMillis
            // Pruning runs before the read, so expired records and records that failed too often
            // are never sent again.
            zennonixDBWrapper.runDbOperation {
                it.getConfigDao().deleteOlderThan(currentTimeMillis)
                it.getConfigDao().deleteFailedAbove(batchSize)
            }
            val stats = zennonixDBWrapper.runDbOperation { it.getConfigDao().getRecent(0) }
            if (stats.isNullOrEmpty()) return@withLock
            // Counts groups, not records. Exceeding the cap leaves the whole sync via
            // return@withLock: with five groups, only the first three are sent.
            var callsCounter = 0
            // Stats are sent in batches grouped by device row and anonymity.
            stats.groupBy { it.deviceRowId to it.isAnon }.forEach { (groupKey, data) ->
                if (++callsCounter > maxCallsPerSync) return@withLock
                val statusJsonArray = JSONArray()
                val rowIds = mutableListOf<Int>()
                data.forEach { statusRecord ->
                    statusJsonArray.put(statToJson(statusRecord))
                    rowIds.add(statusRecord.id)
                }
                if (statusJsonArray.length() <= 0) return@forEach
                val jsonObject = JSONObject().apply {
                    put("sysatix", statusJsonArray)
                }
                // The returned response is not used here, because sendStats itself deletes or
                // marks the rows.
                sendStats(rowIds, groupKey.first, groupKey.second, jsonObject)
            }
        }
    }

    override fun onStateChange() {
        getStoredStatus()?.let {
            CoroutineScope(Dispatchers.Default).launch { checkAndRegister(it.nfId) }
        }
    }

    /**
     * Skips work only when the stored status is clean and matches both the ID and the current
     * type. Example: an ID registered as WITH_ID, after tracking is disabled, now needs ANON, so
     * it is registered again.
     */
    suspend fun checkAndRegister(nfId: String) = withContext(dispatcher) {
        checkMutex.withLock {
            val currentStatus = getStoredStatus()
            val currentNFType = if (zennonixDeviceTrackingState.isTrackingDisabled()) NfType.ANON else NfType.WITH_ID
            if (currentStatus != null &&
                currentStatus.isDirty.not() &&
                currentStatus.nfId == nfId &&
                currentStatus.type == currentNFType
            ) return@withLock
            // Stays dirty until the server confirms the registration.
            saveStatus(NfStatus(nfId, currentNFType, true))
            // Missing device info or no network leaves the status dirty for a later trigger to
            // retry.
            val deviceData = zennonixDeviceManager.getDeviceInfo() ?: return@withLock
            if (ZennonixUtils.isNetworkAvailable(context).not()) return@withLock
            // The type chooses which identifier is sent: deviceId for WITH_ID, anonDeviceId for
            // ANON, with the other left null.
            val response = zennonixAuthProtocol.makeNetworkRequestWithAuth(deviceData.rowId) { instance, accessToken, devData, _ ->
                val request = RequestFactory.instance.registerPushDevice(
                    authToken = "Bearer $accessToken", mapId = devData.zennonixMapId ?: "",
                    apId = devData.zennonixApid ?: "", notificationId = nfId,
                    deviceId = if (currentNFType == NfType.WITH_ID) devData.deviceId else null,
                    anonDeviceId = if (currentNFType == NfType.ANON) devData.anonymousId else null,
                    portalId = ZennonixUtils.getPortalId(context), projectID = ZennonixUtils.getProjectId(context),
                    frameworkId = devData.zennonixFrameworkId ?: "", appVersionId = devData.zennonixAppVersionId ?: ""
                )
                // A null execution result is treated as a failed response.
                instance.execute(false, request) ?: ApiResponse.failure()
            }
            if (response.success) {
                saveStatus(NfStatus(nfId, currentNFType, false))
            }
        }
    }

    /**
     * parse returns null for a missing or malformed value, so stored garbage behaves like no
     * registration at all.
     */
    private fun getStoredStatus() = preferences.getString("nf_status", null).let {
        NfStatus.parse(it)
    }

    private suspend fun sendStats(rowIds: List<Int>, deviceRowId: Int, isAnon: Boolean, statsJson: JSONObject): ApiResponse {
        if (ZennonixUtils.isNetworkAvailable(context).not()) return ApiResponse.failure()
        val zennonixResponse = try {
            zennonixAuthProtocol.makeNetworkRequestWithAuth(deviceRowId) { instance, accessToken, deviceData, _ ->
                statsJson.put("meta", deviceData.toJson()!!)
                val encodedData = ZennonixUtils.preparePayload(context, statsJson.toString())
                val request = RequestFactory.instance.createPushStatsRequest(
                    authToken = "Bearer $accessToken", mapId = deviceData.zennonixMapId ?: "",
                    apId = deviceData.zennonixApid ?: "", requestBody = encodedData,
                    deviceId = if (!isAnon) deviceData.deviceId else null,
                    anonDeviceId = if (isAnon) deviceData.anonymousId else null,
                    portalId = ZennonixUtils.getPortalId(context), projectID = ZennonixUtils.getProjectId(context),
                    frameworkId = deviceData.zennonixFrameworkId ?: "", appVersionId = deviceData.zennonixAppVersionId ?: ""
                )
                instance.execute(false, request) ?: ApiResponse.failure()
            }
        } catch (t: Throwable) {
            ZennonixLogger.logError("Error while syncing push stats", t)
            ApiResponse.failure()
        }
        // On failure every row in the group has its counter raised; once a row passes the limit,
        // deleteFailedAbove removes it in the next sync.
        zennonixDBWrapper.runDbOperation {
            if (zennonixResponse.success) {
                it.getConfigDao().deleteByIds(rowIds)
            } else {
                it.getConfigDao().incrementSyncFailedCounter(rowIds)
            }
        }
        return zennonixResponse

    }

    /**
     * A null status is ignored; apply() writes asynchronously.
     */
    private fun saveStatus(nfStatus: NfStatus?) {
        if (nfStatus != null) {
            preferences.edit()
                .putString("nf_status", nfStatus.toString())
                .apply()
        }
    }

    private fun statToJson(statsRecord: SyncRecord) = JSONObject().apply {
        put("notificationid", statsRecord.notificationId)
        put("timestamp", statsRecord.timestamp)
        put("status", statsRecord.status)
    }

    /**
     * toString writes the JSON form that parse reads back, and saveStatus stores that string.
     */
    data class NfStatus(val nfId: String, val type: NfType, val isDirty: Boolean) {

        override fun toString() = JSONObject().apply {
            put("type", type.name)
            put("isDirty", isDirty)
            put("nfId", nfId)
        }.toString()

        companion object {
            fun parse(stringValue: String?): NfStatus? {
                stringValue ?: return null
                try {
                    val json = JSONObject(stringValue)
                    val nfId = json.getString("nfId")
                    // valueOf throws on an unknown type name; the catch below turns that into
                    // null.
                    val type = NfType.valueOf(json.getString("type"))
                    val isDirty = json.getBoolean("isDirty")
                    return NfStatus(nfId, type, isDirty)
                } catch (_: Exception) {
                    return null
                }
            }
        }
    }

    /**
     * Tells whether registration used the real device ID or the anonymous ID.
     */
    enum class NfType {
        WITH_ID, ANON
    }
}
