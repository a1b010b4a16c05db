package com.zoho.vertortc

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback object to receive response from
 * a call when calling enqueue
 */
internal class ZWConSignalingSendPostCallback(
    private val callback: (String?) -> Unit
) : Callback {

    /**
     * called when the call for enqueue is failed
     * @param call object returned when using enqueue which is given by okHttp
     * @param e exception thrown if failed
     */
    override fun onFailure(call: Call, e: IOException) {
        // A failed request is reported as a null response, the same as an empty body.
        callback.invoke(null)
    }

    /**
     * called when the response of the enqueue is success
     * @param call object returned when using enqueue which is given
     * @param response response from the request
     */
    override fun onResponse(call: Call, response: Response) {
        // The body is read fully into a string here; a missing body gives null.
        callback.invoke(response.body?.string())
    }
}
