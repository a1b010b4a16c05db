/*
 * Collects engagement records in memory, turns them into one JSON payload grouped by type, stores
 * each payload as a stats row in the database, and later sends stored rows to the server.
 * enqueueEngagement, clearStoredEngagements and the user-change listener all add to or drain the
 * shared buffer while holding engageMutex. The buffer and its running size are always reset
 * together. syncEngagements first prunes old rows and then sends at most maxCalls rows, one after
 * another; engageSyncMutex keeps sync runs from overlapping. purgeSyncedEngagements applies time
 * limits stored in preferences, then flushes the buffer and sends one row.
 */
package app.engagement

import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import api.ApiClient
import api.ApiResponse
import api.RequestFactory
import app.zennonix.user.SyncListener
import app.zennonix.user.UserSyncRepository
import app.device2.ZennonixDeviceManager
import app.device2.DeviceTrackingState
import app.storage.ZennonixDbProvider
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ZennonixEngagementManagerImpl(private val context: Context,
                                   private val zennonixDb: ZennonixDbProvider, private val zennonixAuthProtocol: ApiClient,
                                   private val zennonixDeviceManager: ZennonixDeviceManager, private val zennonixUserManager: UserSyncRepository,
                                   private val zennonixDeviceTrackingState: DeviceTrackingState, private val preferences: SharedPreferences,
                                   var workerDispatcher: CoroutineDispatcher = Dispatchers.IO) : EngagementSyncer {

    /**
     * Limit on the summed size() of buffered records; once the running total reaches it,
     * enqueueEngagement writes the buffer to the database.
     */
    private val maxSizeThreshold = 10000
    /**
     * Buffer of pending records. The shown writers change it only while holding engageMutex, and
     * it is emptied only through clearEngagements.
     */
    private val engagements = ArrayList<EngagementRecord>()
    /**
     * Running total of size() over the buffered records, kept in step with the list by
     * clearEngagements.
     */
    private val totalEngagementSize = AtomicInteger(0)
    /**
     * Passed to deleteFailedSyncs at the start of every sync run.
     */
    private val maxAttempt = 3
    /**
     * Upper bound on how many stored rows a single syncEngagements run sends.
     */
    private val maxCalls = 3
    /**
     * A key is one letter followed by up to 49 letters, digits or underscores, so 1 to 50
     * characters. For example "plan_type" passes, while "1plan" and "plan-type" fail.
     */
    private val keyRegex = "^[a-zA-Z][a-zA-Z0-9_]{0,49}$"
    /**
     * Codes reported in the "message.code" array built by normalizeJson.
     */
    private val SIZE_ERROR = 101
    private val CUST_MESSAGE_ERROR = 102
    private val CUST_KEY_ERROR = 103
    private val CUST_VALUE_ERROR = 104
    /**
     * Holds the lastUpdateTime of the row most recently prepared for sending;
     * resetRetryForEngagement passes it to decrementRetryCount.
     */
    private val lastSyncedTime = AtomicLong(0L)
    /**
     * engageMutex guards the buffer and its size.
     */
    private val engageMutex = Mutex()
    /**
     * engageSyncMutex allows only one sync run at a time.
     */
    private val engageSyncMutex = Mutex()

    private fun isValidKey(key: String): Boolean {
        // The pattern is compiled again on every call.
        return Regex(keyRegex).matches(key)
    }

    @VisibleForTesting
    fun getEngagements(): ArrayList<EngagementRecord> {
        return engagements
    }

    fun getLastSyncedTime(): Long {
        return lastSyncedTime.get()
    }

    private fun setLastSyncTime(time: Long) {
        lastSyncedTime.set(time)
    }

    private fun clearEngagements() {
        engagements.clear()
        totalEngagementSize.set(0)
    }

    init {
        // On a user change, the buffer is written under the row id handed to onAttempt rather than
        // one looked up again, so records gathered before the change stay tied to that id.
        zennonixUserManager.addListener(object : SyncListener {
            override suspend fun onAttempt(currentOpenId: Int) {
                ZennonixLogger.log("User change detected, processing in-memory engagements.")
                processInMemEngagementsWithoutSession(currentOpenId)
            }

            override suspend fun onComplete() {
            }
        })
    }

    /**
     * Records whose toJson is null, and types not listed below, are skipped. Returns null when
     * every array is empty, so callers insert nothing for an empty buffer.
     */
    private fun buildEngagementPayload(): JSONObject? {
        val sessionArray = JSONArray()
        val eventArray = JSONArray()
        val screenArray = JSONArray()
        val apiArray = JSONArray()
        val appUpdatesPopup = JSONArray()
        val rateUsPopup = JSONArray()
        val crossPromoPopup = JSONArray()
        val rcPopup = JSONArray()

        engagements.forEach {
            val data = it.toJson()
            if (data == null) return@forEach
            when (it.type()) {
                EngagementType.SCREEN -> screenArray.put(data)
                EngagementType.SESSION -> sessionArray.put(data)
                EngagementType.API -> apiArray.put(data)
                EngagementType.EVENT -> eventArray.put(data)
                EngagementType.APP_UPDATES_POPUP -> appUpdatesPopup.put(data)
                EngagementType.RATE_US -> rateUsPopup.put(data)
                EngagementType.CROSS_PROMO -> crossPromoPopup.put(data)
                EngagementType.RC -> rcPopup.put(data)
                else -> {}
            }
        }
        val dataObj = JSONObject()
        if (sessionArray.length() > 0) dataObj.put(EngagementType.SESSION.value, sessionArray)
        if (eventArray.length() > 0) dataObj.put(EngagementType.EVENT.value, eventArray)
        if (screenArray.length() > 0) dataObj.put(EngagementType.SCREEN.value, screenArray)
        if (apiArray.length() > 0) dataObj.put(EngagementType.API.value, apiArray)
        // App update popups sit one level deeper, e.g. {"appupdates": {<APP_UPDATES_POPUP.value>:
        // [...]}}, unlike the other types.
        if (appUpdatesPopup.length() > 0) {
            val appUpdatesObj = JSONObject()
            appUpdatesObj.put(EngagementType.APP_UPDATES_POPUP.value, appUpdatesPopup)
            dataObj.put("appupdates", appUpdatesObj)
        }
        if (rateUsPopup.length() > 0) dataObj.put(EngagementType.RATE_US.value, rateUsPopup)
        if (crossPromoPopup.length() > 0) dataObj.put(EngagementType.CROSS_PROMO.value, crossPromoPopup)
        if (rcPopup.length() > 0) dataObj.put(EngagementType.RC.value, rcPopup)
        if (dataObj.length() > 0) return dataObj
        return null
    }

    /**
     * Number is tested first, so Int, Long and Double all give NUMBER. Values such as JSONObject,
     * JSONArray or JSONObject.NULL fall through to OTHER.
     */
    fun classifyDataType(value: Any): EngagementDataType {
        return when (value) {
            is Number -> EngagementDataType.NUMBER
            is Boolean -> EngagementDataType.BOOLEAN
            is String -> EngagementDataType.STRING
            else -> EngagementDataType.OTHER
        }
    }

    /**
     * The whole-object checks return at once with a single code: serialized text over 7666 chars
     * gives only 101, and more than 25 keys gives only 102. After that, each key is checked. Any
     * error makes the whole result invalid, lists the deduplicated codes and offending keys, and
     * returns no data at all.
     */
    override fun normalizeJson(customProperties: JSONObject): JSONObject {
        if(customProperties.toString().length > 7666) {
            return JSONObject().put("isvalid", false).put("message", JSONObject().put("code", JSONArray().put(SIZE_ERROR)))
        }
        if(customProperties.length() > 25) {
            return JSONObject().put("isvalid", false).put("message", JSONObject().put("code", JSONArray().put(CUST_MESSAGE_ERROR)))
        }
        val dataObject = JSONObject()
        val keyOrderArray = JSONObject()
        val errorCodeArray = ArrayList<Int>()
        val keyLengthErrorList = ArrayList<String>()
        val valueLengthErrorList = ArrayList<String>()
        for(propertyKey in customProperties.keys()) {
            val propertyValue = customProperties.get(propertyKey)
            // A rejected key is reported cut to 50 chars and its value is never stored. Its value
            // length is still checked, so a single key can add both 104 and 103.
            if (!isValidKey(propertyKey)) {
                keyLengthErrorList.add(truncateKey(propertyKey))
                val keyType = classifyDataType(propertyValue)
                if ((keyType == EngagementDataType.STRING || keyType == EngagementDataType.OTHER) && propertyValue.toString().length > 250) {
                    valueLengthErrorList.add(truncateKey(propertyKey))
                    errorCodeArray.add(CUST_VALUE_ERROR)
                }
                errorCodeArray.add(CUST_KEY_ERROR)
                continue
            }
            val keyType = classifyDataType(propertyValue)
            // OTHER values are stored as their string form and typed STRING when at most 250
            // chars, e.g. a nested {"a":1} is kept as the text {"a":1}.
            if (keyType == EngagementDataType.OTHER) {
                if (propertyValue.toString().length <= 250) {
                    dataObject.put(propertyKey, propertyValue.toString())
                    keyOrderArray.put(propertyKey, EngagementDataType.STRING.dataType)
                } else {
                    valueLengthErrorList.add(propertyKey)
                    errorCodeArray.add(CUST_VALUE_ERROR)
                }
            } else if (keyType == EngagementDataType.STRING && propertyValue.toString().length > 250) {
                errorCodeArray.add(CUST_VALUE_ERROR)
                valueLengthErrorList.add(propertyKey)
            } else {
                dataObject.put(propertyKey, propertyValue)
                keyOrderArray.put(propertyKey, keyType.dataType)
            }
        }
        if(errorCodeArray.size != 0) {
            val msgObject = JSONObject()
            msgObject.put("isvalid", false)
            val invalidObject = JSONObject()
            // Codes are deduplicated in first-seen order, e.g. three bad keys followed by one long
            // value give [103, 104].
            invalidObject.put("code", errorCodeArray.toIntJsonArray())
            if (keyLengthErrorList.size != 0) invalidObject.put("keys", keyLengthErrorList.toJsonArray())
            if (valueLengthErrorList.size != 0) invalidObject.put("valuekeys", valueLengthErrorList.toJsonArray())
            msgObject.put("message", invalidObject)
            return msgObject
        }
        val normalizedObject = JSONObject()
        normalizedObject.put("data", dataObject)
        normalizedObject.put("datatype", keyOrderArray)
        normalizedObject.put("isvalid", true)
        return normalizedObject
    }

    /**
     * Used only when reporting rejected keys, since accepted keys are already at most 50 chars by
     * the pattern.
     */
    private fun truncateKey(key: String): String {
        if (key.length > 50) {
            return key.substring(0, 50)
        }
        return key
    }

    /**
     * Returns without waiting if engagement tracking is off or another run already holds
     * engageSyncMutex.
     */
    override suspend fun syncEngagements(forceSyncing: Boolean) {
        withContext(workerDispatcher) {
            if(!ZennonixModule.isEngagementTrackingEnabled) {
                ZennonixLogger.log("Engagement not added due to disabled status.")
                return@withContext
            }
            if (engageSyncMutex.isLocked) {
                ZennonixLogger.log("Sync Engagement mutex has been locked.")
                return@withContext
            }
            engageSyncMutex.withLock {
                // Cutoff seven days before now, used to delete old session rows.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -7)
                // Pruning runs before the first fetch, so rows deleted here are never sent in this
                // run.
                zennonixDb.runDbOperation {
                    it.engagementStatsDao.deleteFailedSyncs(maxAttempt)
                    it.engagementStatsDao.deleteStaleSessions(calendar.timeInMillis)
                    it.engagementStatsDao.deleteExhaustedRetries()
                }
                var engagementStats = zennonixDb.runDbOperation { EngagementStatsFetcher()(it) }
                var callCounter = 0
                // Each pass sends one row and then moves to getPreviousStats of the row just sent.
                // With forceSyncing the loop stops after the first send. Otherwise it stops after
                // 3 calls or when no row is left.
                while (engagementStats != null && callCounter < maxCalls) {
                    ZennonixLogger.log("Engagement Stats:" + engagementStats.errorMessage)
                    val response = sendEngagements(engagementStats.rowId, engagementStats.deviceRowId, engagementStats.userRowId, engagementStats.errorMessage)
                    // The time is stored for every outcome except an unknown host;
                    // purgeSyncedEngagements reads it for its 15 and 60 second limits.
                    if (response.status != ApiResponse.ResponseStatus.UNKNOWN_HOST) {
                        preferences.edit().putLong("lastEngagementSyncedTime", ZennonixUtils.currentTimeMillis()).apply()
                    }
                    // Throttling sets the blocked flag and ends the run. Any other response clears
                    // the flag, and it counts toward callCounter whether or not it succeeded.
                    if (response.status == ApiResponse.ResponseStatus.URL_THROTTLING_ERROR) {
                        preferences.edit().putBoolean("isEngagementSyncBlocked", true).apply()
                        break
                    }
                    preferences.edit().putBoolean("isEngagementSyncBlocked", false).apply()
                    callCounter++
                    if (forceSyncing) break
                    // A val copy is needed because engagementStats is a var and the lambda needs a
                    // value that cannot change.
                    val sent = engagementStats
                    engagementStats = zennonixDb.runDbOperation { it.engagementStatsDao.getPreviousStats(sent.rowId) }
                }
            }
        }

    }

    /**
     * Writes the buffer to the database without sending it. When tracking is off, the version is
     * archived or engagement is disabled, it returns first and the buffer is kept.
     */
    override suspend fun clearStoredEngagements() {
        if (!zennonixDeviceTrackingState.isTrackingEnabled()) return
        if (ZennonixModule.isVersionArchived || !ZennonixModule.isEngagementTrackingEnabled) return
        engageMutex.withLock {
            val jsonObject = buildEngagementPayload()
            if (jsonObject != null) {
                insertInDb(jsonObject)
            }
            clearEngagements()
        }
    }


    override suspend fun hasPendingEngagements(): Boolean {
        val count = zennonixDb.runDbOperation { it.engagementStatsDao.countStats() }
        // A null count from the database call is treated as no pending rows.
        return count != null && count > 0
    }

    /**
     * Returns at once; the record is added later on a new coroutine on workerDispatcher, so it may
     * not be buffered yet when this call ends.
     */
    override fun enqueueEngagement(engagement: EngagementRecord) {
        if (!zennonixDeviceTrackingState.isTrackingEnabled()) {
            ZennonixLogger.log("Usage tracking has been disabled, engagement will not be tracked.")
            return
        }

        (CoroutineScope(workerDispatcher)).launch {
            engageMutex.withLock {
                val engLists = engagements
                engLists.add(engagement)
                val sizeOfEngagement = totalEngagementSize.addAndGet(engagement.size())
                // Example: a total of 9,900 plus a record of size 150 gives 10,050, so the buffer
                // is flushed. If the version is archived or disabled, the record stays buffered
                // and later calls check again.
                if (sizeOfEngagement >= maxSizeThreshold) {
                    if (ZennonixModule.isVersionArchived || !ZennonixModule.isEngagementTrackingEnabled) {
                        ZennonixLogger.log("Engagement not added due to archived version or disabled status.")
                    } else {
                        val jsonObject = buildEngagementPayload()
                        jsonObject?.let {
                            insertInDb(it)
                        }
                        clearEngagements()
                    }
                }
            }
        }
    }

    /**
     * abs allows the stored time to lie on either side of now. A diff of 1 to 15000 ms skips the
     * flush; 0, the default stored value, gives a large diff and passes. A throttled flag with a
     * diff under 60 s also skips.
     */
    override suspend fun purgeSyncedEngagements() {
        ZennonixLogger.log("Flush Engagement Data")
        val diffTimeFlush = abs(preferences.getLong("lastEngagementSyncedTime", 0) - System.currentTimeMillis())
        if(diffTimeFlush in 1..15000){
            ZennonixLogger.log("Engagement data cannot be flushed within 15seconds interval.")
            return
        }
        if(preferences.getBoolean("isEngagementSyncBlocked", false) && diffTimeFlush < 60000){
            ZennonixLogger.log("Engagement data cannot be flushed at this moment, Throttling Error.")
            return
        }
        clearStoredEngagements()
        // The buffer is written to the database even when there is no network; only the send is
        // skipped.
        if (!ZennonixUtils.isNetworkAvailable(context)) return
        syncEngagements(true)
    }

    /**
     * Needs a current user and a device row id, taken from the cache unless it is -1, else
     * fetched. It returns without inserting if neither gives an id. If tracking is off, the whole
     * buffer is dropped.
     */
    private suspend fun insertInDb(jsonObject: JSONObject, previousUserRowId: Int? = null) {
        if(!zennonixUserManager.hasCurrentUser()){
            ZennonixLogger.log("Engagement tracking for the current customer ID is turned off in the Zennonix Console.")
            return
        }
        val deviceRowId = zennonixDeviceManager.cachedDeviceRowId().takeIf { it != -1 }
            ?: zennonixDeviceManager.getDeviceInfo()?.rowId ?: return
        if(!zennonixDeviceTrackingState.isTrackingEnabled()) {
            clearEngagements()
            return
        }
        withContext(workerDispatcher) {
            zennonixDeviceManager.trackDevice()
            // The explicit row id from the user-change listener wins; with no current user either,
            // -1 is stored.
            val currentOpenId = previousUserRowId ?: zennonixUserManager.findCurrent()
                ?.rowId
            val stats = EngagementStats(deviceRowId, currentOpenId ?: -1).apply {
                // The payload text goes into errorMessage, which syncEngagements later passes to
                // sendEngagements as the JSON body.
                errorMessage = jsonObject.toString()
                lastSyncTime = ZennonixModule.sessionStartTime
            }
            zennonixDb.runDbOperation { it.engagementStatsDao.insertStats(stats) }
        }
    }

    private fun JSONObject.hasApis(): Boolean {
        if (!this.has("apis")) {
            return false
        }
        val apiArray = this.getJSONArray("apis")
        if (apiArray.length() == 0) {
            return false
        }
        return try {
            apiArray.getJSONObject(0).getLong("apiid")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Kotlin's toSet keeps first-seen order, so repeated codes keep their first position.
     */
    private fun ArrayList<Int>.toIntJsonArray(): JSONArray {
        val jsonArray = JSONArray()
        toSet().forEach {
            jsonArray.put(it)
        }
        return jsonArray
    }

    private fun ArrayList<*>.toJsonArray(): JSONArray {
        val jsonArray = JSONArray()
        this.forEach {
            jsonArray.put(it)
        }
        return jsonArray
    }

    /**
     * Called from the user-change listener with the same gates and lock as clearStoredEngagements,
     * but it writes rows under the given user row id.
     */
    private suspend fun processInMemEngagementsWithoutSession(currentUserRowId: Int) {
        if(!zennonixDeviceTrackingState.isTrackingEnabled()) return
        if (ZennonixModule.isVersionArchived || !ZennonixModule.isEngagementTrackingEnabled) return
        engageMutex.withLock {
            val jsonObject = buildEngagementPayload()
            jsonObject?.let { json ->
                insertInDb(json, currentUserRowId)
            }
            clearEngagements()
        }
    }

    private suspend fun updateEngagementStatus(response: ApiResponse, rowId: Int) {
        zennonixDb.runDbOperation { EngagementResponseUpdater(response, rowId, this)(it) }
    }

    private suspend fun updateEngagementTimestamp(rowId: Int, timestamp: Long) {
        zennonixDb.runDbOperation { SyncTimestampUpdater(rowId, timestamp)(it) }
    }

    /**
     * A fresh row goes from 0 to 1 attempts and gets firstSeenTime set to now; a row at 2 goes to
     * 3. The updated row is written back before the request is built. A missing row returns null,
     * and the request then carries null attempt fields.
     */
    private suspend fun updateAndGetEngagementData(engagementRowId: Int): EngagementStats? {
        val engagement = zennonixDb.runDbOperation { EngagementFetcher(engagementRowId)(it) }
        if (engagement == null) {
            ZennonixLogger.log("Engagement with rowId $engagementRowId not found.")
            return null
        }
        setLastSyncTime(engagement.lastUpdateTime)
        val usedRetry = engagement.syncAttempts
        if (usedRetry == 0) {
            engagement.syncAttempts = 1
            engagement.firstSeenTime = ZennonixUtils.currentTimeMillis()
        } else {
            engagement.syncAttempts = (engagement.syncAttempts + 1)
        }
        zennonixDb.runDbOperation { EngagementDataUpdater(engagement)(it) }
        val retry = engagement.syncAttempts
        val firstAttemptedTime = engagement.firstSeenTime
        val lastUpdateTime = engagement.lastUpdateTime
        ZennonixLogger.log("Engagement with rowId $engagementRowId updated with retry count $retry and timestamps. First Attempt: $firstAttemptedTime, Last Attempt: $lastUpdateTime")
        return engagement
    }

    /**
     * With no network it returns failure without counting an attempt or updating the row's status.
     */
    private suspend fun sendEngagements(engagementRowId: Int, deviceRowId: Int,
                                        userRowid: Int, json: String): ApiResponse {
        if (!ZennonixUtils.isNetworkAvailable(context)) {
            return ApiResponse.failure()
        }
        // Any exception while parsing or sending becomes a failure response, which is still
        // recorded against the row below.
        val zennonixResponse = runCatching {
            val jsonObject = JSONObject(json)
            jsonObject.removeRateUsPopupSource()
            zennonixAuthProtocol.makeNetworkRequestWithAuth(deviceRowId, userRowid) { client, token, deviceInfo, userInfo ->
                // The row's retry count and attempt times are updated before the request is built.
                val engagement = updateAndGetEngagementData(engagementRowId)
                // "meta" is added after the rate-us removal, so a payload holding only that
                // removed array ends up with length 1 and goes through addEngagement.
                jsonObject.put("meta", deviceInfo.toJson())
                val body = ZennonixUtils.preparePayload(context, jsonObject.toString())
                // Both builders take the same arguments; a payload with data beyond "meta" goes
                // through the data request.
                val request = if (hasEngagementData(jsonObject)) {
                    RequestFactory.instance.addEngagementV11(
                        isDebug = ZennonixModule.isDebugViewEnabled, authToken = "Bearer $token",
                        mapid = deviceInfo.zennonixMapId ?: "", apid = deviceInfo.zennonixApid ?: "",
                        deviceId = if (userInfo != null) deviceInfo.deviceId else null,
                        anonDeviceId = if (userInfo == null) deviceInfo.anonymousId else null,
                        customerGroupId = userInfo?.zennonixOrgId?.takeIf { it.isNotBlank() },
                        userId = userInfo?.zennonixUserId?.takeIf { it.isNotBlank() },
                        requestBody = body, portalId = ZennonixUtils.getPortalId(context),
                        projectID = ZennonixUtils.getProjectId(context), frameworkId = deviceInfo.zennonixFrameworkId ?: "",
                        appVersionId = deviceInfo.zennonixAppVersionId ?: "", attempt = engagement?.syncAttempts,
                        firstattempttime = engagement?.firstSeenTime, lst = engagement?.lastUpdateTime
                    )
                } else {
                    RequestFactory.instance.addEngagement(
                        isDebug = ZennonixModule.isDebugViewEnabled, authToken = "Bearer $token",
                        mapid = deviceInfo.zennonixMapId ?: "", apid = deviceInfo.zennonixApid ?: "",
                        deviceId = if (userInfo != null) deviceInfo.deviceId else null,
                        anonDeviceId = if (userInfo == null) deviceInfo.anonymousId else null,
                        customerGroupId = userInfo?.zennonixOrgId?.takeIf { it.isNotBlank() },
                        userId = userInfo?.zennonixUserId?.takeIf { it.isNotBlank() },
                        requestBody = body, portalId = ZennonixUtils.getPortalId(context),
                        projectID = ZennonixUtils.getProjectId(context), frameworkId = deviceInfo.zennonixFrameworkId ?: "",
                        appVersionId = deviceInfo.zennonixAppVersionId ?: "", attempt = engagement?.syncAttempts,
                        firstattempttime = engagement?.firstSeenTime, lst = engagement?.lastUpdateTime
                    )
                }
                // A null result from execute is treated as a failure.
                client.execute(false, request) ?: ApiResponse.failure()
            }
        }.getOrNull()?: ApiResponse.failure()
        updateEngagementStatus(zennonixResponse, engagementRowId)
        return zennonixResponse
    }

    /**
     * Only the first element is checked; if it has "popupsource", the whole rate-us array is
     * removed.
     */
    private fun JSONObject.removeRateUsPopupSource() {
        if (this.has(EngagementType.RATE_US.value)) {
            val rateUsArray = this.getJSONArray(EngagementType.RATE_US.value)
            if (rateUsArray.length() > 0 && rateUsArray.getJSONObject(0).has("popupsource")) {
                this.remove(EngagementType.RATE_US.value)
            }
        }
    }

    internal suspend fun resetRetryForEngagement(rowId: Int) {
        ZennonixLogger.log("Resetting attempt for engagement with rowId $rowId with previous sync timestamp ${lastSyncedTime.get()}")
        // Passes the lastUpdateTime of the row most recently prepared for sending, which may
        // belong to a row other than rowId.
        zennonixDb.runDbOperation { it.engagementStatsDao.decrementRetryCount(rowId, lastSyncedTime.get()) }
    }

    // True when the payload carries more than the "meta" entry.
    private fun hasEngagementData(payload: JSONObject): Boolean {
        return payload.length() > 1
    }
}
