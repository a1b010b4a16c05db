/*
 * Calls the live-streaming player API for four operations: fetching a client token, posting
 * reaction counts, uploading client stats and verifying a user. Each method gets the API service
 * from the injected RetrofitBuilder on every call and runs the request on Dispatchers.IO. The JSON
 * request bodies are built on the caller's thread before the switch to IO. Every method then turns
 * the Retrofit Response into an RTCPPlayerResponse through the same success and error branches, so
 * a change to that mapping has to be made in all four places.
 */
package com.zoho.rtcp_player.liveStreaming.data.remote

import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import com.zoho.rtcp_player.liveStreaming.data.remote.responses.GetClientTokenResponse
import com.zoho.rtcp_player.network.RetrofitBuilder
import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Wraps each API call so callers always receive an RTCPPlayerResponse: success for a 2xx response,
 * fromError with the status code for any other status, and fromError when the call throws; a
 * cancellation is rethrown.
 */
internal class LiveStreamingApiDataSource(
    private val retrofitBuilder: RetrofitBuilder,
) {

    /**
     * Returns the parsed token response on success; the three strings go to fetchClientTokenRemote
     * in the same order they are received.
     */
    suspend fun getClientToken(
        userId: String,
        callKey: String,
        clientOtp: String
    ): RTCPPlayerResponse<GetClientTokenResponse> {
        // The try sits outside withContext, so exceptions thrown on the IO thread by the service
        // call or by reading the body still reach the catch below.
        return try {
            withContext(Dispatchers.IO) {
                retrofitBuilder.getLiveStreamingPlayerApiService().fetchClientTokenRemote(
                    userId,
                    callKey,
                    clientOtp
                ).let { response ->
                    if (response.isSuccessful) {
                        // The body may be null even on a 2xx status, so callers of success must
                        // handle a null payload; headers are copied into a map here.
                        RTCPPlayerResponse.success(
                            response.body(),
                            response.code(),
                            response.headers().toMap()
                        )
                    } else {
                        // errorBody().string() reads the error stream once; when there is no error
                        // body, errorData stays null and only the status code is carried.
                        val errorData = response.errorBody()?.string()?.let { errorString ->
                            RTCPPlayerResponse.Error.Data(
                                null,
                                message = errorString
                                    .trim(),
                                code = response.code()
                            )
                        }
                        // The status code goes both into the Error and into fromError, so callers
                        // can read it from either one.
                        val apiError = RTCPPlayerResponse.Error(
                            responseCode = response.code(),
                            data = errorData
                        )
                        RTCPPlayerResponse.fromError(apiError, response.code())
                    }
                }
            }
        } catch (ex: Throwable) {
            // Cancellation must propagate so that structured concurrency can stop the coroutine;
            // turning it into an error result would hide the cancellation from the caller.
            if (ex is CancellationException) throw ex
            ex.message
            // No responseCode is set here because no HTTP response was received; the thrown
            // exception is kept as the cause.
            val apiError = RTCPPlayerResponse.Error(
                data = null,
                cause = ex
            )
            return RTCPPlayerResponse.fromError(apiError)
        }
    }

    /**
     * Sends the current count of each reaction in one request; the map is read while other threads
     * may still be updating it.
     */
    suspend fun sendReactions(
        conferenceId: String,
        reactionData: ConcurrentMap<Reactions, Int>,
        origin: String,
        accessToken: String
    ): RTCPPlayerResponse<Unit> {
        val jsonObject = JSONObject()
        // Each reaction's id becomes a JSON key, and its count is looked up again at write time.
        // For example, two entries with counts 3 and 1 produce an object with two numeric fields,
        // 3 and 1, under those reactions' ids. An empty map sends an empty object.
        reactionData.keys.forEach {
            jsonObject.put(it.id, reactionData[it])
        }
        val requestBody = jsonObject.toString()
        return try {
            withContext(Dispatchers.IO) {
                // Argument order for postReaction is conferenceId, origin, accessToken and then
                // the body; this does not match the parameter order of this method.
                retrofitBuilder.getLiveStreamingPlayerApiService()
                    .postReaction(
                        conferenceId,
                        origin,
                        accessToken,
                        requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                    .let { response ->
                        if (response.isSuccessful) {
                            // The API returns no useful payload here, so success carries the
                            // Unit-typed body along with the code and headers.
                            RTCPPlayerResponse.success(
                                response.body(),
                                response.code(),
                                response.headers().toMap()
                            )
                        } else {
                            // This is the same error mapping as in getClientToken: the trimmed
                            // error text and status code, or null data when there is no error
                            // body.
                            val errorData = response.errorBody()?.string()?.let {
                                RTCPPlayerResponse.Error.Data(
                                    null,
                                    message = it
                                        .trim(),
                                    code = response.code()
                                )
                            }
                            val apiError = RTCPPlayerResponse.Error(
                                responseCode = response.code(),
                                data = errorData
                            )
                            RTCPPlayerResponse.fromError(apiError, response.code())
                        }
                    }
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            ex.message
            val apiError = RTCPPlayerResponse.Error(
                data = null,
                cause = ex
            )
            RTCPPlayerResponse.fromError(apiError)
        }

    }

    /**
     * Posts one stats payload. The mode field is fixed to "livestream", so the server can tell
     * these stats apart from other modes.
     */
    suspend fun uploadStats(
        data: String,
        origin: String,
        accessToken: String,
        sid: String,
    ): RTCPPlayerResponse<Unit> {
        val jsonObject = JSONObject()
        // data is stored as a JSON string value. If it already holds JSON text, it is sent escaped
        // inside a string, not as a nested object.
        jsonObject.put("data", data)
        jsonObject.put("sid", sid)
        jsonObject.put("mode", "livestream")
        val requestBody = jsonObject.toString()
        return try {
            withContext(Dispatchers.IO) {
                // Unlike the reaction call, this request has no conference id in its arguments;
                // the session is identified only by sid in the body.
                retrofitBuilder.getLiveStreamingPlayerApiService()
                    .postClientStats(
                        origin,
                        accessToken,
                        requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                    .let { response ->
                        if (response.isSuccessful) {
                            RTCPPlayerResponse.success(
                                response.body(),
                                response.code(),
                                response.headers().toMap()
                            )
                        } else {
                            // A non-2xx status with an empty error stream gives an Error whose
                            // data is an empty message, not null.
                            val errorData = response.errorBody()?.string()?.let {
                                RTCPPlayerResponse.Error.Data(
                                    null,
                                    message = it
                                        .trim(),
                                    code = response.code()
                                )
                            }
                            val apiError = RTCPPlayerResponse.Error(
                                responseCode = response.code(),
                                data = errorData
                            )
                            RTCPPlayerResponse.fromError(apiError, response.code())
                        }
                    }
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            ex.message
            val apiError = RTCPPlayerResponse.Error(
                data = null,
                cause = ex
            )
            RTCPPlayerResponse.fromError(apiError)
        }
    }

    /**
     * Returns the response body as a String on success; what that string contains is up to the
     * server.
     */
    suspend fun validateUser(
        callKey: String,
        userId: String,
        origin: String,
        accessKey: String
    ): RTCPPlayerResponse<String> {
        return try {
            withContext(Dispatchers.IO) {
                // verifyUser takes origin, callKey, accessKey and userId, an order different from
                // this method's parameters, so take care when changing either signature.
                retrofitBuilder.getLiveStreamingPlayerApiService()
                    .verifyUser(
                        origin,
                        callKey,
                        accessKey,
                        userId
                    )
                    .let { response ->
                        if (response.isSuccessful) {
                            RTCPPlayerResponse.success(
                                response.body(),
                                response.code(),
                                response.headers().toMap()
                            )
                        } else {
                            // As in the other methods, the error text is trimmed so that trailing
                            // newlines from the server do not end up in the message.
                            val errorData = response.errorBody()?.string()?.let {
                                RTCPPlayerResponse.Error.Data(
                                    null,
                                    message = it
                                        .trim(),
                                    code = response.code()
                                )
                            }
                            val apiError = RTCPPlayerResponse.Error(
                                responseCode = response.code(),
                                data = errorData
                            )
                            RTCPPlayerResponse.fromError(apiError, response.code())
                        }
                    }
            }
        } catch (ex: Throwable) {
            // Any other Throwable, including errors from reading the body, becomes a failed
            // response without a status code.
            if (ex is CancellationException) throw ex
            ex.message
            val apiError = RTCPPlayerResponse.Error(
                data = null,
                cause = ex
            )
            RTCPPlayerResponse.fromError(apiError)
        }

    }
}
