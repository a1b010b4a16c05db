package util

import config.ClientConfig
import org.json.JSONObject

/**
 * App-wide helpers that the recordings presenter names.
 */
object AppUtil {
    /**
     * This device and app as one JSON string (ClientConfig's values), handed with a recordings
     * list request. The key names are the project's own: no file gives them.
     */
    @JvmStatic
    fun getClientInfo(): String = JSONObject()
        .put("manufacturer", ClientConfig.MANUFACTURER)
        .put("model", ClientConfig.MODEL)
        .put("os", ClientConfig.OS_TYPE)
        .put("os_version", ClientConfig.OS_VERSION)
        .put("app_version", ClientConfig.APP_VERSION)
        .put("app_version_code", ClientConfig.APP_VERSION_CODE)
        .toString()
}
