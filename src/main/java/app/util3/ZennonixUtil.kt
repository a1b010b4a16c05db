package app.util3

import android.app.Application
import app.account.AccountManager2
import app.analytics.EventTracker
import app.theme.Zennonix
import app.theme.ZennonixUser
import org.json.JSONObject
import sharedpreference.PreferenceStore

/**
 * The app's door to the analytics SDK: starts it, keeps its user in step with the signed-in
 * account, sends the app's "event-group" events, and keeps the switches the analytics
 * configuration hands the app (stored as preferences; off until one is stored).
 */
class ZennonixUtil {
    companion object {
        private const val KEY_ENCRYPT_PWD = "zennonix_encrypt_pwd_supported"
        private const val KEY_AUTO_JOIN = "zennonix_can_allow_auto_join"
        private const val KEY_CONF_KEY_IN_FEEDBACK = "zennonix_can_allow_conf_key_in_feedback"

        /** Set once the SDK was started; builds that never start it (IS_NIC) keep no user. */
        private var started = false

        fun initZennonixTracking(application: Application) {
            Zennonix.initFromApplication(application)
            started = true
            refreshUser()
        }

        /** Events go under the signed-in account's zuid; with no one signed in, under no user. */
        fun refreshUser() {
            if (!started) return
            val user = AccountManager2.getUserData()
            if (user != null && user.isSignedIn()) {
                ZennonixUser.setUser(user.zuid)
            } else {
                ZennonixUser.removeCurrentUser()
            }
        }

        /** eventAndGroup is "event-group", as the AnalyticsEvents constants are written. */
        fun trackEvent(eventAndGroup: String, properties: JSONObject? = null) {
            EventTracker.trackGroupedEventWithJson(eventAndGroup, properties)
        }

        /** A log line for the analytics server; an "event-group" message is sent as that event. */
        fun sendLogMessage(message: String, properties: JSONObject? = null) {
            EventTracker.trackGroupedEventWithJson(message, properties)
        }

        fun getPreference(key: String, defaultValue: Boolean): Boolean =
            PreferenceStore.getBoolean2(key, defaultValue)

        fun setPreference(key: String, value: Boolean) {
            PreferenceStore.putBoolean(key, value)
        }

        /** The meeting password may be sent encrypted (the t parameter of the details URL). */
        fun isEncryptPwdSupported(): Boolean = getPreference(KEY_ENCRYPT_PWD, false)

        /** A webinar that has not started may be joined automatically once it starts. */
        fun isCanAllowAutoJoin(): Boolean = getPreference(KEY_AUTO_JOIN, false)

        /** The feedback sheet may show the conference key. */
        fun isCanAllowConfKeyInFeedback(): Boolean = getPreference(KEY_CONF_KEY_IN_FEEDBACK, false)
    }
}
