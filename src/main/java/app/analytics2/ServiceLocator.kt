/*
 * Builds the SDK's shared components as singletons, each created on first access from appContext
 * and the other properties it reads, so touching one property builds its whole dependency chain.
 * Kotlin's default lazy is synchronized, so once an initializer succeeds its value is reused by
 * every caller, even when several threads ask for it first. Most components receive the same
 * preferences and appInfo instances. appContext must be assigned before anything that reads it is
 * accessed. idGenerator and defaultExceptionHandler are not lazy and are set when the object
 * itself is initialized.
 */
package app.analytics2

import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import android.content.SharedPreferences
import api.ApiClient
import api.ZennonixAuthProtocolImpl
import api.ApiClient2
import api.NetworkClient
import com.zoho.zennonix.core.ZennonixDBWrapperImpl
import com.zoho.zennonix.core.DebugViewImpl
import com.zoho.zennonix.core.SyncScheduler
import com.zoho.zennonix.core.ResetZennonixImpl
import app.device2.ZennonixDeviceManager
import device.ZennonixDeviceManagerImpl
import app.device2.DeviceTrackingState
import app.device2.DeviceTrackingStateImpl
import deviceinfo.DeviceInfo
import deviceinfo.DeviceInfoImpl
import app.engagement.EngagementSyncer
import app.engagement.ZennonixEngagementManagerImpl
import app.exceptions.AnrReportJson
import app.exceptions.ANRManagerImpl
import app.exceptions.ZennonixUncaughtExceptionHandler
import app.exceptions.CrashReporter
import app.exceptions.ExceptionManagerImpl
import features.FeatureGate
import features.FeatureGateApi
import feedback.FeedbackManager
import app.feedback3.FeedbackManagerImpl
import app.jwt.ZennonixJwtManager
import app.jwt.ZennonixJwtManagerImpl
import app.jwt.FreshTokenGenerator
import app.jwt.TokenRefresher
import lifecycle.LifeCycleDispatcher
import app.qualatix.ZennonixQualaTixImpl
import app.qualatix.UpdateSource
import app.sysatix.NotificationServiceManager
import app.sysatix.SysaTixReporter
import app.recording3.RecordingViewModel
import app.feature.RemoteLogsManagerImpl
import app.storage.ActionCallbacks
import app.storage.ZennonixDbProvider
import app.storage.DbKeyProvider
import app.storage.DialogCallbacks
import app.storage.ForceStopHandler
import app.storage.ZennonixRemoteApi
import app.sync.ConsentChecker
import app.sync.SyncManagerImpl
import app.zennonix.user.UserSyncRepository
import app.zennonix.user.ZennonixUserManagerImpl

// Creates the shared components lazily, on first use, from the application context.
object ServiceLocator {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and so does
     * first access to any lazy property whose initializer, directly or through a dependency, reads
     * it.
     */
    lateinit var appContext: Context

    /**
     * Uses the property reference's isInitialized, so callers can test for an assigned context
     * without triggering the exception.
     */
    fun hasAppContext() = ::appContext.isInitialized

    val featureGate: FeatureGateApi by lazy { FeatureGate() }
    val deviceInfo: DeviceInfo by lazy { DeviceInfoImpl(appContext) }
    val networkConfig: ApiClient2 by lazy { NetworkClient(appContext) }
    /**
     * Reads preferences, which is declared further down; this works because the lambda runs only
     * on first access, after every lazy delegate in the object has been created.
     */
    val networkInterceptor by lazy { DbKeyProvider(preferences) }
    val appInfo: ZennonixDbProvider by lazy { ZennonixDBWrapperImpl(networkInterceptor, appContext) }
    val connectivityMonitor: ActionCallbacks by lazy { DebugViewImpl() }
    val apiClient: DialogCallbacks by lazy { SyncScheduler() }
    /**
     * One preferences file, "zennonix-core", is shared by most of the components below, so their
     * keys must not collide.
     */
    val preferences: SharedPreferences by lazy { ZennonixUtils.getPrefs(appContext, "zennonix-core") }
    val networkClient: ZennonixRemoteApi by lazy { ResetZennonixImpl(appContext, appInfo, preferences) }
    /**
     * Depends on the private userSession and syncSession declared at the end of the object, so the
     * first access here also builds both token helpers.
     */
    val batchSender: ZennonixJwtManager by lazy {
        ZennonixJwtManagerImpl(appInfo, userSession, syncSession)
    }
    val logger: DeviceTrackingState by lazy { DeviceTrackingStateImpl(appContext, preferences, appInfo) }
    val deviceStore: ZennonixDeviceManager by lazy {
        ZennonixDeviceManagerImpl(
            appContext,
            networkConfig,
            appInfo,
            batchSender,
            logger,
            deviceInfo,
            preferences,
        )
    }
    /**
     * Reads secureStore, declared below, whose first access builds deviceStore, timeSource,
     * batchSender and networkClient in turn.
     */
    val pushRegistry: SysaTixReporter by lazy {
        NotificationServiceManager(
            appContext,
            preferences,
            appInfo,
            deviceStore,
            logger,
            secureStore,
        )
    }
    val timeSource: UserSyncRepository by lazy {
        ZennonixUserManagerImpl(
            appContext,
            networkConfig,
            appInfo,
            batchSender,
            deviceStore,
        )
    }
    /**
     * Several reporting components below receive this one instance, so it is built once and shared
     * rather than created separately for each.
     */
    val secureStore: ApiClient by lazy {
        ZennonixAuthProtocolImpl(
            networkConfig,
            batchSender,
            deviceStore,
            timeSource,
            networkClient,
        )
    }
    val reportQueue: EngagementSyncer by lazy {
        ZennonixEngagementManagerImpl(
            appContext,
            appInfo,
            secureStore,
            deviceStore,
            timeSource,
            logger,
            preferences,
        )
    }
    val uploadPolicy: CrashReporter by lazy {
        ExceptionManagerImpl(
            appContext,
            appInfo,
            secureStore,
            deviceStore,
            timeSource,
            logger,
            preferences,
        )
    }
    val sessionManager: AnrReportJson by lazy {
        ANRManagerImpl(
            appContext,
            appInfo,
            secureStore,
            deviceStore,
            timeSource,
            logger,
        )
    }
    val sessionTracker: FeedbackManager by lazy {
        FeedbackManagerImpl(
            appContext,
            appInfo,
            deviceStore,
            logger,
            timeSource,
            secureStore,
        )
    }
    val eventQueue: app.feature.FeatureGate by lazy {
        RemoteLogsManagerImpl(
            appContext,
            preferences,
            deviceStore,
            timeSource,
            logger,
            secureStore,
        )
    }
    /**
     * Created eagerly when ServiceLocator is first initialized, not on access; fileStore receives
     * this same instance.
     */
    val idGenerator = RecordingViewModel()
    val fileStore: UpdateSource by lazy {
        ZennonixQualaTixImpl(
            appContext,
            preferences,
            deviceStore,
            secureStore,
            timeSource,
            idGenerator,
        )
    }
    /**
     * Takes the already-built reporting components, so the first access here builds uploadPolicy,
     * reportQueue, eventQueue, fileStore and pushRegistry, together with everything those need.
     */
    val timerService: ConsentChecker by lazy {
        SyncManagerImpl(
            preferences,
            logger,
            uploadPolicy,
            reportQueue,
            eventQueue,
            fileStore,
            pushRegistry,
        )
    }
    /**
     * Combines timerService with reportQueue, fileStore and the two callback objects, so building
     * it pulls in most of the graph above.
     */
    internal val storageManager by lazy {
        LifeCycleDispatcher(
            appContext,
            reportQueue,
            fileStore,
            timerService,
            connectivityMonitor,
            apiClient,
        )
    }
    private val userSession by lazy { FreshTokenGenerator(appContext, featureGate, networkConfig, preferences) }
    private val syncSession by lazy { TokenRefresher(appContext, appInfo, featureGate, networkConfig, preferences, networkClient) }
    /**
     * Captured once at object initialization, so it holds whichever default handler was installed
     * at that moment; a handler installed later is not seen here.
     */
    private val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Wraps the handler captured above, so it depends on ServiceLocator being initialized before
     * any other code replaces the default handler.
     */
    val crashHandler by lazy { ZennonixUncaughtExceptionHandler(defaultExceptionHandler) }
    /**
     * Reads storageManager, so its first access also builds the lifecycle dispatcher and
     * everything that dispatcher depends on.
     */
    internal val requestInterceptor by lazy { ForceStopHandler(reportQueue, storageManager, connectivityMonitor, apiClient) }

}
