package remoteconfig

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Where the remote config reads its configuration: the module's preferences, the session cache and
 * the two fetches. The cache holds params and conditions as a pair of maps keyed by name; null
 * means nothing is cached yet.
 */
interface RemoteConfigSource {

    val prefs: SharedPreferences

    var cache: Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>?

    /** Asks the server for the module's configuration now. */
    suspend fun coldFetchConfigs(): JSONObject?

    /** Waits for the configuration the SDK's update fetch delivers. */
    suspend fun hotFetchConfigs(): JSONObject?
}
