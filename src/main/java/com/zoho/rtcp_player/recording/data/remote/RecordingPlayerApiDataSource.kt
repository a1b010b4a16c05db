/*
 * Makes the recording-viewer request on the IO dispatcher and wraps the outcome in
 * RTCPPlayerResponse. getSID gets the API service from the RetrofitBuilder and calls getRtcViewer.
 * A successful HTTP response becomes success with its body, code and headers. Any other code
 * becomes an error holding the trimmed error body. Any thrown exception except cancellation
 * becomes an error with the throwable as its cause.
 */
package com.zoho.rtcp_player.recording.data.remote

import com.zoho.rtcp_player.network.RetrofitBuilder
import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordingPlayerApiDataSource(private val retrofitBuilder: RetrofitBuilder) {

    internal suspend fun getSID(
        callKey: String,
        vodKey: String,
        pbToken: String,
        origin: String
    ): RTCPPlayerResponse<String> {

        return try {
            // The network call and the body reads run on Dispatchers.IO, and the result comes back
            // to the caller's context.
            withContext(Dispatchers.IO) {
                val response = retrofitBuilder.getRecordingPlayerApiService()
                        .getRtcViewer(origin, callKey, vodKey, pbToken)

                // isSuccessful means a 2xx code; a 2xx response with no body still counts as
                // success, with null data.
                if (response.isSuccessful) {
                    RTCPPlayerResponse.success(
                            data = (response.body()),
                            responseCode = response.code(),
                            headers = response.headers().toMap())
                } else {
                    // For example, a 404 with body " not found\n" gives Error.Data(null, "not
                    // found", 404), while a missing error body leaves data null.
                    RTCPPlayerResponse.fromError(
                            error = RTCPPlayerResponse.Error(
                                    responseCode = response.code(),
                                    data = response.errorBody()?.string()?.let { errorData ->
                                        RTCPPlayerResponse.Error.Data(null, errorData.trim(), response.code())
                                    }), response.code())
                }
            }
        } catch (t : Throwable){
            // Rethrowing cancellation lets coroutine cancellation keep propagating instead of
            // turning into an error result.
            if (t is CancellationException) throw t
            t.message
            // A thrown failure has no HTTP response, so this error carries only the cause and no
            // response code.
            RTCPPlayerResponse.fromError(
                    error = RTCPPlayerResponse.Error(
                            data = null,
                            cause = t))
        }

    }

}
