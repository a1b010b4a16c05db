/*
 * Requests an SID for four strings and turns the reply into an RTCPPlayerResponse, working on the
 * IO dispatcher. A successful reply keeps its body, status code and headers. A non-success reply
 * becomes an Error holding the status and, when present, the trimmed error body. A failure while
 * reading either one becomes code -1 with the thrown cause.
 */
package com.zoho.rtcp_player.data.datasources

import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetSIDApiCall(
    private val dataSource: RTCPPlayerAPIDataSource,
    private val firstString: String,
    private val secondString: String,
    private val thirdString: String,
    private val fourthString: String
) {

    internal suspend operator fun invoke(): RTCPPlayerResponse<*> = withContext(Dispatchers.IO) {
        val apiService = dataSource.retrofitBuilder.getApiService()
        // Arguments keep constructor order: the data source passes wiqSessionID, zsoid,
        // accessToken and dcc as first to fourth.
        val response = apiService.getSID(
            firstString,
            secondString,
            thirdString,
            fourthString,
        )
        try {
            if (response.isSuccessful) {
                RTCPPlayerResponse.create(
                    data = response.body(),
                    code = response.code(),
                    headers = response.headers().toMap()
                )
            } else {
                var errorData: RTCPPlayerResponse.Error.Data? = null
                // Reading string() consumes the error body. With no body, errorData stays null, so
                // a 404 with an empty error body gives Error(404, null, null).
                response.errorBody()?.string()?.let {
                    errorData =
                        RTCPPlayerResponse.Error.Data(
                            response.code(),
                            it.trim()
                        )

                }
                val error = RTCPPlayerResponse.Error(
                    response.code(),
                    errorData,
                    null
                )
                RTCPPlayerResponse.create(
                    code = response.code(),
                    error = error
                )
            }
        } catch (e: Throwable) {
            val error =
                RTCPPlayerResponse.Error(
                    response.code(),
                    null,
                    e
                )
            // -1 marks a failure while reading the response
            RTCPPlayerResponse.create(
                code = -1,
                error = error
            )
        }
    }
}
