/*
 * Creates a scheduled meeting on the base class's server with a strict JSON post, then drives the
 * schedule view model's fetch, first for that meeting and then for an unknown key. Each result is
 * read from the view model's live data through the base class's await helper.
 */
package app.meeting.ui

import app.util3.HttpClient
import meetingserver.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.Resource

/** Job 12: a scheduled meeting opened for editing loads its details and invitees; a meeting the server does not hold fails. */
@RunWith(RobolectricTestRunner::class)
class ScheduleEditLoadTest : ServerTest() {
    @Test
    fun loadsTheMeetingToEditAndFailsForAnUnknownOne() {
        var sent: String? = null
        HttpClient.postJsonStrict("${server.baseUrl}/api/v1/7/sessions.json",
            """{"session":{"topic":"Review","participants":[{"email":"p@q.r"}]}}""") { sent = it ?: "" }
        // The key is the run of digits in the response's meetingKey field. For example,
        // "meetingKey":"123" yields 123.
        val key = Regex("\"meetingKey\":\"(\\d+)\"").find(await { sent })!!.groupValues[1]
        val vm = ScheduleMeetingViewModel()
        vm.fetchScheduleSession("7", key)
        assertEquals("Review", await { vm.schedule.value }.data!!.session!!.topic)
        assertEquals("p@q.r", vm.participants.value!!.data!!.participants!!.single().email)
        vm.fetchScheduleSession("7", "999")
        // The live data still holds the earlier successful load, so the wait is only satisfied
        // once the status has turned to ERROR.
        assertEquals(Resource.Status.ERROR, await { vm.schedule.value?.takeIf { it.status == Resource.Status.ERROR } }.status)
    }
}
