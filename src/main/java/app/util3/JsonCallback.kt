/*
 * Adapts a Retrofit callback to two lambdas. Every response, error codes included, hands its
 * nullable body to onResult, and a failure calls onFailure without the throwable.
 */
package app.util3

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsonCallback(
    private val onResult: (JsonObject?) -> Unit,
    private val onFailure: () -> Unit,
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        onResult(response.body())
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        onFailure()
    }
}
