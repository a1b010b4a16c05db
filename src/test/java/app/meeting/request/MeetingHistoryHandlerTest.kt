/*
 * Builds a schedule request and checks each field's place and format in the body that
 * MeetingHistoryHandler.toParams produces.
 */
package app.meeting.request

import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** Fails when a schedule request's fields no longer land in the body the server reads. */
class MeetingHistoryHandlerTest {
    @Test
    fun scheduleFieldsFillTheBody() {
        val request = MeetingScheduleRequest(zuid = "7", zsoid = "9", ownerId = "Sync",
            host = LocalDateTime(2024, 1, 5, 15, 30), recurring = true, startTime = 3600000L, ticket = "t")
        val body = MeetingHistoryHandler.toParams(request)
        val details = body.requestBody.scheduledMeetings
        assertEquals(listOf("7", "9", "t"), listOf(body.userId, body.orgId, body.optionalToken))
        // The 15:30 LocalDateTime is expected as "Jan 05, 2024 03:30 PM", the startTime of 3600000
        // as the duration string, ownerId as the topic, and status 2 for a recurring request.
        assertEquals(listOf("7", "Sync", "Jan 05, 2024 03:30 PM", "3600000", 2),
            listOf(details.presenterZuid, details.topic, details.startTime, details.duration, details.status))
    }
}
