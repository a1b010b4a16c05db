package app.util3

import app.account.AccountManager2
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONObject

/**
 * The app's analytics calls: "event-group" events (the AnalyticsEvents constants) go to the
 * analytics SDK through ZennonixUtil, caught exceptions to its non-fatal crash reports.
 */
object Analytics {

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

    /** Only a signed-in account can host; a guest never does. */
    fun isHostUser(): Boolean = AccountManager2.isUserSignedIn()
}
