/*
 * Reads RemoteConfig values from a configuration written straight into RemoteConfigModuleImpl's
 * preferences under rc_data, with no fetch made in the test. Each test sets
 * ServiceLocator.appContext before touching those preferences. The stored JSON has the console's
 * shape: an all_condition array whose criteria map a key to allowed values, and an all_parameter
 * array with a default value and per-condition values.
 */
package remoteconfig

import app.analytics2.ServiceLocator
import com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A failed fetch falls back to the stored configuration; a parameter takes a condition's value only while the app's condition matches. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun storedConfigResolvesByCondition() {
        ServiceLocator.appContext = RuntimeEnvironment.getApplication()
        // The criterion's value is itself a JSON array kept as a string, which is why its quotes
        // are escaped inside the outer JSON.
        val criteria = """[{"key":"plan","value":"[\"pro\"]"}]"""
        val json = org.json.JSONObject()
            .put("all_condition", org.json.JSONArray().put(org.json.JSONObject().put("conditionid", 7)
                .put("conditionname", "pro users").put("appliesto", "all").put("criterias", criteria)))
            .put("all_parameter", org.json.JSONArray().put(org.json.JSONObject().put("paramid", 1)
                .put("paramname", "Theme").put("defaultvalue", "light")
                .put("conditions", org.json.JSONArray().put(org.json.JSONObject().put("conditionid", 7).put("value", "dark")))))
        // commit() writes synchronously, so the configuration is in place before the first lookup
        // reads it.
        RemoteConfigModuleImpl.prefs.edit().putString("rc_data", json.toString()).commit()
        RemoteConfig.addCondition("plan", "pro")
        // The lookup key is "theme" while the stored paramname is "Theme"; this assertion expects
        // the match to succeed.
        assertEquals("dark", RemoteConfig.fetchValueBlocking("theme", true, true))
        // Adding "free" under the same key is expected to replace "pro": the next lookup no longer
        // matches condition 7 and gets the default.
        RemoteConfig.addCondition("plan", "free")
        assertEquals("light", RemoteConfig.fetchValueBlocking("theme", true, true))
        // The same lookup with its last flag false returns null instead of the stored default.
        assertEquals(null, RemoteConfig.fetchValueBlocking("theme", true, false))
    }

    @Test
    fun unknownParameterKeepsCallersDefault() {
        ServiceLocator.appContext = RuntimeEnvironment.getApplication()
        val json = """{"all_condition":[],"all_parameter":[{"paramid":1,"paramname":"Theme","defaultvalue":"light","conditions":[]}]}"""
        RemoteConfigModuleImpl.prefs.edit().putString("rc_data", json).commit()
        // "theme" is in the configuration, so its stored default "light" replaces the caller's
        // "dark"; "layout" is not, so the caller's "grid" stays.
        assertEquals(hashMapOf("theme" to "light", "layout" to "grid"),
            RemoteConfig.fetchValuesBlocking(hashMapOf("theme" to "dark", "layout" to "grid"), true, true))
    }
}
