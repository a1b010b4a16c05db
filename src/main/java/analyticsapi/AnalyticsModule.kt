package analyticsapi

import android.content.Context
import android.content.SharedPreferences
import app.engagement.EngagementRecord
import app.engagement.EngagementSyncer

/** What the analytics module offers the screen, session and API trackers of the SDK. */
interface AnalyticsModule {

    val sharedPreferences: SharedPreferences

    suspend fun flushEngagement()

    val appContext: Context

    val popupThemeRes: Int

    fun trackEngagement(engagement: EngagementRecord)

    fun getEngagementHandler(): EngagementSyncer
}
