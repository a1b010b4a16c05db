package com.zoho.zennonix.feedback

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.analytics2.ServiceLocator
import app.feedback.FeedbackHost
import app.feedback.IZADeviceMetaInfo
import app.feedback.ShakeFeedbackManager
import app.feedback.ShakeObserver
import app.feedback3.FeedbackService
import app.recording3.RecordingViewModel
import com.zoho.zennonix.core.ZennonixModule
import lifecycle.ActivityLifeCycleListener

/**
 * The in-app feedback module: Zennonix.initModules loads it by name, and FeedbackConfig reads the
 * app's context, preferences, current screen, device details and the feedback store through it.
 */
internal object ZennonixFeedbackModuleImpl : ZennonixModule(), FeedbackHost {

    private val shakeFeedbackManager by lazy { ShakeFeedbackManager(context, ShakeDetector()) }

    override fun getModuleName() = ModuleName.IN_APP_FEEDBACK

    override fun getModuleAppLifeCycle() = null

    /** Shake detection follows the screens: on while one is started. */
    override fun getModuleActivityLifeCycle(): ActivityLifeCycleListener = ShakeObserver(shakeFeedbackManager)

    override fun getModuleFragmentLifeCycle() = null

    override fun onInit() {
    }

    override fun getAppData(): RecordingViewModel = getScreenRecordingEventBus()

    /** The edge field carries the device's maker, as the SDK's other events do. */
    override fun getFeedbackConfig() = IZADeviceMetaInfo(
        sessionInfo,
        deviceNetworkConnectionType,
        batteryLevelIn,
        Build.MANUFACTURER,
        ServiceLocator.deviceInfo.ram,
        sessionStartTime
    )

    override fun getFeedbackSettings(): ShakeFeedbackManager = shakeFeedbackManager

    override fun getPreferences(): SharedPreferences = getPreference()

    override fun getNetworkClient(): FeedbackService = feedbackManager

    override fun getAppContext(): Context = context

    override fun getActivity() = getCurrentActivity()
}
