package shared

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextHolder

/**
 * Layout choices the meetings client keeps between meetings, in a preference file of its own.
 */
object MeetingPreferences {
    private const val PREFS_FILE = "rtcp_meetings_preferences"

    private val preferences: SharedPreferences
        get() = AppContextHolder.applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Drops every stored choice, so the next meeting starts from the defaults.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
