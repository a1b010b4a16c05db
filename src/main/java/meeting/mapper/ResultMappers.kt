/*
 * Turns a Kotlin Result into a MeetingResult: the value becomes a Success, the exception a
 * Failure.
 */
package meeting.mapper

import meeting.result.MeetingResult
import rtcp.meetings.result.MeetingsClientException

@Suppress("UNCHECKED_CAST")
internal fun <T> Result<T>.toMeetingResult(): MeetingResult<T> {
    if (isSuccess) {
        // A successful Result may hold null when T is nullable, so the value is cast rather than
        // required.
        return MeetingResult.Success(getOrNull() as T)
    }
    return MeetingResult.Failure(exceptionOrNull() ?: MeetingsClientException("error occurred"))
}
