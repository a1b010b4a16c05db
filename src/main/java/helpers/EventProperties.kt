package helpers

import org.json.JSONObject

/** The properties an analytics event or log message carries. */
object EventProperties {

    /** A JSON object of the given name-value pairs, in order; a null value leaves its name out. */
    fun of(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in pairs) {
            json.put(key, value)
        }
        return json
    }
}
