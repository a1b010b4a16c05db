package app.meeting.repository

import app.meeting.request.UserType
import app.session.model.ParticipantRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 32 (handouts) over the meeting's WMS session: the session's details arriving at the meeting repository open
 * the session at the WMS host they name; a handout another member's session posts there reaches the host's list.
 */
@RunWith(RobolectricTestRunner::class)
class WmsSessionTest {
    @Test
    fun aHandoutPostedInTheSessionReachesTheHostsHandouts() = runBlocking {
        val session = WmsMeetingSession("17")
        try {
            session.open("Plan", "Host17", ParticipantRole.PRESENTER, UserType.PRESENTER, "wms-host17", "h")
            session.post("wms-ann17", "Ann17", "Host17", """{"sysId":"i17","feature":"HANDOUT","type":"HANDOUT_ADDED","payload":
                {"handouts":[{"handoutId":"h17","displayName":"Deck","materialType":"pdf","handoutType":1}]}}""")

            val handouts = (MeetingInjection.requireHandoutRepository().getHandoutsResult() as MeetingResult.Success).data
            assertEquals(listOf("h17" to "Deck"), withTimeout(10000) { handouts.first { it.isNotEmpty() } }.map { it.handoutId to it.displayName })
        } finally {
            session.close()
        }
    }
}
