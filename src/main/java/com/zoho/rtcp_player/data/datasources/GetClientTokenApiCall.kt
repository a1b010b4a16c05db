/*
 * Fetches a client token through the API service on the IO dispatcher and wraps the outcome in an
 * RTCPPlayerResponse. The data source supplies the service. The three strings are passed on in
 * constructor order, so the data source's argument order decides which value lands in which
 * request parameter.
 */
package com.zoho.rtcp_player.data.datasources

import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetClientTokenApiCall(private val dataSource: RTCPPlayerAPIDataSource, private val secondString: String, private val firstString: String, private val thirdString: String) {

    internal suspend operator fun invoke(): RTCPPlayerResponse<*> = withContext(Dispatchers.IO) {
        val apiService= dataSource.retrofitBuilder.getApiService()
        // The request runs before the try block, so an exception thrown by the call itself reaches
        // the caller instead of becoming a -1 response.
        val response = apiService.getClientToken(secondString, firstString,thirdString)
        try {
            if (response.isSuccessful) {
                RTCPPlayerResponse.create(data = response.body(), code = response.code(), headers = response.headers().toMap())
            } else {
                var errorData: RTCPPlayerResponse.Error.Data? = null
                response.errorBody()?.string()?.let {
                    errorData = RTCPPlayerResponse.Error.Data(response.code(), it.trim())
                }
                val error = RTCPPlayerResponse.Error(response.code(), errorData, null)
                RTCPPlayerResponse.create(code = response.code(), error = error)
            }
        } catch (e: Throwable) {
            val error = RTCPPlayerResponse.Error(response.code(), null, e)
            // -1 marks a failure while reading the response
            RTCPPlayerResponse.create(code = -1, error = error)
        }
    }
}
