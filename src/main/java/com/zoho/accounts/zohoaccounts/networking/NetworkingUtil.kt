package com.zoho.accounts.zohoaccounts.networking

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.LogUtil
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The sign-in SDK's blocking requests to the accounts server: each call runs on the caller's
 * thread and answers with an IAMNetworkResponse (the answer's JSON and headers, or why there is
 * none). Call it off the main thread.
 */
class NetworkingUtil private constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    fun get(url: String, headers: Map<String, String>?): IAMNetworkResponse =
        execute(Request.Builder().url(url).headers((headers ?: emptyMap()).toHeaders()).get().build())

    /** A POST without a body. */
    fun post(url: String, headers: Map<String, String>?): IAMNetworkResponse =
        post(url, emptyMap<String, String>(), headers)

    /** A POST of params as a form. */
    fun post(url: String, params: Map<String, String>?, headers: Map<String, String>?): IAMNetworkResponse {
        val form = FormBody.Builder()
        params?.forEach { (key, value) -> form.add(key, value) }
        return post(url, form.build(), headers)
    }

    /** A POST of a JSON body. */
    fun post(url: String, jsonBody: String, headers: Map<String, String>?): IAMNetworkResponse =
        post(url, jsonBody.toRequestBody(JSON), headers)

    private fun post(url: String, body: RequestBody, headers: Map<String, String>?): IAMNetworkResponse =
        execute(Request.Builder().url(url).headers((headers ?: emptyMap()).toHeaders()).post(body).build())

    /**
     * Success is an HTTP 2xx answer whose body is JSON; any other answer is a network response
     * error, a body that is no JSON an invalid JSON response and a request that got no answer a
     * network error, each with its cause.
     */
    private fun execute(request: Request): IAMNetworkResponse {
        val result = IAMNetworkResponse()
        try {
            client.newCall(request).execute().use { response ->
                result.setHeaders(response.headers)
                val text = response.body?.string().orEmpty()
                result.setResponseJson(if (text.isEmpty()) JSONObject() else JSONObject(text))
                if (response.isSuccessful) {
                    result.setSuccess(true)
                } else {
                    result.setErrorCode(IAMErrorCodes.iam_network_response_error)
                    result.setException(IOException("HTTP " + response.code))
                }
            }
        } catch (e: JSONException) {
            LogUtil.logException(e)
            result.setSuccess(false)
            result.setErrorCode(IAMErrorCodes.invalid_json_response)
            result.setException(e)
        } catch (e: IOException) {
            LogUtil.logException(e)
            result.setErrorCode(IAMErrorCodes.NETWORK_ERROR)
            result.setException(e)
        }
        return result
    }

    companion object {
        private const val TIMEOUT_SECONDS = 60L
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @Volatile
        private var instance: NetworkingUtil? = null

        @JvmStatic
        fun getInstance(context: Context?): NetworkingUtil? =
            instance ?: synchronized(this) {
                instance ?: NetworkingUtil().also { instance = it }
            }
    }
}
