/*
 * Holds three workspace settings and converts them to and from a JSON string with matching keys,
 * so toJson output parses back through fromJson.
 */
package app.recording3

import org.json.JSONObject

data class ZAQData(
    val workspaceName: String,
    val deptName: String,
    val transformUrl: String,
) {
    /**
     * Not part of the JSON, so an instance built by fromJson always starts with this set to true.
     */
    internal var enabled: Boolean = true

    fun toJson(): String {
        val json = JSONObject().apply {
            put("workspaceName", workspaceName)
            put("deptName", deptName)
            put("transformUrl", transformUrl)
        }
        return json.toString()
    }

    companion object {
        fun fromJson(jsonString: String): ZAQData? {
            // Malformed JSON or any missing key throws inside runCatching, which gives null
            // instead of an exception.
            return runCatching {
                val jsonObject = JSONObject(jsonString)
                val workspaceName = jsonObject.getString("workspaceName")
                val deptName = jsonObject.getString("deptName")
                val transformUrl = jsonObject.getString("transformUrl")
                ZAQData(
                    workspaceName = workspaceName,
                    deptName = deptName,
                    transformUrl = transformUrl,
                )
            }.getOrNull()
        }
    }
}
