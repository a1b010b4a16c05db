package app.meeting.repository

import app.event.MeetingEvent
import app.meeting.request.UserType
import app.session.model.ParticipantRole
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.SessionEvent
import meeting.result.MeetingResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 33 for a member in a session: the meeting's switch of the member to its live stream (the ZVP_TO_HLS frame in the
 * session's WMS chat) reaches the session screen as SwitchToLiveStreaming with the stream it names, which the screen
 * hands to the view model to leave the meeting and start the stream's player.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamSwitchTest {
    @Test
    fun theMeetingsSwitchToItsLiveStreamReachesTheSessionScreen() = runBlocking {
        val session = WmsMeetingSession("33")
        try {
            val repository = session.open("Town hall", "Viewer33", ParticipantRole.PARTICIPANT, UserType.PARTICIPANT, "wms-viewer33", "v")
            val events = (repository.observeEvents() as MeetingResult.Success).data
            val switch = async(start = CoroutineStart.UNDISPATCHED) { events.first { it is SessionEvent.SwitchToLiveStreaming } }

            // The meeting service's side: its own session posts the switch in the meeting's chat.
            session.post("wms-svc33", "Svc33", "Viewer33", """{"sysId":"i33","feature":"ZVP_TO_HLS","payload":{"oldRtcpUserId":
                "r33","viewerId":"v33","wssurl":"stream.test","lstoken":"ls33","confKey":"k33","isOrgVideo":false}}""")

            val stream = (withTimeout(10000) { switch.await() } as SessionEvent.SwitchToLiveStreaming).wmsMessage as MeetingEvent.ZvpToHls
            assertEquals(listOf("v33", "stream.test", "ls33", "k33"), listOf(stream.viewerId, stream.wssurl, stream.lstoken, stream.confKey))
        } finally {
            session.close()
        }
    }
}
