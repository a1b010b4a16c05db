package utils

import app.util3.MeetingApiUtils
import org.json.JSONObject

/**
 * Reads the signed-in user's meeting settings from the meeting service.
 */
object MeetingDetailsFetcher {
    /**
     * Hands onDomain the meeting domain named in the user's settings, or null when the reply
     * has none, cannot be read or the call fails.
     */
    fun fetchUserDetails(zuid: String, onDomain: (String?) -> Unit) {
        MeetingApiUtils.getUserSettings(zuid) { body ->
            val domain = body?.let { runCatching { JSONObject(it).optString("domain") }.getOrNull() }
            onDomain(domain?.ifEmpty { null })
        }
    }
}
