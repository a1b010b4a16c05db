/*
 * Carries the outcome of a request as data, an optional Error, a status code and headers. Success
 * is judged from the status code, and errorType maps failures to a category. The companion
 * factories build success or failure responses. withData copies a response, changing its type
 * parameter or fields. The status code defaults to -1 wherever one is not passed.
 */
package com.zoho.rtcp_player.utils

import java.io.IOException

internal class RTCPPlayerResponse<ResponseType>(
    val data: ResponseType?,
    val error: Error?,
    val responseCode: Int = -1,
    val headers: Map<String, String>? = null,
) {

    /**
     * True only for codes 200 to 299 whose data is not an Error object. With the default code -1
     * it is false even when success() was given data.
     */
    val isSuccess: Boolean
        get() = responseCode in 200..299 && data !is Error

    /**
     * The default casts the current data unchecked. Because generics are erased, a type mismatch
     * only shows up where the new data is later used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <NewResponseType> withData(
        data: NewResponseType? = this.data as NewResponseType?,
        error: Error? = this.error,
        responseCode: Int = this.responseCode,
        headers: Map<String, String>? = this.headers,
    ): RTCPPlayerResponse<NewResponseType> {
        return RTCPPlayerResponse(data, error, responseCode, headers)
    }


    val errorType: ErrorType?
        get() {
            // Order matters: 401 is caught before the wider 400 to 499 range. Status ranges win
            // over the cause check. So a code of -1, as fromThrowable sets, with an IOException
            // cause gives Network; 404 gives Client; and -1 with no cause gives UnKnown.
            return when {
                isSuccess -> null
                responseCode == 401 -> ErrorType.UnAuthenticated
                responseCode in 400..499 -> ErrorType.Client
                responseCode in 500..599 -> ErrorType.Server
                error?.cause is IOException -> ErrorType.Network
                else -> ErrorType.UnKnown
            }
        }

    class Error(
        val responseCode: Int? = null,
        val data: Data?,
        val cause: Throwable? = null,
    ) {
        data class Data(
            val error: String?,
            val message: String?,
            val code: Int?,
        ) {
            override fun toString(): String {
                return "{error=$error, message=$message, code=$code}"
            }
        }

        /**
         * Includes the full stack trace of the cause, so the text can be long.
         */
        override fun toString(): String {
            return "{responseCode=$responseCode, data=$data, cause=${cause?.stackTraceToString()}}"
        }
    }


    companion object {
        fun <ResponseType> fromError(error: Error, responseCode: Int = -1): RTCPPlayerResponse<ResponseType> {
            return RTCPPlayerResponse(null, error = error, responseCode = responseCode)
        }

        /**
         * The trimmed throwable message becomes the error message. With no code passed, the result
         * is never a success.
         */
        fun <ResponseType> fromThrowable(throwable: Throwable): RTCPPlayerResponse<ResponseType> {
            return RTCPPlayerResponse(
                null,
                error = Error(
                    data = Error.Data(
                        error = null,
                        message = throwable.message?.trim(),
                        code = null
                    ),
                    cause = throwable
                ),
            )
        }

        fun <ResponseType> success(
            data: ResponseType?, responseCode: Int = -1,
            headers: Map<String, String>? = null,
        ): RTCPPlayerResponse<ResponseType> {
            return RTCPPlayerResponse(data, null, responseCode, headers)
        }
    }

    override fun toString(): String {
        return if (isSuccess) "Success($responseCode): $data"
        else "Failure($responseCode): $error"
    }

    enum class ErrorType {
        UnAuthenticated,
        Client,
        Server,
        Network,
        UnKnown,
    }

}
