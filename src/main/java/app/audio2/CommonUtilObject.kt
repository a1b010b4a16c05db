package app.audio2

import org.json.JSONObject

/**
 * Shared helpers of the meeting screens: here the JSON object that event and error reports carry.
 */
object CommonUtil {

    /** A JSON object of the given name-value pairs, in order; a later pair replaces an earlier name. */
    fun buildJson(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in pairs) {
            json.put(key, value)
        }
        return json
    }
}
