/*
 * Turns the RtmpHls details response into a stream player session. It is used as a Retrofit
 * callback. A transport failure is reported to onRetryCallback, and a non-2xx reply or a missing
 * field is reported to onFailureCallback. When all four session fields are present, it calls
 * SessionStarter.initStreamPlayerSession from a coroutine and passes on the success, failure and
 * event callbacks.
 */
package app.util3

import android.app.Activity
import app.meeting.api.AnalyticsLogger
import com.google.gson.JsonElement
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LibraryTokenCallback(
    private val onRetryCallback: (String?) -> Unit,
    private val onFailureCallback: (String?) -> Unit,
    private val activity: Activity,
    private val onAddEvent: (Boolean, String) -> Unit,
    private val onSuccessCallback: () -> Unit
) :
    Callback<JsonElement> {
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        onRetryCallback("RtmpHls api failed")
    }

    override fun onResponse(
        call: Call<JsonElement>,
        response: Response<JsonElement>,
    ) {
        // A non-2xx response goes to onFailureCallback, unlike a transport failure, which goes to
        // onRetryCallback.
        if (response.isSuccessful) {

            // A null body or an absent key becomes "". Any missing field therefore fails the check
            // below and ends in "Improper api response".
            val res = response.body()?.asJsonObject
            val viewerId = res?.get("viewerId")?.asString ?: ""
            val wssurl = res?.get("wssurl")?.asString ?: ""
            val lstoken = res?.get("lstoken")?.asString ?: ""
            val confKey = res?.get("confKey")?.asString ?: ""
            if (viewerId.isNotEmpty() && wssurl.isNotEmpty() && lstoken.isNotEmpty() && confKey.isNotEmpty()) {
                // initStreamPlayerSession is a suspend function, so it has to run inside a
                // coroutine.
                GlobalScope.launch {
                    // The token is masked in the log line, while the other three values are
                    // written as they are.
                    AnalyticsLogger.FeatureLogger.log("HLS", "viewerId: $viewerId , wssurl: $wssurl, lsToken: ***, confKey: $confKey")
                    SessionStarter.initStreamPlayerSession(
                        activity,
                        viewerId,
                        wssurl,
                        lstoken,
                        confKey,
                        { onSuccessCallback() },
                        { onFailureCallback(it ?: "Player initialization failed") },
                        onAddEvent
                    )
                }
            } else {
                onFailureCallback("Improper api response")
            }
        } else {
            onFailureCallback("RtmpHls api failed")
        }
    }
}
