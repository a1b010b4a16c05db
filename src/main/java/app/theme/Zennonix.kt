/*
 * Loads optional feature modules by reflection, registers them with ZennonixModule, and
 * initialises them once the app hands over its Application or Activity. initModules fills
 * modulesRegistry and the shared lifecycle listener lists through loadModule, then calls
 * initModule on every registered module, either at once or after a network reset on the main
 * thread. flush and persistInMemData launch background work against ServiceLocator queues; flush
 * walks the same modulesRegistry, so its work depends on which modules loaded.
 */
package app.theme

import android.app.Activity
import android.app.Application
import app.analytics2.ServiceLocator
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixModule.ModuleName
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.core.SyncScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object Zennonix {
    @JvmStatic
    var accountId: String? = null

    /**
     * Read only by initModules; when true, module initialisation is gated on comparing the stored
     * base_dc with the current DC.
     */
    @JvmStatic
    var needsDcCheck = false

    @JvmStatic
    var debugMode = false

    fun disableLiveTracking() {
        ZennonixModule.isLiveTrackingEnabled = false
    }

    fun flush() {
        // Runs in a fresh scope that nothing keeps, so flush returns at once and callers cannot
        // wait for or cancel the work.
        CoroutineScope(Dispatchers.Default).launch {
            val deferredTasks = mutableListOf<Deferred<*>>()
            // Tasks are queued per registered module, so a module that failed to load contributes
            // no work.
            ZennonixModule.modulesRegistry.forEach { module ->
                if (module.getModuleName() == ModuleName.ANALYTICS) {
                    deferredTasks.add(
                        async {
                            ServiceLocator.reportQueue.purgeSyncedEngagements()
                        }
                    )
                }

                if (module.getModuleName() == ModuleName.LOGGER) {
                    deferredTasks.add(
                        async {
                            ServiceLocator.eventQueue.syncLogs()
                        }
                    )
                }
                if (module.getModuleName() == ModuleName.CRASH_TRACKER) {
                    deferredTasks.add(
                        async {
                            // clearStale and sendPending run in this order within one task, while
                            // the other tasks run concurrently alongside it.
                            ServiceLocator.uploadPolicy.apply {
                                clearStale()
                                sendPending()
                            }
                        }
                    )
                }
            }
            // Added regardless of which modules are registered.
            deferredTasks.add(
                async {
                    ServiceLocator.logger.syncDeviceTrackingState()
                }
            )
            // Awaiting every task keeps the coroutine alive until all finish, and a failure from
            // any awaited task ends the coroutine there.
            deferredTasks.forEach { it.await() }
        }
    }

    fun initFromActivity(activity: Activity) {
        initModules(activity.application, activity)
    }

    fun initFromApplication(application: Application) {
        initModules(application, null)
    }

    fun initModules(application: Application, activity: Activity? = null) {
        ServiceLocator.apply {
            appContext = application
        }

        // Enum values without a mapped class name fall to the empty else branch and are never
        // loaded.
        for (module in ModuleName.values()) {
            when (module) {
                ModuleName.ANALYTICS -> loadModule("com.zoho.zennonix.analytics.AnalyticsModuleImpl")
                ModuleName.CRASH_TRACKER -> loadModule("com.zoho.zennonix.crash.ZennonixCrashTracker")
                ModuleName.QUARTZ -> loadModule("com.zoho.zennonix.feedback.screenRecord.QuartzModuleImpl")
                ModuleName.IN_APP_FEEDBACK -> loadModule("com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl")
                ModuleName.IN_APP_UPDATE -> loadModule("com.zoho.zennonix.appupdates.AppUpdateModuleImpl")
                ModuleName.IN_APP_RATING -> loadModule("com.zoho.zennonix.rateus.ZennonixInAppRatings")
                ModuleName.REMOTE_CONFIG -> loadModule("com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl")
                ModuleName.CROSS_PROMOTION -> loadModule("com.zoho.zennonix.crosspromotion.ZennonixCrossPromotion")
                ModuleName.LOGGER -> loadModule("com.zoho.zennonix.logger.ZennonixLoggerModuleImpl")
                ModuleName.PUSH_NOTIFICATION -> loadModule("com.zoho.zennonix.pns.ZennonixPushNotification")
                else -> {}
            }
        }

        if (needsDcCheck) {
            val baseDc = ServiceLocator.preferences.getString("base_dc", null)

            // Example: a stored null or a value different from getCurrentDc takes the deferred
            // path; an equal value initialises modules immediately.
            if (baseDc == null || !baseDc.equals(ZennonixUtils.getCurrentDc(ServiceLocator.appContext))) {
                // Stored base DC is missing or stale: modules are initialised after the network call
                CoroutineScope(Dispatchers.Main).launch {
                    // Modules are initialised only after this call, so initModules returns before
                    // any initModule runs on this path.
                    ServiceLocator.networkClient.resetIfDCSwitched()
                    ZennonixModule.modulesRegistry.forEach { module ->
                        module.initModule(activity)
                    }
                    // sessionStartTime and the update fetch are set only on this path; the two
                    // synchronous branches below skip them.
                    ZennonixModule.sessionStartTime = ZennonixUtils.currentTimeMillis()
                    ServiceLocator.fileStore.fetchAndDispatchUpdates(false)
                }
            } else {
                ZennonixModule.modulesRegistry.forEach { module ->
                    module.initModule(activity)
                }
            }
        } else {
            ZennonixModule.modulesRegistry.forEach { module ->
                module.initModule(activity)
            }
        }
    }

    fun persistInMemData() {
        // Fire-and-forget like flush, so nothing waits for the stored engagements to be cleared.
        CoroutineScope(Dispatchers.Default).launch {
            ServiceLocator.reportQueue.clearStoredEngagements()
        }
    }

    fun loadModule(name: String, enabled: Boolean = true) {
        try {
            // Reads the static INSTANCE field of a Kotlin object, hence get(null) with no
            // receiver.
            val klass = Class.forName(name)
                .getDeclaredField("INSTANCE")
                .get(null)

            (klass as ZennonixModule).apply {
                val module = this

                // Each lifecycle hook is optional; only non-null listeners are added to the shared
                // lists.
                this.getModuleAppLifeCycle()?.let {
                    ZennonixModule.addAppLifecycleListener(it)
                }
                this.getModuleActivityLifeCycle()?.let {
                    ZennonixModule.addActivityLifecycleListener(it)
                }
                this.getModuleFragmentLifeCycle()?.let {
                    ZennonixModule.addFragmentLifecycleListener(it)
                }
                // Registration happens only after the listeners are added, so a module in the
                // registry already has its hooks attached.
                ZennonixModule.modulesRegistry.add(module)
            }
        } catch (e: Exception) {
            // Any failure here, such as a missing class, a missing field or a failed cast, is
            // logged and the module is skipped instead of stopping initialisation.
            ZennonixLogger.logError("Zennonix", e)
        }
    }

    fun setSyncInterval(syncInterval: SyncInterval) {
        // Writes the shared SyncScheduler interval directly.
        SyncScheduler.interval = syncInterval.duration
    }
}
