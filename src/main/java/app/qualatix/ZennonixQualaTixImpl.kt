/*
 * Fetches per-module configuration (rating, in-app update, remote config, cross-promotion) from an
 * authenticated endpoint, caches it in SharedPreferences and fans it out to one replaying
 * SharedFlow and three LiveData fields. A completed user sync calls fetchAndDispatchUpdates, which
 * throttles, decides whether the stored flag time must drop to 0, sends an encrypted request and
 * passes the response to publishResult on the main thread. publishResult updates SDK-wide flags
 * and screen recording setup, then publishes each module, falling back to the cached JSON per
 * module. One mutex serializes both network paths, and publishedOnce limits the null emissions on
 * failure to before the first publish.
 */
package app.qualatix

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiResponse
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import app.zennonix.user.SyncListener
import app.zennonix.user.UserSyncRepository
import app.device2.ZennonixDeviceManager
import app.recording3.RecordingViewModel
import app.recording3.ZAQData
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixModule.ModuleName
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts both as the update source that consumers observe and as a sync listener, so every completed
 * user sync leads to a forced refetch. The dispatcher is a public var, so the worker context used
 * by fetchAndDispatchUpdates can be swapped after construction.
 */
class ZennonixQualaTixImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixAuthProtocol: ApiClient,
    private val zennonixUserManager: UserSyncRepository,
    private val screenRecordingEventBus: RecordingViewModel,
    var workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : UpdateSource, SyncListener {

    /**
     * Held for the whole fetch in both fetchUpdatesForModule and fetchAndDispatchUpdates, so at
     * most one updates request is in flight. It also guards lastFetchTime. Kotlin's Mutex is not
     * reentrant, so nothing inside a locked block may call back into either fetch method.
     */
    private val mutex = Mutex()
    /**
     * Replay of 1 lets a collector that subscribes late still receive the last rating JSON or
     * null. With no extra buffer, tryEmit can return false while a subscriber is still behind;
     * callers only log that result.
     */
    val rateUsEvents = MutableSharedFlow<JSONObject?>(
        replay = 1,
    )
    /**
     * These three are written only from publishResult on the main thread, with value or setValue,
     * which LiveData requires to run on the main thread.
     */
    val inAppUpdateLiveData = MutableLiveData<JSONObject?>()
    val remoteConfigLiveData = MutableLiveData<JSONObject?>()
    val crossPromoLiveData = MutableLiveData<JSONObject?>()
    /**
     * In-memory time of the last successful full fetch; 0 means none yet in this process. It is
     * reset on every new instance, while the flag time in preferences persists.
     */
    private var lastFetchTime: Long = 0
    /**
     * Becomes true after the first publishResult call of any kind, so the "emit nulls" fallback
     * runs at most once.
     */
    private val publishedOnce = AtomicBoolean(false)

    /**
     * Registering in the constructor means syncs can call onComplete as soon as the object exists.
     */
    init {
        zennonixUserManager.addListener(this)
    }

    override fun getInAppUpdateState(): LiveData<JSONObject?> {
        return inAppUpdateLiveData
    }

    override fun getRemoteConfigState(): LiveData<JSONObject?> {
        return remoteConfigLiveData
    }

    override fun getCrossPromoState(): LiveData<JSONObject?> {
        return crossPromoLiveData
    }

    override fun getUpdatesFlow(): Flow<JSONObject?> {
        return rateUsEvents
    }

    /**
     * Sync retries need no action here; only completion triggers a fetch.
     */
    override suspend fun onAttempt(attempt: Int) {}

    /**
     * forceReset = true zeroes the stored flag time, but the 15-second throttle still applies, so
     * a sync shortly after a successful fetch publishes nothing new.
     */
    override suspend fun onComplete() {
        fetchAndDispatchUpdates(forceReset = true)
    }

    /**
     * The flag time is sent to the server as "flagtime". It holds the timestamp of the last
     * successful publish, or 0 after any reset.
     */
    private fun getUpdatesFlagTime(): Long {
        return preferences.getLong("getUpdatesFlagTime", 0)
    }

    /**
     * apply() updates the in-memory preferences at once, so a getUpdatesFlagTime call right after
     * it already sees the new value.
     */
    private fun saveUpdatesFlagTime(callTime: Long) {
        preferences.edit().putLong("getUpdatesFlagTime", callTime).apply()
    }

    /**
     * Applies a response to preferences, SDK settings and the module streams. A module missing
     * from a successful response falls back to its cached copy, else null. Runs on the main thread, where the LiveData
     * are set (the sync calls it from a worker).
     */
    private suspend fun publishResult(
        response: ApiResponse,
        moduleIds: List<Int>,
        language: String,
        callTime: Long,
        user: ZennonixUserInfo?
    ) = withContext(Dispatchers.Main) {
        ZennonixLogger.logMessage("ZennonixModuleUpdate: publishing results")
        if (response.success) {
            ZennonixLogger.logMessage("ZennonixModuleUpdate: publishing success response from network")

            // Read before anything is written, so the fallback branches below see the cache from
            // earlier runs, not this response.
            val cachedJson = preferences.getString("updatesInfo", null)?.let { JSONObject(it) }

            // On the first success the whole response becomes the cache. Later successes only
            // merge the four module sections into it (through cacheModuleJson and the write at the
            // end), so other top-level fields keep their first cached values.
            if (cachedJson == null) {
                preferences.edit().putString("updatesInfo", response.data.toString()).apply()
            }

            // callTime is the timestamp taken just before the request. It goes to the server as
            // the next flagtime, unless a later fetch resets it to 0.
            saveUpdatesFlagTime(callTime)
            preferences.edit()
                .putString(
                    "updatesFetchedFor",
                    moduleIds.joinToString(","))
                .putString("updatesLang", language)
                .putString("updatesFetchedVersion", ZennonixUtils.getAppVersion(context))
                .apply()

            if (response.data.has("timezone")) {
                ZennonixModule.timezonePref = response.data.getString("timezone")
            }

            if (response.data.has("versionarchivestatus")) {
                ZennonixModule.isVersionArchived = response.data.getBoolean("versionarchivestatus")
            }

            if (response.data.has("errortracking")) {
                ZennonixModule.isErrorTrackingEnabled = response.data.getBoolean("errortracking")
            }

            if (response.data.has("customergrouptracking")) {
                val customerGroupTrackingStatus =
                    response.data.getBoolean("customergrouptracking")
                // Runs detached in a new scope, so publishing does not wait for the user update,
                // and the update is not cancelled with the caller.
                CoroutineScope(Dispatchers.Default).launch {
                    zennonixUserManager.updateCurrentUser(customerGroupTrackingStatus, user)
                }
            }

            if (response.data.has("engagementtracking")) {
                ZennonixModule.isEngagementTrackingEnabled = response.data.getBoolean("engagementtracking")
            }

            if (response.data.has("quartzenabled") && response.data.getBoolean("quartzenabled")
            ) {
                // If any of the three workspace keys is missing or is not a string, getString
                // throws. runCatching swallows that, so nothing is saved or sent and any earlier
                // stored zaqData stays.
                runCatching {
                    val zaqData = ZAQData(
                        response.data.getString("quartzworkspace"),
                        response.data.getString("quartzdepartment"),
                        response.data.getString("quartzdomain")
                    ).apply { enabled = ZennonixModule.singleAppRecordingState }

                    with(preferences.edit()) {
                        putString("zaqData", zaqData.toJson())
                        apply()
                    }

                    screenRecordingEventBus.sendInitScreenRecording(zaqData)
                }
            } else {
                with(preferences.edit()) {
                    remove("zaqData")
                    apply()
                }
            }

            // Each module follows one rule: use the section from the response and merge it into
            // the cache; else use the cached section; else publish null. For example, no rating
            // key in the response but one in the cache emits the cached rating object.
            if (response.data.has(ModuleName.IN_APP_RATING.key)) {
                ZennonixLogger.logMessage("ZennonixModuleUpdate: rateus key available in response")
                val rateusJson = response.data.getJSONObject(ModuleName.IN_APP_RATING.key)
                ZennonixLogger.logMessage("ZennonixModuleUpdate: $rateusJson")
                val result = rateUsEvents.tryEmit(rateusJson)
                ZennonixLogger.logMessage("ZennonixModuleUpdate: Tried emitting rateus json with result, $result")

                // With no earlier cache, the full response was already stored above, so there is
                // nothing to merge.
                cachedJson?.let {
                    cacheModuleJson(it, ModuleName.IN_APP_RATING, rateusJson)
                }
            } else {
                ZennonixLogger.logMessage("ZennonixModuleUpdate: rateus key not found in response")
                if (cachedJson != null && cachedJson.has(ModuleName.IN_APP_RATING.key)) {
                    ZennonixLogger.logMessage("ZennonixModuleUpdate: rateus key is available in cached response")
                    val result =
                        rateUsEvents.tryEmit(cachedJson.getJSONObject(ModuleName.IN_APP_RATING.key))
                    ZennonixLogger.logMessage("ZennonixModuleUpdate: Tried emitting rateus json with result, $result")
                } else {
                    ZennonixLogger.logMessage("ZennonixModuleUpdate: Emitting null")
                    val result = rateUsEvents.tryEmit(null)
                    ZennonixLogger.logMessage("ZennonixModuleUpdate: Tried emitting rateus json with result, $result")
                }
            }

            if (response.data.has(ModuleName.IN_APP_UPDATE.key)) {
                val updatesJson = response.data.getJSONObject(ModuleName.IN_APP_UPDATE.key)
                inAppUpdateLiveData.value = updatesJson

                cachedJson?.let {
                    cacheModuleJson(cachedJson, ModuleName.IN_APP_UPDATE, updatesJson)
                }
            } else {
                when {
                    cachedJson != null && cachedJson.has(ModuleName.IN_APP_UPDATE.key) -> inAppUpdateLiveData.value =
                        cachedJson.getJSONObject(ModuleName.IN_APP_UPDATE.key)

                    else -> inAppUpdateLiveData.setValue(null)
                }
            }

            if (response.data.has(ModuleName.REMOTE_CONFIG.key)) {
                val rcJson = response.data.getJSONObject(ModuleName.REMOTE_CONFIG.key)
                remoteConfigLiveData.value = rcJson

                cachedJson?.let {
                    cacheModuleJson(cachedJson, ModuleName.REMOTE_CONFIG, rcJson)
                }
            } else {
                when {
                    cachedJson != null && cachedJson.has(ModuleName.REMOTE_CONFIG.key) -> remoteConfigLiveData.setValue(
                        cachedJson.getJSONObject(ModuleName.REMOTE_CONFIG.key)
                    )

                    else -> remoteConfigLiveData.setValue(null)
                }
            }

            if (response.data.has(ModuleName.CROSS_PROMOTION.key)) {
                val crossPromoJson = response.data.getJSONObject(ModuleName.CROSS_PROMOTION.key)
                crossPromoLiveData.value = crossPromoJson

                cachedJson?.let {
                    cacheModuleJson(cachedJson, ModuleName.CROSS_PROMOTION, crossPromoJson)
                }
            } else {
                when {
                    cachedJson != null && cachedJson.has("crosspromo") -> crossPromoLiveData.setValue(
                        cachedJson.getJSONObject("crosspromo")
                    )

                    else -> crossPromoLiveData.setValue(null)
                }
            }

            // Persists the merged cache object. This runs only when a cache existed; otherwise the
            // raw response written at the start is the cache.
            cachedJson?.let {
                preferences.edit().putString("updatesInfo", it.toString()).apply()
            }
        } else {
            // A failed response never overwrites values already published. Only before the first
            // publish are all four streams set to null, so observers get a defined state.
            val emitEmpty = !publishedOnce.get()
            if (emitEmpty) {
                ZennonixLogger.logMessage("ZennonixModuleUpdate: Emitting null")
                rateUsEvents.tryEmit(null)
                inAppUpdateLiveData.setValue(null)
                remoteConfigLiveData.setValue(null)
                crossPromoLiveData.setValue(null)

                // Re-sends the recording config from the last successful fetch, with the current
                // single-app recording state. A missing or unparsable stored value is skipped.
                runCatching {
                    val json = preferences.getString("zaqData", null) ?: return@runCatching
                    ZAQData.fromJson(json)?.let {
                        it.enabled = ZennonixModule.singleAppRecordingState
                        screenRecordingEventBus.sendInitScreenRecording(it)
                    }
                }
            }
        }
        // Set after failures too, so once any result has gone out, later failures leave the
        // streams as they are.
        publishedOnce.set(true)
    }

    /**
     * Replaces one module's section inside the given cache object in place. It does not write to
     * preferences; publishResult persists the object at the end.
     */
    private fun cacheModuleJson(
        cachedJson: JSONObject,
        moduleName: ModuleName,
        json: JSONObject
    ) {
        cachedJson?.run {
            remove(moduleName.key)
            put(moduleName.key, json)
        }
    }

    /**
     * One-off lookup for a single module. It skips the throttle, sends flagtime 0 whatever value
     * is stored, and neither publishes nor updates lastFetchTime or the stored flag time. Returns
     * null if offline, if no device info exists, or if the request fails.
     */
    override suspend fun fetchUpdatesForModule(moduleName: ModuleName): JSONObject? {
        if (!ZennonixUtils.isNetworkAvailable(context)) return null

        return withContext(Dispatchers.Default) {
            mutex.withLock {
                val device = zennonixDeviceManager.getDeviceInfo() ?: return@withLock null
                val deviceRowId = device.rowId
                val response =
                    zennonixAuthProtocol.makeNetworkRequestWithAuth(deviceRowId) { client, token, deviceInfo, _ ->
                        val jsonBody = JSONObject().apply {
                            put("appversionid", deviceInfo.zennonixAppVersionId)
                            put("osversionid", deviceInfo.osVersionId)
                            put("flagtime", 0L)
                            put("apilevel", Build.VERSION.SDK_INT)
                            put(
                                "languagecode",
                                ZennonixModule.locale?.toString()
                                    ?: ZennonixUtils.getLocaleString(context)
                            )
                            put("moduleids", listOf(moduleName.moduleId))
                        }

                        // The current user's org id is sent as customerGroupId only when it is
                        // non-empty. Missing device fields are sent as empty strings.
                        val user = zennonixUserManager.findCurrent()
                        val trackingJson = ZennonixUtils.encryptBody(context, jsonBody.toString())
                        val request = RequestFactory.instance.getUpdates(authToken = "Bearer $token", mapid = deviceInfo.zennonixMapId ?: "", apid = deviceInfo.zennonixApid ?: "", deviceId = deviceInfo.deviceId ?: "", requestBody = trackingJson, portalId = ZennonixUtils.getPortalId(context), projectID = ZennonixUtils.getProjectId(context), frameworkId = deviceInfo.zennonixFrameworkId ?: "", appVersionId = deviceInfo.zennonixAppVersionId ?: "", customerGroupId = user?.zennonixOrgId?.takeIf { it.isNotEmpty() })

                        // A null result from execute becomes a failure response, so the success
                        // check below covers both cases.
                        client.execute(false, request) ?: ApiResponse.failure()
                    }
                if (!response.success) return@withLock null

                // Only the "appupdate" and "remoteconfig" sections are returned. Any other module,
                // or a response without the matching key, gives null.
                if (moduleName == ModuleName.IN_APP_UPDATE && response.data.has("appupdate")) return@withLock response.data.getJSONObject(
                    "appupdate"
                )
                if (moduleName == ModuleName.REMOTE_CONFIG && response.data.has("remoteconfig")) return@withLock response.data.getJSONObject(
                    "remoteconfig"
                )

                return@withLock null
            }
        }
    }

    override suspend fun fetchAndDispatchUpdates(forceReset: Boolean) {
        // When offline, this returns without touching the mutex or the throttle. It publishes a
        // failure only if nothing has been published yet.
        if (!ZennonixUtils.isNetworkAvailable(context)) {
            val needsEmpty = !publishedOnce.get()
            if (needsEmpty) {
                publishResult(
                    ApiResponse.failure(),
                    emptyList(),
                    "",
                    0L,
                    zennonixUserManager.findCurrent(),
                )
            }
            return
        }

        withContext(workerDispatcher) {
            mutex.withLock {
                // Throttle: fetch again only 15 seconds after the last successful fetch
                if (lastFetchTime == 0L || ZennonixUtils.currentTimeMillis() - lastFetchTime >= 15000) {
                    val fetchModulesList = mutableListOf<Int>()
                    if (forceReset) saveUpdatesFlagTime(0)
                    // Module 4 is always requested. The other ids are added only when getModuleId2
                    // returns non-null, in the fixed order rating, remote config, update,
                    // cross-promotion.
                    fetchModulesList.add(4)
                    ZennonixModule.getModuleId2(ModuleName.IN_APP_RATING)?.let { fetchModulesList.add(it.toInt()) }
                    ZennonixModule.getModuleId2(ModuleName.REMOTE_CONFIG)?.let { fetchModulesList.add(it.toInt()) }
                    ZennonixModule.getModuleId2(ModuleName.IN_APP_UPDATE)?.let { fetchModulesList.add(it.toInt()) }
                    ZennonixModule.getModuleId2(ModuleName.CROSS_PROMOTION)?.let { fetchModulesList.add(it.toInt()) }

                    val moduleFetchedFor =
                        preferences.getString("updatesFetchedFor", "") ?: ""

                    // Any requested id missing from the ids stored at the last success resets the
                    // flag time. Example: stored "4,7" and list [4,7,9] resets it because 9 is
                    // absent. On the first run the stored value is "", which splits to [""], so
                    // every id resets it.
                    for (id in fetchModulesList) {
                        if (!moduleFetchedFor.split(",").contains(id.toString()))
                            saveUpdatesFlagTime(0)
                    }


                    // A change of app version or locale also resets the flag time. These stored
                    // values are written only on success, so they describe the last successful
                    // fetch.
                    val appVersion = ZennonixUtils.getAppVersion(context)
                    val savedAppVersion =
                        preferences.getString("updatesFetchedVersion", "")
                    if (savedAppVersion != appVersion) {
                        saveUpdatesFlagTime(0)
                    }

                    val currentLocale =
                        ZennonixModule.locale?.toString()
                            ?: ZennonixUtils.getLocaleString(context)
                    val oldLang =
                        preferences.getString("updatesLang", "") ?: ""
                    if (oldLang != currentLocale) {
                        saveUpdatesFlagTime(0)
                    }

                    // Read before the request so the same user is used for customerGroupId and
                    // later for updateCurrentUser in publishResult.
                    val currentUser = zennonixUserManager.findCurrent()
                    val device = zennonixDeviceManager.getDeviceInfo()
                    // Without device info no request can be made. The mutex is still held while
                    // the failure is published, then the block exits.
                    if (device == null) {
                        if (!publishedOnce.get()) {
                            publishResult(
                                ApiResponse.failure(),
                                emptyList(),
                                "",
                                0L,
                                currentUser,
                            )
                        }
                        return@withLock
                    }
                    val deviceRowId = device.rowId
                    // Taken before the request, so a publish that happens during the request falls
                    // after this timestamp. This value, not the completion time, becomes the next
                    // flag time.
                    val callTimeStamp = ZennonixUtils.currentTimeMillis()
                    val response =
                        zennonixAuthProtocol.makeNetworkRequestWithAuth(deviceRowId) { client, token, deviceInfo, _ ->
                            val jsonBody = JSONObject().apply {
                                put("appversionid", deviceInfo.zennonixAppVersionId)
                                put("osversionid", deviceInfo.osVersionId)
                                // Read inside the request lambda, after the resets above, so it
                                // sends 0 whenever any reset condition matched.
                                put("flagtime", getUpdatesFlagTime())
                                put("apilevel", Build.VERSION.SDK_INT)
                                put("languagecode", currentLocale)
                                put("moduleids", fetchModulesList)
                            }
                            val trackingJson =
                                ZennonixUtils.encryptBody(context, jsonBody.toString())
                            val request = RequestFactory.instance.getUpdates(authToken = "Bearer $token", mapid = deviceInfo.zennonixMapId ?: "", apid = deviceInfo.zennonixApid ?: "", deviceId = deviceInfo.deviceId ?: "", requestBody = trackingJson, portalId = ZennonixUtils.getPortalId(context), projectID = ZennonixUtils.getProjectId(context), frameworkId = deviceInfo.zennonixFrameworkId ?: "", appVersionId = deviceInfo.zennonixAppVersionId ?: "", customerGroupId = currentUser?.zennonixOrgId?.takeIf { it.isNotEmpty() })

                            client.execute(false, request) ?: ApiResponse.failure()
                        }

                    // Only success starts the 15-second throttle window. The response is published
                    // either way, and publishResult decides what a failure changes.
                    if (response.success) {
                        lastFetchTime = ZennonixUtils.currentTimeMillis()
                    }

                    publishResult(
                        response,
                        fetchModulesList,
                        currentLocale,
                        callTimeStamp,
                        currentUser,
                    )
                }
            }
        }
    }
}
