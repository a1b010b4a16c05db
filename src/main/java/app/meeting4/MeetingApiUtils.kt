/*
 * Holds the shared JSON configuration and two extensions: one sorts HTTP status codes into success
 * or error, and one turns a RequestResult into a MeetingsClientResult. Request code checks the
 * status with isSupportedMethod to choose how to decode the body, and toResult maps the stored
 * outcome afterwards.
 */
package app.meeting4

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult

object MeetingApiUtils {

    /**
     * Unknown keys and lenient syntax are accepted, so extra or loosely formatted server fields do
     * not break decoding. Defaults are encoded and null properties are left out on encode. Because
     * coerceInputValues is off, a null for a non-null field fails.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
        coerceInputValues = false
    }

    @Suppress("SpellCheckingInspection")
    internal fun HttpStatusCode.isSupportedMethod(): Boolean {
        // Only the listed status codes (the eight 2xx ones) count as success; any other code
        // takes the error path.
        return when (this) {
            HttpStatusCode.OK,
            HttpStatusCode.Created,
            HttpStatusCode.Accepted,
            HttpStatusCode.NonAuthoritativeInformation,
            HttpStatusCode.NoContent,
            HttpStatusCode.ResetContent,
            HttpStatusCode.PartialContent,
            HttpStatusCode.MultiStatus,
            -> true
            else -> false
        }
    }

    /**
     * On success the data is wrapped unchanged. Otherwise the response code and cause of the
     * error, plus the error, message and code from its data, are copied into an Error.
     */
    internal fun RequestResult.toResult(): MeetingsClientResult<Any?> =
        if (isSuccess) {
            MeetingsClientResult.success(data)
        } else {
            error?.let { errorData ->
                MeetingsClientResult.fromError(
                    MeetingsClientResult.Error(
                        responseCode = errorData.responseCode,
                        error = errorData.data?.error,
                        message = errorData.data?.message,
                        code = errorData.data?.code,
                        cause = errorData.cause
                    )
                )
            } ?: run {
                // This branch is reached when the result is not successful but carries no error,
                // so a generic exception stands in for the failure.
                MeetingsClientResult.fromThrowable(
                    MeetingsClientException("error occurred")
                )
            }
        }
}
