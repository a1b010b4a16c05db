/*
 * Resolves named remote-config parameters to string values, either asynchronously with a callback
 * or by blocking the caller. Every entry point first calls getConfigs, which chooses between a
 * cold fetch, the module's session cache, a hot fetch and the "rc_data" preference. parseConfigs
 * turns the fetched JSON into a parameter map and a condition map. resolveParamValue returns a
 * parameter's first value whose condition matches device facts or custom values registered through
 * addCondition and setConditionValues, and otherwise the parameter's default. The shared state is
 * the module cache, the preference and conditionValues, which is read at resolution time, so
 * conditions must be set before a fetch resolves.
 */
package remoteconfig

import zennonix.logging.ZennonixLogger

import app.analytics2.ServiceLocator
import com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

// Remote config SDK public interface
internal object RemoteConfig {

    /**
     * Swappable source of fetched JSON, session cache and preferences; everything below reads
     * through it at call time except prefs, which is captured once.
     */
    internal var remoteConfigModule: RemoteConfigSource =
        RemoteConfigModuleImpl

    /**
     * These injectable dispatchers are used only by fetchValueWithOptions; fetchValuesAsync uses
     * Dispatchers.IO and Dispatchers.Main directly, so replacing these does not affect it.
     */
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal var cacheDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Custom condition values keyed by criterion key. Callers may write them from any thread while
     * resolveParamValue reads them on background coroutines, hence the concurrent map.
     */
    private val conditionValues = ConcurrentHashMap<String, List<String>>()

    /**
     * The lazy reads remoteConfigModule.prefs on first use only, so replacing remoteConfigModule
     * afterwards keeps the earlier preferences object.
     */
    private val prefsLazy = lazy {
        remoteConfigModule.prefs
    }
    private val prefs by prefsLazy

    // Starts an asynchronous fetch operation and provides a callback with the result.
    @JvmStatic
    fun fetchValue(paramName: String, onComplete: (String?) -> Unit) {
        // Unlike the map-based variants, the single-value async helpers fall back to cached data
        // when a fetch returns nothing.
        fetchValueWithOptions(paramName, onComplete, false, true)
    }

    // Starts an asynchronous fetch operation and provides a callback with the result.
    @JvmStatic
    fun fetchValueWithFlag(paramName: String, onComplete: (String?) -> Unit, isColdFetch: Boolean) {
        fetchValueWithOptions(paramName, onComplete, isColdFetch, true)
    }

    // Starts an asynchronous fetch operation and provides a callback with the result.
    @JvmStatic
    fun fetchValueWithOptions(
        paramName: String,
        onComplete: (String?) -> Unit,
        isColdFetch: Boolean,
        fetchFromCacheOnFailure: Boolean
    ) {
        // The launched job is not returned, so callers cannot cancel it and it outlives the call.
        CoroutineScope(ioDispatcher).launch {
            val configMaps = getConfigs(isColdFetch, fetchFromCacheOnFailure)
            ZennonixLogger.logMessage("Config JSON: $configMaps")
            if (configMaps == null) {
                ZennonixLogger.logMessage("Configuration data is unavailable.")
                // onComplete runs on cacheDispatcher (Dispatchers.Default unless replaced), not on
                // the caller's thread, so UI code must switch threads itself.
                withContext(cacheDispatcher) { onComplete(null) }
                return@launch
            }
            // null here means the name has no parsed parameter, for example one skipped for status
            // 3; a known parameter yields a conditional value or its default.
            val value = resolveParamValue(configMaps, paramName)
            withContext(cacheDispatcher) { onComplete(value) }
        }
    }

    // Starts a blocking fetch operation and returns the result.
    @JvmStatic
    fun fetchValues(paramValueMap: HashMap<String, String>): HashMap<String, String> {
        return fetchValuesBlocking(paramValueMap, false, false)
    }

    // Starts a blocking fetch operation and returns the result.
    @JvmStatic
    fun fetchValuesWithFlag(
        paramValueMap: HashMap<String, String>,
        isColdFetch: Boolean
    ): HashMap<String, String> {
        return fetchValuesBlocking(paramValueMap, isColdFetch, false)
    }

    // Starts a blocking fetch operation and returns the result.
    @JvmStatic
    fun fetchValuesBlocking(
        paramValueMap: HashMap<String, String>,
        isColdFetch: Boolean,
        fetchFromCacheOnFailure: Boolean
    ): HashMap<String, String> {
        // runBlocking holds the calling thread until the fetch and resolution finish, so a call on
        // the main thread stalls it for as long as the fetch takes.
        return runBlocking {
            // If no configuration is available, the caller's map comes back untouched, so its
            // values act as defaults.
            val configMaps =
                getConfigs(isColdFetch, fetchFromCacheOnFailure) ?: return@runBlocking paramValueMap
            ZennonixLogger.logMessage("Config JSON: $configMaps")
            for (key in paramValueMap.keys) {
                // The caller's map is updated in place and returned as the same instance, and keys
                // without a matching parameter keep their value. Example: {"theme":"light"}, where
                // theme resolves to dark, becomes {"theme":"dark"}.
                resolveParamValue(configMaps, key)?.let { paramValueMap[key] = it }
            }
            paramValueMap
        }
    }

    // Starts an asynchronous fetch operation and provides a callback with the result.
    @JvmStatic
    fun fetchValuesCallback(
        paramValueMap: HashMap<String, String>,
        onComplete: (HashMap<String, String>) -> Unit
    ) {
        fetchValuesAsync(paramValueMap, onComplete, false, false)
    }

    // Starts an asynchronous fetch operation and provides a callback with the result.
    @JvmStatic
    fun fetchValuesCallbackWithFlag(
        paramValueMap: HashMap<String, String>,
        onComplete: (HashMap<String, String>) -> Unit, isColdFetch: Boolean
    ) {
        fetchValuesAsync(paramValueMap, onComplete, isColdFetch, false)
    }

    // Starts an asynchronous fetch operation and provides a callback with the result.
    @JvmStatic
    fun fetchValuesAsync(
        paramValueMap: HashMap<String, String>,
        onComplete: (HashMap<String, String>) -> Unit,
        isColdFetch: Boolean,
        fetchFromCacheOnFailure: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val configMaps =
                getConfigs(isColdFetch, fetchFromCacheOnFailure)
            if (configMaps == null) {
                ZennonixLogger.logMessage("Configuration data is unavailable.")
                // When configuration is unavailable, the unmodified map is still delivered on the
                // main thread, so the callback receives the caller's defaults.
                withContext(Dispatchers.Main) { onComplete(paramValueMap) }
                return@launch
            }
            ZennonixLogger.logMessage("Config JSON: $configMaps")
            for (key in paramValueMap.keys) {
                resolveParamValue(configMaps, key)?.let { paramValueMap[key] = it }
            }
            withContext(Dispatchers.Main) {
                onComplete(paramValueMap)
            }
        }
    }

    // Synchronously fetches the value of the given parameter.
    fun getValue2(paramName: String): String? {
        return fetchValueBlocking(paramName, false, false)
    }

    // Synchronously fetches the value of the given parameter.
    fun getValueWithRefresh(paramName: String, isColdFetch: Boolean): String? {
        return fetchValueBlocking(paramName, isColdFetch, false)
    }

    // Synchronously fetches the value of the given parameter.
    fun fetchValueBlocking(
        paramName: String,
        isColdFetch: Boolean,
        fetchFromCacheOnFailure: Boolean
    ): String? {
        // Same flow as fetchValuesBlocking for a single name, but it returns null rather than a
        // default when no configuration is available.
        return runBlocking {
            val configMaps =
                getConfigs(isColdFetch, fetchFromCacheOnFailure) ?: return@runBlocking null
            ZennonixLogger.logMessage("Config JSON: $configMaps")
            resolveParamValue(configMaps, paramName)
        }
    }

    // Adds a custom condition with the specified key and value.
    fun addCondition(conditionKey: String, value: String) {
        // Replaces any earlier list for this key with a one-element list.
        conditionValues[conditionKey] = listOf(value)
    }

    // Adds a custom condition with the specified key and values.
    fun setConditionValues(conditionKey: String, values: List<String>) {
        // Values are matched with containsAny, so a criterion matches when it shares at least one
        // entry with this list; an empty list never matches.
        conditionValues[conditionKey] = values
    }

    private fun parseConfigs(config: JSONObject): Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? {

        // Any missing or mistyped required field throws, and then the whole parse yields null
        // after logging, rather than a partial result.
        return runCatching {
            val paramMap = hashMapOf<String, RemoteConfigParam>()
            val conditionMap = hashMapOf<String, RemoteConfigCondition>()
            val map = Pair(paramMap, conditionMap)
            // Conditions are parsed before parameters. Each is keyed by its numeric id converted
            // to a string, so parameter entries can look it up by the same string.
            val conditions = config.getJSONArray("all_condition")
            for (i in 0 until conditions.length()) {
                val condition = conditions.getJSONObject(i)
                val conditionID = condition.getInt("conditionid").toString()
                val conditionName = condition.getString("conditionname")
                val remoteConfigCondition =
                    RemoteConfigCondition(conditionID, conditionName)
                remoteConfigCondition.expression = condition.getString("appliesto")
                // criterias holds a JSON array encoded as a string, so it is parsed a second time.
                val criterions = JSONArray(condition.getString("criterias"))
                for (j in 0 until criterions.length()) {
                    val criterion = criterions.getJSONObject(j)
                    val strValue = criterion.getString("value")
                    val arr = ArrayList<String>()
                    var isArray = false

                    //Checking criteria.value has value array or not
                    try {
                        // A value counts as a list when it parses as a JSON array:
                        // "[\"IN\",\"US\"]" gives [IN, US], while a plain "IN" fails to parse and
                        // becomes the single entry [IN].
                        val jsonArr = JSONArray(strValue)
                        isArray = true
                        for (k in 0 until jsonArr.length()) {
                            try {
                                arr.add(jsonArr.getString(k))
                            } catch (e: Exception) {
                                isArray = false
                                break
                            }
                        }
                    } catch (_: Exception) {

                    }
                    if (!isArray) arr.add(strValue)


                    // A later criterion with the same key overwrites the earlier one's list.
                    remoteConfigCondition.groups[criterion.getString("key")] = arr
                }
                conditionMap[remoteConfigCondition.conditionID] = remoteConfigCondition
            }
            val parameters = config.getJSONArray("all_parameter")
            for (i in 0 until parameters.length()) {
                val parameter = parameters.getJSONObject(i)
                // Parameters with status 3 are skipped.
                if(parameter.optInt("status") != 3) {
                    val paramId = parameter.getInt("paramid").toString()
                    val paramName = parameter.getString("paramname")
                    val defaultValue = parameter.getString("defaultvalue")
                    val remoteConfigParam = RemoteConfigParam(paramId, paramName, defaultValue)
                    val values = parameter.getJSONArray("conditions")
                    for (j in 0 until values.length()) {
                        val value = values.getJSONObject(j)
                        // Conditions with status 3 are skipped.
                        if (value.optInt("status") != 3) {
                            val conditionID = value.getInt("conditionid").toString()
                            remoteConfigParam.values[conditionID] =
                                value.getString("value")
                        }
                    }
                    // Names are lower-cased with Locale.ROOT, so lookups ignore case and do not
                    // depend on the device locale; a later parameter with the same name replaces
                    // an earlier one.
                    paramMap[paramName.lowercase(Locale.ROOT)] = remoteConfigParam
                }
            }
            // Because runCatching is inline, this returns from parseConfigs itself, so onFailure
            // runs only when an exception was thrown.
            return map
        }.onFailure {
            ZennonixLogger.logError(
                "ZennonixRemoteConfig: \n${it.stackTraceToString()}",
                null
            )
        }.getOrNull()
    }

    /**
     * A null result means nothing usable was obtained, and every caller treats it as configuration
     * unavailable.
     */
    private suspend fun getConfigs(
        isColdFetch: Boolean,
        fetchFromCacheOnFailure: Boolean
    ): Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? {
        // A cold fetch always goes to coldFetchConfigs. A successful parse refreshes the session cache
        // but not the "rc_data" preference. The cache and preference fallbacks are used only when
        // fetchFromCacheOnFailure is set and no JSON came back.
        val configJson = if (isColdFetch) {
            val json = remoteConfigModule.coldFetchConfigs()
            if (json != null) parseConfigs(json)?.also {
                remoteConfigModule.cache = it
                ZennonixLogger.logMessage("Built configuration JSON and stored into RCModule session cache. Config JSON: $it")
            } ?: parseConfigs(json) else {
                // When the cold fetch returns no JSON, the session cache is preferred over the
                // stored preference string.
                if (fetchFromCacheOnFailure) {
                    if (remoteConfigModule.cache != null) {
                        ZennonixLogger.logMessage("Fetch from cache if the cold fetch failed.")
                        remoteConfigModule.cache
                    } else {
                        prefs.getString("rc_data", null)?.let {
                            ZennonixLogger.logMessage("Fetch from sharedPreference if the cold fetch failed.")
                            parseConfigs(JSONObject(it))
                        }
                    }
                } else null
            }
        } else {
            // This local shadows the outer configJson and only carries the hot-fetched JSON into
            // the branch body.
            var configJson: JSONObject? = null
            // Once any earlier fetch has filled the session cache, a non-cold call reuses it
            // without fetching.
            if (remoteConfigModule.cache != null) {
                ZennonixLogger.logMessage("Fetch from RCModule  session cache.")
                remoteConfigModule.cache
            } else if (remoteConfigModule.hotFetchConfigs().also {
                    configJson = it
                    ZennonixLogger.logMessage("Fetch from hot fetch config. Config JSON: $configJson")
                } != null)  {
                // The raw string is stored before parsing, so it is kept even when parseConfigs
                // then returns null.
                prefs.edit().putString("rc_data", (configJson).toString()).apply()
                parseConfigs(configJson!!)?.also {
                    remoteConfigModule.cache = it
                    ZennonixLogger.logMessage("Built configuration JSON and stored into RCModule session cache. Config JSON: $it")
                }
            } else {
                // The session cache is known to be empty here, so only the preference can serve as
                // a fallback.
                if (fetchFromCacheOnFailure) {
                    ZennonixLogger.logMessage("Fetch from cache if the cold fetch failed.")
                    prefs.getString("rc_data", null)?.let {
                        parseConfigs(JSONObject(it))
                    }
                } else null
            }
        }
        return configJson
    }

    private fun resolveParamValue(
        configMaps: Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>,
        paramName: String
    ): String? {
        // The requested name is lower-cased to match the keys stored by parseConfigs, so "Theme"
        // and "theme" find the same parameter.
        val param = configMaps.first[paramName.lowercase(Locale.ROOT)] ?: return null
        // Conditional values are tried in the values map's iteration order, and the first
        // satisfied one wins. A value whose condition id has no parsed condition is skipped.
        for (value in param.values) {
            val condition =
                configMaps.second[value.key] ?: continue
            if (condition.groups == null) continue
            // Groups are alternatives: a single satisfied criterion makes the whole condition
            // match.
            for (group in condition.groups!!) {
                try {
                    // Built-in keys compare against device info; devicetype checks only the first
                    // listed entry, ignoring case, so [Mobile] matches mobile. Any other key is
                    // looked up in conditionValues, and a key with no registered values counts as
                    // unmatched.
                    val isSatisfied = when (group.key) {
                        "appversion" -> ServiceLocator.deviceInfo.appVersionName.let {
                            group.value.contains(it)
                        } ?: false
                        "osversion" -> ServiceLocator.deviceInfo.osVersion.let {
                            group.value.contains(it)
                        } ?: false
                        "devicetype" -> group.value[0].equals(
                            ServiceLocator.deviceInfo.deviceType, true)
                        "countries" -> ServiceLocator.appContext.resources.configuration.locales[0].country.let {
                            group.value.contains(it)
                        } ?: false
                        else -> conditionValues[group.key]?.let {
                            containsAny(group.value, it)
                        } ?: false
                    }
                    if (isSatisfied) {
                        ZennonixLogger.logMessage("Criteria Matched.")
                        return value.value
                    }
                } catch (e: Exception) {
                    // A criterion that throws, such as devicetype with an empty list parsed from
                    // "[]", is logged and treated as unmatched, so the next group is still tried.
                    ZennonixLogger.logError(
                        "ZennonixRemoteConfig: \n ${e.stackTraceToString()}",
                        null
                    )
                }
            }
        }
        ZennonixLogger.logMessage("Returns default value.")
        // Reached when no condition matched, including parameters that have no conditional values.
        return param.defaultValue
    }

    /**
     * Returns true as soon as one element of the second list occurs in the first, and an empty
     * second list yields false. Example: [IN, US] checked against [US] is true.
     */
    private fun containsAny(list: List<String>, containsAny: List<String>): Boolean {
        containsAny.forEach {
            if (list.contains(it)) {
                return true
            }
        }
        return false
    }
}
