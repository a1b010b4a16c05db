package app.meeting.repository

import app.meeting.BottomViewHandler
import app.meeting.api2.WmsDataSource
import app.meeting.request.UserType
import app.session.model.ParticipantRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import meeting.wms.handlers.WmsStatus
import meetingserver.HostAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The meeting's WMS session over a dropped socket (closed by the server, or lost without a close): each time the client
 * reports it disconnected and opens it again resuming its session; the room's events (a handout posted after) reach the
 * host's handouts again.
 */
@RunWith(RobolectricTestRunner::class)
class WmsReconnectTest {
    @Test
    fun aDroppedSocketReconnectsAndTheSessionGoesOn() = runBlocking {
        val session = WmsMeetingSession("23")
        try {
            session.open("Plan", "Host23", ParticipantRole.PRESENTER, UserType.PRESENTER, "wms-host23", "h")
            // the one data source of the process, which the repository opened
            val status = WmsDataSource.getInstance(BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), RuntimeEnvironment.getApplication())).statusFlow
            // a server's close, then a lost network's drop (no close frame)
            for (closeFrame in listOf(true, false)) {
                session.server.dropSockets(closeFrame)
                withTimeout(10000) { status.first { it == WmsStatus.DISCONNECTED } }
                withTimeout(20000) { status.first { it == WmsStatus.CONNECTED } }
            }

            session.post("wms-ann23", "Ann23", "Host23", """{"sysId":"i23","feature":"HANDOUT","type":"HANDOUT_ADDED","payload":
                {"handouts":[{"handoutId":"h23","displayName":"Notes","materialType":"pdf","handoutType":1}]}}""")
            val handouts = (MeetingInjection.requireHandoutRepository().getHandoutsResult() as MeetingResult.Success).data
            assertEquals(listOf("h23" to "Notes"), withTimeout(10000) { handouts.first { it.isNotEmpty() } }.map { it.handoutId to it.displayName })
        } finally {
            session.close()
        }
    }
}
