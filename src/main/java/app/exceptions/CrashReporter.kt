package app.exceptions

import org.json.JSONObject

/**
 * Records crashes and non-fatal exceptions in the SDK's database and sends them to the server in
 * batches; remembers whether the last run ended in a tracked crash.
 */
interface CrashReporter {

    suspend fun hasPendingCrashes(): Boolean

    /** Stores one crash report and tries to send it at once. */
    suspend fun sendReport(props: JSONObject, isCurrentSession: Boolean, isNetworkBandwidth: Boolean, isEngagementID: Boolean)

    /** Stores one non-fatal exception for the next sync. */
    fun saveReport(report: JSONObject)

    suspend fun sendPending()

    /** Drops stored reports that are too old or failed too often. */
    suspend fun clearStale()

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun getSessionId(): String?

    fun setSessionId(sessionId: String?)
}
