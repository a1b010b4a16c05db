package app.meeting.ui

import android.os.Looper
import app.util3.HttpClient
import auth.ChatServiceProvider
import meetingserver.MeetingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.Resource

/** Job 12: a scheduled meeting opened for editing loads its details and invitees; a meeting the server does not hold fails. */
@RunWith(RobolectricTestRunner::class)
class ScheduleEditLoadTest {
    private val server = MeetingServer().also { System.setProperty("meeting.baseUrl", it.baseUrl); ChatServiceProvider.reset() }

    @After
    fun stop() {
        System.clearProperty("meeting.baseUrl")
        server.close()
    }

    private fun <T> await(done: () -> T?): T {
        repeat(250) { done()?.let { return it }; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("no answer")
    }

    @Test
    fun loadsTheMeetingToEditAndFailsForAnUnknownOne() {
        var sent: String? = null
        HttpClient.postJsonStrict("${server.baseUrl}/api/v1/7/sessions.json",
            """{"session":{"topic":"Review","participants":[{"email":"p@q.r"}]}}""") { sent = it ?: "" }
        val key = Regex("\"meetingKey\":\"(\\d+)\"").find(await { sent })!!.groupValues[1]
        val vm = ScheduleMeetingViewModel()
        vm.fetchScheduleSession("7", key)
        assertEquals("Review", await { vm.schedule.value }.data!!.session!!.topic)
        assertEquals("p@q.r", vm.participants.value!!.data!!.participants!!.single().email)
        vm.fetchScheduleSession("7", "999")
        assertEquals(Resource.Status.ERROR, await { vm.schedule.value?.takeIf { it.status == Resource.Status.ERROR } }.status)
    }
}
