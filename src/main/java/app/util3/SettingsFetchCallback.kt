/*
 * Turns the result of a Retrofit user-settings call into one nullable string for the callback. On
 * success it passes the value of settings.webServer. When the request fails, or the body lacks
 * that field, it records the getUserSettings analytics error and passes null.
 */
package app.util3

import app.analytics.AnalyticsEvents
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SettingsFetchCallback(private val callback: (String?) -> Unit) :
    Callback<JsonElement> {
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_ON_API_GETUSERSETTINGS)
        callback(null)
    }

    override fun onResponse(
        call: Call<JsonElement>,
        response: Response<JsonElement>
    ) {
        val jsonObj: JsonObject? = response.body()?.asJsonObject
        val settingsJsonObj = jsonObj?.getAsJsonObject("settings")
        // Comparing to true treats a null body, a missing settings object and a missing webServer
        // key all as failure.
        if (settingsJsonObj?.has("webServer") == true) {
            val webServer = settingsJsonObj.get("webServer").asString
            callback(webServer)
        } else {
            Analytics.trackEvent(AnalyticsEvents.GroupErrorEvents.ERROR_ON_API_GETUSERSETTINGS)
            callback(null)
        }
    }
}
