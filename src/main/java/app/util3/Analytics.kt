package app.util3

import app.account.AccountManager2
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONObject
import sharedpreference.PreferenceStore

/**
 * The app's analytics calls: "event-group" events (the AnalyticsEvents constants) go to the
 * analytics SDK through ZennonixUtil, caught exceptions to its non-fatal crash reports; the
 * switches the analytics configuration hands the app are read here too.
 */
object Analytics {
    private const val KEY_SDK_MODE = "zennonix_sdk_mode"
    private const val KEY_MEETING_FLAG = "zennonix_meeting_flag"
    private const val KEY_WEBINAR_FLAG = "zennonix_webinar_flag"
    private const val KEY_STATIC_TIME_LIMIT = "zennonix_static_time_limit"
    private const val KEY_DYNAMIC_TIME_LIMIT = "zennonix_dynamic_time_limit"

    fun trackEvent(eventAndGroup: String, properties: JSONObject? = null) {
        ZennonixUtil.trackEvent(eventAndGroup, properties)
    }

    fun logEvent(eventAndGroup: String) {
        trackEvent(eventAndGroup)
    }

    fun addEvent(eventAndGroup: String) {
        trackEvent(eventAndGroup)
    }

    /** A feature the user went through, sent as the event "<feature>-feature_usage". */
    fun logFeatureUsage(feature: String) {
        trackEvent("$feature-feature_usage")
    }

    fun logException(throwable: Throwable) {
        ZennonixNonFatals.recordThrowable(throwable)
    }

    fun logThrowableWithData(throwable: Throwable, data: JSONObject?) {
        ZennonixNonFatals.recordThrowableWithData(throwable, data)
    }

    fun recordError(throwable: Throwable, data: JSONObject?) {
        ZennonixNonFatals.recordThrowableWithData(throwable, data)
    }

    /**
     * Webinar auto-join runs through the meeting SDK's own service instead of the app's
     * notification service: a switch of the analytics configuration, off until one is stored.
     */
    fun isSdkMode(): Boolean = ZennonixUtil.getPreference(KEY_SDK_MODE, false)

    /**
     * The meeting SDK may share the analytics of a meeting the app starts or joins (its last start argument):
     * a switch of the analytics configuration, off until one is stored.
     */
    fun isMeetingFlagEnabled(): Boolean = ZennonixUtil.getPreference(KEY_MEETING_FLAG, false)

    /** The same switch for a webinar the app joins (JoinWebinarSession's last argument), off until one is stored. */
    fun isWebinarFlagEnabled(): Boolean = ZennonixUtil.getPreference(KEY_WEBINAR_FLAG, false)

    /**
     * The minutes an auto-join may wait for the host of a static (personal room) meeting, and of any other
     * (TryAutoJoin): switches of the analytics configuration, 0 (no limit) until one is stored.
     */
    fun getStaticTimeLimit(): Int = PreferenceStore.getInt(KEY_STATIC_TIME_LIMIT, 0)

    fun getDynamicTimeLimit(): Int = PreferenceStore.getInt(KEY_DYNAMIC_TIME_LIMIT, 0)

    /** Only a signed-in account can host; a guest never does. */
    fun isHostUser(): Boolean = AccountManager2.isUserSignedIn()
}
