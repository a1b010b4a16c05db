/*
 * Calls validateEntity on the repository's mexApiHandler and turns the outcome into an HttpResult.
 * When JsonSettings accepts h(), the string from d() is decoded as a validate response. When it
 * does not, that string is decoded as an error response and wrapped in an ApiError that carries
 * h().a. Any throwable becomes an HttpResult with code -1, except CancellationException, which is
 * rethrown.
 */
package app.meeting4

import cb0.c_2
import cb0.d
import yb0.v
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the MEX validate request and wraps the outcome in an [HttpResult].
 */
class MeetingInfoLoader(
    private val repository: MexApiWrapper,
    private val sessionId: String,
    private val userId: String,
    private val apiKey: String
) {
    /** Calls the validate endpoint and decodes success or error responses. */
    suspend fun load(): HttpResult {
        return try {
            val httpResponse: c_2 = repository.mexApiHandler.validateEntity(sessionId, userId, apiKey)
            try {
                val str: String = httpResponse.d()

                if (JsonSettings.isSupportedType(httpResponse.h())) {
                    // An empty string gives a null response instead of a decode attempt that would
                    // throw.
                    val response = if (str.isNotEmpty()) {
                        JsonSettings.json.decodeFromString(ValidateResponseSerializer, str)
                    } else null
                    httpResponse.a().v()
                    HttpResult(response, httpResponse.h().a)
                } else {
                    val errorResponse: ErrorResponse? = if (str.isNotEmpty()) {
                        JsonSettings.json.decodeFromString(ErrorResponseSerializer, str)
                    } else null
                    val code = httpResponse.h().a
                    val subCode = errorResponse?.subCode
                    val message = errorResponse?.message
                    val errorCode = errorResponse?.errorCode
                    // With no string to decode, errorCode, message and subCode are all null, and
                    // only h().a is kept.
                    HttpResult(ApiError(code, ErrorInfo(errorCode, message, subCode)), code)
                }
            } catch (e: Throwable) {
                // The body is read again so the failure carries the server text.
                val code = httpResponse.h().a
                val body: String = httpResponse.d()
                HttpResult(ApiError(code, ErrorInfo(body, null, code), e), -1)
            }
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working. Without it, a cancelled load would
            // return a failed result instead of stopping.
            if (e is CancellationException) throw e
            HttpResult(ApiError(null, null, e), -1)
        }
    }
}
