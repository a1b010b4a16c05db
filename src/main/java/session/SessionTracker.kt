package session

import android.content.SharedPreferences
import app.engagement.EngagementRecord
import app.engagement.EngagementType
import com.zoho.zennonix.analytics.AnalyticsModuleImpl
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import org.json.JSONObject
import zennonix.logging.ZennonixLogger

/**
 * The analytics session: it starts when the app comes to the foreground and is recorded as a
 * SESSION engagement when the app goes to the background. The open session's start is kept in the
 * analytics preferences.
 */
class SessionTracker(private val preferences: SharedPreferences) {

    class SessionInfo(val timestamp: Long) : EngagementRecord {
        var endTime: Long = 0

        override fun type(): EngagementType = EngagementType.SESSION

        override fun toJson(): JSONObject? =
            JSONObject().put("starttime", timestamp).put("endtime", endTime)

        override fun size(): Int = toJson().toString().length
    }

    /** The open session, or null between an end and the next start. */
    val sessionInfo: SessionInfo?
        get() = preferences.getLong(KEY_START, 0L).takeIf { it != 0L }?.let { SessionInfo(it) }

    /** The session takes the start time the SDK stamps on every record of it. */
    fun startSession() {
        val start = ZennonixModule.sessionStartTime
        preferences.edit().putLong(KEY_START, start).apply()
        ZennonixLogger.log("Session started at $start")
    }

    /** An end without an open session records nothing. */
    fun endSession() {
        val session = sessionInfo ?: return
        session.endTime = ZennonixUtils.currentTimeMillis()
        preferences.edit().remove(KEY_START).apply()
        AnalyticsModuleImpl.trackEngagement(session)
    }

    private companion object {
        const val KEY_START = "session_start_time"
    }
}
