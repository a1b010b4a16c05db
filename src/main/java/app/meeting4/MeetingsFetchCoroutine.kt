/*
 * Forwards the optional meetingId to repository.cancelCall and returns its result unchanged.
 */
package app.meeting4

internal class MeetingsFetchCoroutine(private val repository: MeetingsRepository, private val meetingId: String?) {

    suspend fun run(): Any? = repository.cancelCall(meetingId)
}
