/*
 * Sends an update-client-token request and turns every outcome into a RequestResult instead of
 * throwing. A status accepted by MeetingApiUtils.isSupportedMethod yields the decoded
 * MeetingActionResponse, the status and the headers. Any other status yields a CallResponse built
 * from the decoded ErrorResponse. A failure after the response arrives gives statusCode -1 with
 * the HTTP status kept in errorInfo. A failure before any response gives statusCode -1 with only
 * the throwable. Cancellation is rethrown at both levels.
 */
package app.meeting4

import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun updateClientTokenCoroutine(

    repository: MeetingsRepository,
    vararg entityData: String

): RequestResult<MeetingActionResponse> = try {

    // entityData must hold at least three values; with fewer, indexing throws and the outer catch
    // returns a statusCode -1 result.
    val actionResponse = repository.apiClient.updateClientToken(entityData[0], entityData[1], entityData[2])

    try {

        // The body is read once here and reused by both branches.
        val responseBody = actionResponse.bodyAsText()

        if (MeetingApiUtils.isSupportedMethod(actionResponse.status)) {

            // An empty body gives a null body rather than a decode error.
            val actionResponseData = responseBody
                .takeIf(String::isNotEmpty)
                ?.let { MeetingApiUtils.json.decodeFromString(MeetingActionResponse.serializer(), it) }

            // Skips the info log when D() of the request URL contains wmsevent.
            MeetingClient.logger?.takeIf {
                !actionResponse.call.request.url.D().contains("wmsevent")
            }?.info(
                tag = "RTCPMeetingsResponse",
                msg = "method=${actionResponse.request.method}, " +
                        "api=${actionResponse.call}, " +
                        "requestTime=${actionResponse.requestTime.timestamp}, " +
                        "responseTime=${actionResponse.responseTime.timestamp}"
            )

            // On success the result carries the body, the status code and the response headers.
            RequestResult(
                body = actionResponseData,
                statusCode = actionResponse.status.value,
                headers = actionResponse.headers.toMap()
            )

        }else {

            // If decoding fails, control moves to the inner catch with the HTTP status still
            // known.
            val errorData = responseBody
                .takeIf(String::isNotEmpty)
                ?.let { MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), it) }

            MeetingClient.logger?.error(
                tag = "RTCPMeetingsResponse",
                msg = "method=${actionResponse.request.method}, " +
                        "api=${actionResponse.call}, " +
                        "requestTime=${actionResponse.requestTime.timestamp}, " +
                        "responseTime=${actionResponse.responseTime.timestamp}," +
                        "\n\terrorData=$errorData"
            )

            // The HTTP status goes into version, and code comes from the error body.
            RequestResult(
                callResponse = CallResponse(
                    version = actionResponse.status.value,
                    errorInfo = ErrorInfo(
                        message = errorData?.message,
                        hint = errorData?.error,
                        code = errorData?.code
                    )
                ),
                statusCode = actionResponse.status.value
            )
        }

    } catch (failure: Throwable) {
        // Rethrowing keeps coroutine cancellation from being reported as a request failure.
        if (failure is CancellationException) throw failure

        MeetingClient.logger?.error(
            tag = "RTCPMeetingsResponse",
            msg = "method=${actionResponse.request.method}, " +
                    "api=${actionResponse.call}, " +
                    "requestTime=${actionResponse.requestTime.timestamp}, " +
                    "responseTime=${actionResponse.responseTime.timestamp}," +
                    "\n\tthrowable=${failure.stackTraceToString()}"
        )

        // errorInfo.code keeps the real HTTP status, and the body is re-read best-effort, becoming
        // null if that read also fails.
        RequestResult(
            callResponse = CallResponse(
                version = actionResponse.status.value,
                errorInfo = ErrorInfo(
                    message = runCatching { actionResponse.bodyAsText() }.getOrNull(),
                    hint = null,
                    code = actionResponse.status.value
                ),
                throwable = failure
            ),
            statusCode = -1
        )
    }

} catch (exception: Throwable) {
    // This catch is reached when updateClientToken itself throws, so there is no response to
    // describe.
    if (exception is CancellationException) throw exception

    MeetingClient.logger?.error(
        tag = "RTCPMeetingsResponse",
        msg = "api=updateClientToken, throwable=${exception.stackTraceToString()}"
    )

    RequestResult(
        callResponse = CallResponse(throwable = exception),
        statusCode = -1
    )

}
