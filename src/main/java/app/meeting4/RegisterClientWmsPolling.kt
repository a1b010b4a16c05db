/*
 * Sends a GET to the configured WMS register endpoint with the supplied headers and turns the
 * outcome into a RequestResult. A success status decodes the body as a nullable list of
 * RTCPWMSResponse; any other status decodes an ErrorResponse and packs it with the status.
 * Failures while reading or decoding a received response go to the inner handler, which keeps the
 * status inside the ErrorPack but reports -1. Failures before a response exists go to the outer
 * handler, which has no status at all. Both handlers rethrow cancellation so coroutine
 * cancellation still propagates.
 */
package app.meeting4

import app.context.MeetingClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.util.toMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.coroutines.cancellation.CancellationException

class RegisterClientWmsPolling(
    private val serverConfig: HttpClientFactory,
    private val headers: Map<String, String>
) {
    suspend operator fun invoke(scope: CoroutineScope): RequestResult {
        return try {
            val client = serverConfig.client.value
            val urlPrefix = if (serverConfig.wmsUrl.startsWith("https")) {
                ""
            } else {
                "https://"
            }
            val wmsRegisterUrl = "${urlPrefix}${serverConfig.wmsUrl}/register"
            val request = HttpRequestBuilder().also { requestBuilder ->
                requestBuilder.url(wmsRegisterUrl)
                headers.forEach { (key, value) ->
                    requestBuilder.header(key, value)
                }
                requestBuilder.method = HttpMethod.Get
            }
            // Reading the body happens inside the inner try, so a read failure still has the
            // response available for logging and its status code.
            val response = HttpStatement(request, client).execute()
            try {
                val responseBody = response.bodyAsText()
                if (ApiResponseHelper.isSuccessful(response.status)) {
                    // An empty body yields null data instead of a decode error.
                    val wmsInfo = if (responseBody.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(
                            ListSerializer(RTCPWMSResponse.serializer()).nullable,
                            responseBody
                        )
                    } else null

                    val logger = MeetingClient.logger
                    // Successful responses of wmsevent requests are not logged
                    if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                        )
                    }
                    // The success result carries the decoded list, no error, the status code and
                    // all response headers as a map.
                    RequestResult(
                        wmsInfo,
                        null,
                        response.status.value,
                        response.headers.toMap()
                    )
                } else {
                    // A body that is not a valid ErrorResponse makes this decode throw, which
                    // lands in the inner catch below.
                    val errorResponse = if (responseBody.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), responseBody)
                    } else null

                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorResponse"
                    )
                    // The fields are copied into a new ErrorResponse, so an empty body still gives
                    // an ErrorPack whose error, message and code are all null; no headers are
                    // returned here.
                    RequestResult(
                        null,
                        ErrorPack(
                            response.status.value,
                            ErrorResponse(errorResponse?.error, errorResponse?.message, errorResponse?.code)
                        ),
                        response.status.value,
                        null
                    )
                }
            } catch (throwable: Throwable) {
                // Rethrowing keeps a cancelled coroutine from being reported as a failed request.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
                )
                val statusCode = response.status.value
                // The body is read again here. If that throws, the error text is
                // null.
                val bodyText = runCatching { response.bodyAsText() }.getOrNull()
                // The real status stays inside the ErrorPack, while the result's own code is -1
                // and the error text is the raw body.
                RequestResult(
                    null,
                    ErrorPack(statusCode, ErrorResponse(bodyText, null, statusCode), throwable),
                    -1,
                    null
                )
            }
        } catch (throwable: Throwable) {
            // Reached when getting the client, building the request or executing it throws, so
            // neither a response nor a status is available.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "api=registerClientWMSPolling, throwable=${throwable.stackTraceToString()}"
            )
            RequestResult(
                null,
                ErrorPack(null, null, throwable),
                -1,
                null
            )
        }
    }
}
