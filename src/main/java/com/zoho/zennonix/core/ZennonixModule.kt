/*
 * Defines an abstract base for the SDK's feature modules, which share one process-wide setup and
 * one set of service handles from ServiceLocator. Each subclass supplies its ModuleName and
 * optional lifecycle listeners. initModule runs the shared setup once under a lock and then calls
 * the subclass's onInit. Many instance and companion members read ServiceLocator.appContext, so
 * setContext must have supplied a context first. The companion holds global state: the module
 * registry, listener lists, feature flags, session timing, flags persisted in
 * ServiceLocator.preferences, and a WorkManager job for background stats sync.
 */
package com.zoho.zennonix.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.device2.DeviceOrientation
import device.NetworkInfo
import app.exceptions.AnrListener
import kotlinx.coroutines.sync.Mutex
import lifecycle.ActivityLifeCycleListener
import lifecycle.AppLifeCycleListener
import lifecycle.FragmentLifeCycleListener
import app.analytics2.ServiceLocator
import zennonix.logging.ZennonixLogger
import org.json.JSONObject
import app.recording3.RecordingViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow

/**
 * [ZennonixModule] class that represents and maintains the various component modules of an Zennonix host app.
 */
abstract class ZennonixModule {

    /**
     * [ModuleName] an enum that represents the various zennonix modules
     */
    enum class ModuleName(val moduleId: Int, val key: String ,val prefFileName:String) {
        /**
         * Entries with moduleId -1 and an empty key are ordinary values; getModuleId2 returns -1
         * for such a module once it is registered.
         */
        ANALYTICS(-1, "", "analytics_settings"),
        CRASH_TRACKER(-1, "", "zennonix_crash_settings"),
        IN_APP_FEEDBACK(-1, "","feedback_settings"),
        QUARTZ(-1, "",""),
        IN_APP_UPDATE(3, "appupdate", "zennonixAppUpdateFileName"),
        IN_APP_RATING(1, "rateus", "inAppRatingsSettings"),
        REMOTE_CONFIG(2, "remoteconfig", "rc_settings"),
        CROSS_PROMOTION(7, "crosspromo",""),
        LOGGER(-1, "",""),
        PUSH_NOTIFICATION(-1, "","")
    }

    /**
     * Called by initModule after the shared setup, on every initModule call, including for modules
     * initialised after the first one.
     */
    abstract fun onInit()

    /**
     * The three lifecycle getters are nullable, so a subclass can return no listener for a given
     * kind of event.
     */
    abstract fun getModuleFragmentLifeCycle(): FragmentLifeCycleListener?

    abstract fun getModuleAppLifeCycle(): AppLifeCycleListener?

    abstract fun getModuleActivityLifeCycle(): ActivityLifeCycleListener?

    abstract fun getModuleName(): ModuleName

    /**
     * Each lazy handle reads ServiceLocator once, on first access through this instance, and then
     * keeps that object for the life of the instance; a later change in ServiceLocator is not seen
     * here.
     */
    val engagementManager by lazy {
        ServiceLocator.reportQueue
    }

    val anrManager by lazy {
        ServiceLocator.sessionManager
    }

    val exceptionManager by lazy {
        ServiceLocator.uploadPolicy
    }

    val feedbackManager by lazy {
        ServiceLocator.sessionTracker
    }

    val notificationIdReceiver by lazy {
        ServiceLocator.pushRegistry
    }

    val remoteLogsManager by lazy {
        ServiceLocator.eventQueue
    }

    /**
     * Registers on the same crashHandler that initModule gives requestInterceptor to;
     * removeCrashObserver needs the same listener instance to undo it.
     */
    fun addCrashObserver(callBack: AnrListener) {
        ServiceLocator.crashHandler.addListener(callBack)
    }

    fun removeCrashObserver(callBack: AnrListener) {
        ServiceLocator.crashHandler.removeListener(callBack)
    }

    internal fun initModule(activity: Activity? = null) {
        // Runs the shared setup only once per process: the lock makes concurrent callers wait until
        // the setup is done, and repeated calls from any module skip the block, while onInit still
        // runs for every module.
        synchronized(lock) {
        // getAndSet flips the flag before any setup step runs. If a step below throws, the flag
        // stays true and later calls skip the block.
        if(!isInitialized.getAndSet(true)) {
            with(ServiceLocator) {
                deviceStore.init()
                timeSource.init()

                // Inside the once-only block, so requestInterceptor is added to crashHandler once
                // per process.
                crashHandler.addListener(requestInterceptor)

                // Receives the activity passed to initModule, which is null when the caller omits
                // it.
                storageManager.init(activity)
                defaultTrackingStatus = context.defaultTrackingStatus()
                anonymityType = context.anonymityType()

                // -2 means no tracking status has been stored yet
                if (logger.getTrackingStatus() == -2) {
                    // Worked example: default status 1 with anonymity 0 gives 1; default status 1
                    // with anonymity 2 gives 4; default status 0 gives -1 whatever the anonymity.
                    val trackingStatus = when {
                        defaultTrackingStatus == 1 && anonymityType == 0 -> 1
                        defaultTrackingStatus == 1 -> 4
                        else -> -1
                    }
                    // Written only on the -2 path, so a status the logger already holds is never
                    // overwritten here.
                    logger.setTrackingStatus(trackingStatus)
                }
            }
        }
        }
        // Runs outside the synchronized block, so onInit calls from different threads are not
        // serialised by lock.
        onInit()
    }

    /**
     * Writes the companion flag, so the change applies to every module, not only this one.
     */
    fun setQuartzStatus(isQuartzEnabled: Boolean) {
        Companion.isQuartzEnabled = isQuartzEnabled
    }

    /**
     * Because scheduleStatsSync uses REPLACE, each call cancels a pending sync and restarts its
     * five-minute delay.
     */
    fun scheduleBgSyncJob(){
        scheduleStatsSync()
    }

    /**
     * Read from ServiceLocator on every access; nothing is cached in the module.
     */
    val context
         get() = ServiceLocator.appContext

    /**
     * [getCurrentActivity]  method to retrieve the current host app activity.
     * @return Current instance of host app [Activity].
     */
    fun getCurrentActivity(): Activity? {
        return ServiceLocator.storageManager.getCurrentActivity()
    }

    val isAppInForeground: Boolean
        get() = ServiceLocator.storageManager.isAppInForeground()

    /**
     * Caches the preferences per instance on the first call, using the prefFileName of this
     * module's ModuleName.
     */
    fun getPreference(): SharedPreferences {
        if (modulePreferences == null) {
            modulePreferences = ZennonixUtils.getPrefs(context, getModuleName().prefFileName)
        }
        return modulePreferences!!
    }

    private var modulePreferences: SharedPreferences? = null

    /**
     * Equality and hash depend only on the ModuleName, so modulesRegistry keeps at most one module
     * per name; adding a second instance with the same name leaves the set unchanged.
     */
    override fun hashCode(): Int {
        return getModuleName().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other != null && (other is ZennonixModule) && other.getModuleName() == getModuleName()
    }

    fun getRCModuleConfiguration(): LiveData<JSONObject> {
        return ServiceLocator.fileStore.getRemoteConfigState()
    }

    fun getAppUpdateModuleConfiguration(): LiveData<JSONObject> {
        return ServiceLocator.fileStore.getInAppUpdateState()
    }

    /**
     * Unlike its LiveData siblings, this returns a Flow, so it must be collected from a coroutine.
     */
    fun getRatingsModuleConfiguration(): Flow<JSONObject> {
        return ServiceLocator.fileStore.getUpdatesFlow()
    }

    fun getScreenRecordingEventBus(): RecordingViewModel {
        return ServiceLocator.idGenerator
    }

    fun getCrossPromoModuleConfiguration(): LiveData<JSONObject> {
        return ServiceLocator.fileStore.getCrossPromoState()
    }

    /**
     * Suspends, so call it from a coroutine; it accepts any ModuleName, not only this module's
     * own.
     */
    suspend fun getColdUpdatesForModule(moduleName: ModuleName): JSONObject? {
        return ServiceLocator.fileStore.fetchUpdatesForModule(moduleName)
    }

    companion object {

        var isQuartzEnabled :Boolean = false

        /**
         * Set membership uses the equals and hashCode overrides above; lookups scan it with
         * firstOrNull.
         */
        val modulesRegistry: MutableSet<ZennonixModule> = mutableSetOf()

        /**
         * Shared by all modules; nothing in this class resets it once initModule has set it.
         */
        private val isInitialized = AtomicBoolean(false)

        private val initMutex = Mutex()

        private val lock = Any()

        val appLifecycleListeners: ArrayList<AppLifeCycleListener> = ArrayList()

        val activityLifecycleListeners: ArrayList<ActivityLifeCycleListener> = ArrayList()

        val fragmentLifeCycleListener: ArrayList<FragmentLifeCycleListener> = ArrayList()

        var isLiveTrackingEnabled: Boolean = true

        /**
         * The first context wins; later calls are ignored even if they pass a different context.
         */
        fun setContext(context: Context) {
            if (!ServiceLocator.hasAppContext()) {
                ServiceLocator.appContext = context
            }
        }

        /**
         * The contains check keeps each listener at most once, compared by equals; this add method
         * and the two below share that pattern.
         */
        fun addAppLifecycleListener(listener: AppLifeCycleListener){
            if (!appLifecycleListeners.contains(listener)) {
                appLifecycleListeners.add(listener)
            }
        }

        fun addActivityLifecycleListener(listener: ActivityLifeCycleListener){
            if (!activityLifecycleListeners.contains(listener)) {
                activityLifecycleListeners.add(listener)
            }
        }

        fun addFragmentLifecycleListener(listener: FragmentLifeCycleListener){
            if (!fragmentLifeCycleListener.contains(listener)) {
                fragmentLifeCycleListener.add(listener)
            }
        }

        var singleAppRecordingState: Boolean = true

        val packageIdentifier: String
            get() {
                return ZennonixUtils.getPackageName(ServiceLocator.appContext)
            }

        var statusBarAppearance: Boolean = false

        val isPowerSaveMode: Boolean
            get() = ZennonixUtils.isPowerSaveMode(ServiceLocator.appContext)

        internal var sessionStartTime: Long = 0

        /**
         * Worked example: with sessionStartTime 0 the result is false. With start 10000 and now
         * 12500, the gap of 2500 is at least 2000, so it is true. At now 11999 it is false.
         */
        internal val isSessionExpired: Boolean
            get() {
                return if (sessionStartTime == 0L) {
                    false
                } else when (System.currentTimeMillis() - sessionStartTime >= VALID_SESSION_TIME_IN_MILLIS) {
                    true -> true
                    else -> false
                }
            }

        private var isValidSession: Boolean = false

        var themeRes:Int = 0

        var popupThemeRes:Int = 0

        var dynamicTheming: Boolean = false

        var localDataEncryption: Boolean = false

        var locale: Locale? = null

        /**
         * Persisted in ServiceLocator.preferences and defaults to false; apply writes
         * asynchronously, so a read right after a set still returns the new value from memory.
         */
        var isVersionArchived: Boolean
            get() {
                return ServiceLocator.preferences.getBoolean("is_version_archived" , false)
            }
            set(value) {
                ServiceLocator.preferences.edit().putBoolean("is_version_archived" , value).apply()
            }

        /**
         * Checks only network availability, computed fresh on each read.
         */
        val isSyncAllowed
            get() = ZennonixUtils.isNetworkAvailable(ServiceLocator.appContext)

        internal val appVersionCode
            get() = ZennonixUtils.getAppVersionCode(ServiceLocator.appContext)

        internal val appName
            get() = ZennonixUtils.getAppName(ServiceLocator.appContext)

        internal val appVersionName: String
            get() = ZennonixUtils.getAppVersion(ServiceLocator.appContext)

        internal val deviceModel: String
            get() {
                return ZennonixUtils.getDeviceModel()
            }

        internal val deviceOSVersion: String
            get() {
                return ZennonixUtils.getOsVersion()
            }

        internal val deviceNetworkInfo: NetworkInfo
            get() {
                return networkInfo(context = ServiceLocator.appContext)
            }

        internal val deviceNetworkConnectionType: Int
            get() {
                return connectionType(context = ServiceLocator.appContext)
            }

        internal val deviceLocale
            get() = ZennonixUtils.getLocaleString(ServiceLocator.appContext)

        internal val sessionInfo: DeviceOrientation
            get() {
                return ZennonixUtils.getDeviceOrientation(ServiceLocator.appContext)
            }

        internal val deviceToken
            get() = ServiceLocator.appContext.deviceToken()

        /**
         * Both tracking flags default to true, so tracking stays on until a caller stores false.
         */
        var isEngagementTrackingEnabled:Boolean
            get() = ServiceLocator.preferences.getBoolean("engagement_tracking_status", true)
            set(status) = ServiceLocator.preferences.edit().putBoolean("engagement_tracking_status", status).apply()

        var isErrorTrackingEnabled:Boolean
            get() = ServiceLocator.preferences.getBoolean("error_tracking_status", true)
            set(status) = ServiceLocator.preferences.edit().putBoolean("error_tracking_status", status).apply()

        var isDebugViewEnabled: Boolean =false

        /**
         * The setter ignores null, so a stored timezone cannot be cleared by assigning null.
         */
        var timezonePref : String?
        get() = ServiceLocator.preferences.getString("timezone_pref" ,null)
        @SuppressLint("ApplySharedPref")
        set(timezone) {
            timezone?.let {
                ServiceLocator.preferences.edit().putString("timezone_pref" ,it).apply()
            }
        }

        /**
         * A plain in-memory field; it starts at 0 and is not persisted.
         */
        var batteryLevelIn: Int =0

        /**
         * Throws while the SDK has no context yet, that is before it was initialised; callers catch
         * and log it, so the call that needed the SDK is dropped.
         */
        fun ensureInitialized() {
            if (!ServiceLocator.hasAppContext()) {
                throw IllegalStateException("Zennonix is not initialised")
            }
        }

        /**
         * Returns null when no registered module has that name.
         */
        fun getModuleInstance(module: ModuleName): ZennonixModule? {
            return modulesRegistry.firstOrNull { it.getModuleName() == module }
        }

        /**
         * Returns the enum's moduleId only if a module with that name is registered: REMOTE_CONFIG
         * registered gives 2, unregistered gives null.
         */
        fun getModuleId2(module: ModuleName):Int?{
            return modulesRegistry.firstOrNull { it.getModuleName() == module }?.run { module.moduleId }
        }

        /**
         * The threshold isSessionExpired compares the elapsed time against.
         */
        private const val VALID_SESSION_TIME_IN_MILLIS = 2000L

        /**
         * Starts at -1; the private setter limits writes to this class.
         */
        var defaultTrackingStatus = -1
            private set

        var anonymityType = -1
            private set

        /**
         * The worker runs only when the battery is not low and a network is connected, no sooner
         * than five minutes after enqueue; retries back off exponentially starting from 60
         * minutes, within WorkManager's limits.
         */
        fun scheduleStatsSync() {
            try {
                val constraints = Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequestBuilder<StatsSyncWorker>()
                    .setConstraints(constraints)
                    .setInitialDelay(5, TimeUnit.MINUTES)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        60,
                        TimeUnit.MINUTES
                    )
                    .addTag("ZennonixStatsSync").build()
                WorkManager.getInstance(ServiceLocator.appContext)
                    .enqueueUniqueWork(
                        "ZennonixStatsSync",
                        ExistingWorkPolicy.REPLACE,
                        workRequest
                    )
            } catch (failure: IllegalStateException) {
                // Only IllegalStateException is caught, for example when WorkManager is not
                // initialised; the job is then not scheduled and the caller sees no error.
                ZennonixLogger.logError("ZennonixModule",failure)
            }
        }
    }
}
