/*
 * Exposes analytics to the Zennonix core by handing out AnalyticsSdk lifecycle listeners, but only
 * while the matching TrackingSettings flag is on, and null otherwise. Engagement records go into
 * the engagementManager inherited from ZennonixModule, and flushEngagement asks that same manager
 * to purge synced entries. Preferences, context and popup theme are passed through from the base
 * module.
 */
package com.zoho.zennonix.analytics

import android.content.Context
import android.content.SharedPreferences
import analyticsapi.AnalyticsModule
import analyticsapi.TrackingSettings
import analyticssdk.AnalyticsSdk
import app.engagement.EngagementRecord
import app.engagement.EngagementSyncer
import com.zoho.zennonix.core.ZennonixModule
import lifecycle.ActivityLifeCycleListener
import lifecycle.AppLifeCycleListener
import lifecycle.FragmentLifeCycleListener

object AnalyticsModuleImpl
    : ZennonixModule(), AnalyticsModule {


    override fun getModuleActivityLifeCycle(): ActivityLifeCycleListener? {
        return if (TrackingSettings.isActivityTrackingEnabled) AnalyticsSdk.getActivityLifeCycle() else null
    }

    override fun getModuleAppLifeCycle(): AppLifeCycleListener? {
        return if (TrackingSettings.isAppTrackingEnabled) AnalyticsSdk.getAppLifeCycle() else null
    }

    override fun getModuleFragmentLifeCycle(): FragmentLifeCycleListener? {
        return if (TrackingSettings.isFragmentTrackingEnabled) AnalyticsSdk.getFragmentLifeCycle() else null
    }

    override fun getModuleName(): ModuleName {
        return ModuleName.ANALYTICS
    }

//    Do nothing for Analytics module
    override fun onInit() {
//      No Init action needed for Analytics module
    }

    // Calls getPreference() on every read instead of holding one instance.
    override val sharedPreferences: SharedPreferences
        get() = getPreference()

    override suspend fun flushEngagement() {
        engagementManager.purgeSyncedEngagements()
    }

    override val appContext: Context
        get() = context
    // The qualified name reads the value from ZennonixModule's companion; an unqualified
    // popupThemeRes would call this getter again and recurse.
    override val popupThemeRes: Int
        get() = ZennonixModule.popupThemeRes

    override fun trackEngagement(engagement: EngagementRecord) {
        engagementManager.enqueueEngagement(engagement)
    }

    // Returns the same manager that trackEngagement fills, so callers sync the queue built here.
    override fun getEngagementHandler(): EngagementSyncer {
        return engagementManager
    }

}
