/*
 * Verifies a user through the API service on the IO dispatcher, mapping the reply to an
 * RTCPPlayerResponse the same way as the SID and client-token calls.
 */
package com.zoho.rtcp_player.data.datasources

import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VerifyUserApiCall(private val dataSource: RTCPPlayerAPIDataSource,private val secondString: String, private val firstString: String, private val thirdString: String, private val fourthString: String) {

    internal suspend operator fun invoke(): RTCPPlayerResponse<*> = withContext(Dispatchers.IO) {
        val apiService= dataSource.retrofitBuilder.getApiService()
        // The field names look swapped, but the values keep their position: wmsId, accessToken,
        // rtcpSid and dcc from the data source arrive here in that same order.
        val response = apiService.verifyUser(
            secondString,
            firstString,
           thirdString,
            fourthString
        )
        try {
            if (response.isSuccessful) {
                // Headers are turned into a map with toMap, so a header name sent more than once
                // keeps only its last value.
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
