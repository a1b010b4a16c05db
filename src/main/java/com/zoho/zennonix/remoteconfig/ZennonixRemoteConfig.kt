/*
 * Loads remote configuration as a pair of parameter and condition maps. fetchConfig runs a hot or
 * cold fetch from RemoteConfigModuleImpl on the IO dispatcher, passes the JSON to parseConfig and
 * stores a good result in the module's cache. The normal path also saves the raw JSON under
 * "rc_data" in shared preferences. Both paths reread that JSON only when the fetch yields null and
 * useCache is true.
 */
package com.zoho.zennonix.remoteconfig

import android.content.SharedPreferences

import remoteconfig.RemoteConfigCondition
import remoteconfig.RemoteConfigParam

import java.io.Serializable
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

object ZennonixRemoteConfig {
    private val initializationState = RemoteConfigModuleImpl
    private val preferences: SharedPreferences by lazy {
        RemoteConfigModuleImpl.prefs
    }
    private val cache = HashMap<String, Any>()

    // Fetch configuration from the web and optionally return it
    suspend fun fetchConfig(forceNetwork: Boolean, useCache: Boolean): Serializable? {
        // Without forceNetwork, a non-null module cache is returned as is and no fetch happens.
        return if (!forceNetwork) {
            initializationState.cache ?: withContext(Dispatchers.IO) {
                fetchRemoteConfig(initializationState = initializationState)
            }?.also { jsonObject ->
                preferences.edit().putString("rc_data", jsonObject.toString()).apply()
            }?.let { fetchedJson ->
                val config = parseConfig(from = fetchedJson)
                config?.also {
                    initializationState.cache = it
                    return it
                }
                // This return leaves fetchConfig itself, so fetched JSON that fails to parse gives
                // null and the useCache fallback is not tried.
                return null
            } ?: if (useCache) {
                // This runs only when the hot fetch gave null; the stored JSON is parsed but not
                // put into the module cache.
                preferences.getString("rc_data", null)
                    ?.let {
                        parseConfig(from = JSONObject(it))
                    }
            } else {
                null
            }
        } else {
            // The forced path ignores the module cache before fetching and never writes the result
            // to "rc_data".
            withContext(Dispatchers.IO) {
                fetchRemoteConfigForced(databaseState = initializationState)
            }?.let { lfetchedJson ->
                lfetchedJson.let { llfetchedJson ->
                    parseConfig(from = llfetchedJson)?.also {
                        initializationState.cache = it
                        return it
                    }
                    return parseConfig(from = llfetchedJson)
                }
            } ?: if (useCache) {
                // The fallback order here is the module cache first, then the JSON stored in
                // preferences.
                initializationState.cache ?: preferences.getString("rc_data", null)?.let {
                    parseConfig(from = JSONObject(it))
                }
            } else {
                null
            }
        }
    }

    private suspend fun fetchRemoteConfig(initializationState: RemoteConfigModuleImpl): JSONObject? {
        return initializationState.hotFetchConfigs()
    }

    private suspend fun fetchRemoteConfigForced(databaseState: RemoteConfigModuleImpl): JSONObject? {
        return databaseState.coldFetchConfigs()
    }

    // Parse the fetched JSON into a pair of parameter and condition maps
    fun parseConfig(from: JSONObject): Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? {
        // Any missing key, wrong type or malformed JSON throws, and the catch turns the whole
        // parse into null, so one bad entry discards everything.
        return try {
            val parameters = HashMap<String, RemoteConfigParam>()
            val conditions = HashMap<String, RemoteConfigCondition>()
            val configData = Pair(parameters, conditions)

            // Condition ids come from integer "conditionid" values turned into strings, so id 7
            // becomes key "7" in the conditions map.
            val conditionList = from.getJSONArray("all_condition")
            for (i in 0 until conditionList.length()) {
                val conditionJson = conditionList.getJSONObject(i)
                val id = conditionJson.getInt("conditionid").toString()
                val name = conditionJson.getString("conditionname")
                val condition = RemoteConfigCondition(id, name)
                val appliesTo = conditionJson.getString("appliesto")
                // criterias is itself a JSON array encoded inside a string, which is why it is
                // parsed a second time below.
                val criterias = conditionJson.getString("criterias")

                val criteriasJsonArray = JSONArray(criterias)

                for (j in 0 until criteriasJsonArray.length()) {
                    val criteriaJsonObject = criteriasJsonArray.getJSONObject(j)
                    val valuesList = mutableListOf<String>()

                    val valueElement = criteriaJsonObject.getString("value")
                    try {
                        // A value like ["a","b"] becomes two entries, while a plain value such as
                        // abc makes JSONArray throw and ends up as the single entry abc.
                        val valueArray = JSONArray(valueElement)
                        for (v in 0 until valueArray.length()) {
                            valuesList.add(valueArray.getString(v))
                        }
                    } catch (ex: Exception) {
                        // Not a JSON array: keep the raw value as well
                        valuesList.add(valueElement)
                    }

                    val key = criteriaJsonObject.getString("key")
                    // A repeated criteria key replaces the earlier list for that condition.
                    condition.groups[key] = valuesList
                }

                conditions[condition.conditionID] = condition
            }
            val configList = from.getJSONArray("all_parameter")
            for (i in 0 until configList.length()) {
                val configJson = configList.getJSONObject(i)
                // optInt gives -1 when status is missing, so only entries whose status is exactly
                // 3 are skipped.
                if(configJson.optInt("status", -1)==3) continue
                val id = configJson.getInt("paramid").toString()
                val name = configJson.getString("paramname")
                val defaultValue = configJson.getString("defaultvalue")
                val parameter = RemoteConfigParam(id, name, defaultValue)
                val conditionValArray = configJson.getJSONArray("conditions")
                for (m in 0 until conditionValArray.length()) {
                    val conJsonObj = conditionValArray.getJSONObject(m)
                    if(conJsonObj.optInt("status", -1)==3) continue
                    val cId = conJsonObj.getInt("conditionid").toString()
                    val value = conJsonObj.getString("value")
                    parameter.values[cId] = value
                }

                // Lowercasing with Locale.ROOT makes names like "Theme" and "THEME" share the key
                // "theme", so the later parameter wins.
                parameters[parameter.paramName.lowercase(Locale.ROOT)] = parameter
            }
            configData
        } catch (error: Throwable) {
            null
        }
    }
}
