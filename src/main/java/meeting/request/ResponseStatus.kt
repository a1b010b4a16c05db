/*
 * Outcome statuses: success or one of five error kinds; no constant passes a code or message.
 */
package meeting.request

import app.meetings.data.ConnectionStatus

enum class ResponseStatus(code: Int = -1, message: String? = null) : ConnectionStatus {
    success,
    serverResponseException,
    clientRequestException,
    redirectResponseException,
    responseException,
    unknownError
}
