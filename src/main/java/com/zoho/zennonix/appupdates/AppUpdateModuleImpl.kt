/*
 * Backs in-app updates with Play Core's AppUpdateManager and the module's update configuration.
 * That configuration arrives as LiveData<JSONObject>, and the two await helpers turn its next
 * emission into a suspend result on ZennonixInAppUpdates.dispatcher. getStoredUpdate turns a
 * payload whose "hasupdate" is true into UpdateData through parseUpdateData. refreshUpdateJson
 * fetches a cold copy instead, and checkForUpdates delivers it inside an activity's lifecycle
 * scope. Popup interactions become UpdatesPopupEvent engagements queued on the shared
 * engagementManager.
 */
package com.zoho.zennonix.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.updates.UpdateData
import app.updates.UpdatesPopupEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume

internal object AppUpdateModuleImpl : ZennonixModule(), AppUpdatesDataSource {


    /**
     * The Nothing? return type leaves null as the only possible value, so the module supplies no
     * activity, app or fragment listener.
     */
    override fun getModuleActivityLifeCycle(): Nothing? {
        return null
    }

    override fun getModuleAppLifeCycle(): Nothing? {
        return null
    }

    override fun getModuleFragmentLifeCycle(): Nothing? {
        return null
    }

    /**
     * Created on first access rather than when the object initializes, and reused by every
     * getHttpClient call.
     */
    private val updateManager: AppUpdateManager by lazy{
        AppUpdateManagerFactory.create(context)
    }

    /**
     * The JvmName renames the generated getter so it does not clash with the getPreferences()
     * override, which has the same JVM signature.
     */
    @get:JvmName("lazyPreferences")
    private val preferences : SharedPreferences by lazy{
        getPreference()
    }

    override fun getModuleName(): ModuleName {
        return ModuleName.IN_APP_UPDATE
    }

    override fun getPreferences(): SharedPreferences {
        return preferences
    }

    override fun getUpdateLiveData(): LiveData<JSONObject> {

        return getAppUpdateModuleConfiguration()
    }

    /**
     * This is the device's Android API level, not the app's version.
     */
    override fun getVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Suspends until the configuration live data emits. If a value is already set, LiveData
     * delivers it at once to the new observer.
     */
    override suspend fun fetchLatestUpdate(): JSONObject? {
        return awaitJSONObject(getUpdateLiveData())
    }

    override fun getHttpClient(): AppUpdateManager {
        return updateManager
    }

    override fun onInit() {
    }

    /**
     * The cold fetch is keyed by getModuleName(), which is IN_APP_UPDATE.
     */
    override suspend fun refreshUpdateJson() : JSONObject? {
        return getColdUpdatesForModule(getModuleName())
    }

    /**
     * Within this object it changes only through setUpdateInfo, and getCachedUpdate reads it back.
     */
    private var updateInfo : UpdateData? = null

    override fun setUpdateInfo(updateData: UpdateData?) {
        updateInfo = updateData
    }

    /**
     * Reads one update from the module's configuration; the prompt texts stand under
     * "popupinfo", as they do for the unsupported-version popup.
     */
    fun parseUpdateData(json: JSONObject): UpdateData {
        // A missing popupinfo becomes an empty object, so the five prompt texts fall back to ""
        // instead of throwing. For example, {"updateid":"u1"} yields "u1", then "" and 0 for the
        // other fields, with reminderdays as "0".
        val popupInfo = json.optJSONObject("popupinfo") ?: JSONObject()
        return UpdateData(
            json.optString("updateid"),
            json.optString("alerttype"),
            json.optInt("option"),
            json.optString("latestversion"),
            json.optString("reminderdays", "0"),
            json.optInt("remindlaterlimit"),
            json.optString("customstoreurl"),
            popupInfo.optString("title"),
            popupInfo.optString("description"),
            popupInfo.optString("updatenow"),
            popupInfo.optString("ignore"),
            popupInfo.optString("remindlater")
        )
    }

    /**
     * Fetches the update configuration fresh from the server and hands it to the callback on the
     * activity's main thread; null when it could not be fetched (no network).
     */
    fun checkForUpdates(activity: AppCompatActivity, callback: (JSONObject?) -> Unit) {
        // lifecycleScope cancels with the activity, so the callback can be skipped if the activity
        // is destroyed before the fetch returns.
        activity.lifecycleScope.launch {
            callback(refreshUpdateJson())
        }
    }

    override fun getCachedUpdate(): UpdateData? {
        return updateInfo
    }

    override suspend fun getStoredUpdate(): UpdateData? {
        return awaitUpdateInfo(getUpdateLiveData())
    }

    // Waits for the next configuration value and parses it when it reports an available update.
    private suspend fun awaitUpdateInfo(liveData: LiveData<JSONObject>): UpdateData? =
        withContext(ZennonixInAppUpdates.dispatcher) {
            suspendCancellableCoroutine<UpdateData?> { continuation ->
                val observer = object : Observer<JSONObject?> {
                    override fun onChanged(value: JSONObject?) {
                        // Both a null payload and one without a true "hasupdate" resume with null.
                        if (value != null && value.optBoolean("hasupdate")) {
                            continuation.resume(parseUpdateData(value))
                        } else {
                            continuation.resume(null)
                        }
                        // Removing the observer after the first value stops a later emission from
                        // resuming the continuation twice, which would throw.
                        liveData.removeObserver(this)
                    }
                }
                liveData.observeForever(observer)
                // If the caller is cancelled before any emission, the observer is detached so the
                // live data stops holding it.
                continuation.invokeOnCancellation { liveData.removeObserver(observer) }
            }
        }

    // Waits for the next configuration value emitted by the given live data.
    suspend fun awaitJSONObject(liveData: LiveData<JSONObject>): JSONObject? =
        withContext(ZennonixInAppUpdates.dispatcher) {
            // This is the same single-shot bridge as awaitUpdateInfo, but it hands back the raw
            // object without checking "hasupdate".
            suspendCancellableCoroutine<JSONObject?> { continuation ->
                val observer = object : Observer<JSONObject?> {
                    override fun onChanged(value: JSONObject?) {
                        if (value != null) {
                            continuation.resume(value)
                        } else {
                            continuation.resume(null)
                        }
                        liveData.removeObserver(this)
                    }
                }
                liveData.observeForever(observer)
                continuation.invokeOnCancellation { liveData.removeObserver(observer) }
            }
        }

    override fun registerListener(updateId : String, stats: ZennonixInAppUpdates.AppUpdateEvent) {

        // The event carries the session start time, the current time and the updateId, with
        // stats.value passed first.
        val event = UpdatesPopupEvent(
            stats.value,
            ZennonixModule.sessionStartTime,
            ZennonixUtils.currentTimeMillis(),
            updateId
        )
        // Network type and device manufacturer are set after construction, before the event is
        // queued.
        event.networkStatus = deviceNetworkConnectionType
        event.edge = Build.MANUFACTURER
        engagementManager.enqueueEngagement(event)
    }

    override fun isUpdateSupported(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Only SUCCESS counts. Any other ConnectionResult, such as missing or outdated services,
        // gives false.
        return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun getUpdateChannel(): String {
        return ZennonixModule.appName
    }

    // Package name of the store that installed the app.
    override fun getUpdateMessage(): String? {
        // getInstallerPackageName is deprecated from API 30 (R), so newer devices use
        // getInstallSourceInfo instead. Either call may return null when no installer is recorded.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }
}
