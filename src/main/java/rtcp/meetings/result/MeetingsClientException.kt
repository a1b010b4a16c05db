/*
 * Exception carrying an optional response code, error text and numeric code besides message and
 * cause.
 */
package rtcp.meetings.result

class MeetingsClientException(
    message: String?,
    cause: Throwable? = null,
    internal val responseCode: Int? = null,
    internal val error: String? = null,
    internal val code: Int? = null
) : Exception(message, cause)
