package session.signaling

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    // Puts the value under the key and returns the serialized object; the last argument names the
    // expression reported when serialization yields null.
    @JvmStatic
    @Throws(JSONException::class)
    fun putJsonAndSerialize(json: JSONObject, key: String, value: JSONObject, expression: String): String {
        json.put(key, value)
        // JSONObject.toString returns null when a value cannot be encoded, so the null case is
        // real.
        val serialized: String? = json.toString()
        // A null result becomes an exception naming the caller's expression instead of returning
        // null.
        return serialized ?: throw NullPointerException("$expression must not be null")
    }
}
