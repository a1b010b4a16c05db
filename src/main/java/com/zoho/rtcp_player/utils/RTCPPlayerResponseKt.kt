/*
 * Turns Retrofit calls into RTCPPlayerResponse values and gives those responses chainable helpers.
 * makeApiCall builds either a success response from the body, status code and headers, or an error
 * response from the status and trimmed error body. It also turns a thrown failure into an error
 * response. map, doOnComplete, doOnFailure and doOnSuccess each return a response, so calls can be
 * chained. toResult then converts the response into an RTCPPlayerResult, copying error details
 * through errorToResult.
 */
package com.zoho.rtcp_player.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// Runs the call on the IO dispatcher; any thrown failure other than cancellation is turned into an error response.
internal suspend inline fun <T> makeApiCall(crossinline block: suspend () -> Response<T>): RTCPPlayerResponse<T> {
    return try {
        withContext(Dispatchers.IO) {
            val response = block()
            if (response.isSuccessful) {
                RTCPPlayerResponse.success(response.body(), response.code(), response.headers().toMap())
            } else {
                val responseCode = response.code()
                val errorBody = response.errorBody()
                // Reads the error body as a string and trims it, so a 404 whose body is "  not
                // found \n" yields message "not found" with code 404.
                val errorMessage = errorBody?.string()?.trim()
                // Detail data is attached only when the error body and its message are both
                // present; otherwise the Error carries just the status code.
                val data = if (errorBody == null || errorMessage == null) null else {
                    RTCPPlayerResponse.Error.Data(error = null, message = errorMessage, code = responseCode)
                }
                RTCPPlayerResponse.fromError(
                    RTCPPlayerResponse.Error(responseCode, data = data),
                    responseCode = response.code()
                )
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrowing keeps coroutine cancellation propagating; without this catch, the Throwable
        // branch below would swallow it into an error response.
        throw cancellation
    } catch (throwable: Throwable) {
        // Catching Throwable also turns errors thrown by block into an
        // error response instead of rethrowing them.
        RTCPPlayerResponse.fromError(RTCPPlayerResponse.Error(data = null, cause = throwable))
    }
}


/**
 * The transform receives the whole response rather than only its data, so it can inspect the
 * success flag or error; its return value is handed to withData.
 */
internal inline fun <DataType, NewDataType> RTCPPlayerResponse<DataType>.map(
    transform: (response: RTCPPlayerResponse<DataType>) -> NewDataType
): RTCPPlayerResponse<NewDataType> {
    val newData = transform(this)
    return withData(newData)
}

internal inline fun <ResponseType> RTCPPlayerResponse<ResponseType>.doOnComplete(
    onComplete: () -> Unit
) = this.also {
    onComplete()
}

internal inline fun <ResponseType> RTCPPlayerResponse<ResponseType>.doOnFailure(
    onFailure: (error: RTCPPlayerResponse.Error) -> Unit
) = this.also {
    if (!isSuccess) {
        // Assumes every failed response carries an error; a failure with a null error throws
        // NullPointerException here.
        onFailure(error!!)
    }
}

internal inline fun <ResponseType> RTCPPlayerResponse<ResponseType>.doOnSuccess(
    onSuccess: (data: ResponseType?) -> Unit
) = this.also {
    if (isSuccess) {
        onSuccess(data)
    }
}

/**
 * Flattens the optional data fields into the result error; when data is null, code, message and
 * error all become null, while responseCode and cause are still copied.
 */
internal fun <ResultType> RTCPPlayerResponse.Error.errorToResult(): RTCPPlayerResult<ResultType> =
    RTCPPlayerResult.error(
        RTCPPlayerResult.Error(
            responseCode = this.responseCode,
            code = this.data?.code,
            message = this.data?.message,
            error = this.data?.error,
            cause = this.cause
        )
    )

internal fun <ResultType> RTCPPlayerResponse<ResultType>.toResult(): RTCPPlayerResult<ResultType> {
    return if (isSuccess) {
        RTCPPlayerResult(value = data)
    } else  error?.errorToResult<ResultType>() ?: RTCPPlayerResult.fromThrowable(
        RTCPPlayerException("error occurred")
    )
}
