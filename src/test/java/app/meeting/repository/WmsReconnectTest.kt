package app.meeting.repository

import app.meeting.BottomViewHandler
import app.meeting.api2.WmsDataSource
import app.meeting.api2.ZMRemoteDataSource
import app.meeting.request.UserType
import app.session.model.MediaStatus
import app.session.model.MeetingDetails2
import app.session.model.ParticipantRole
import app.session.model.SessionInfo2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.injection.MeetingInjection
import meeting.model.SessionType
import meeting.result.MeetingResult
import meeting.wms.handlers.WmsStatus
import meetingserver.HostAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The meeting's WMS session over a dropped socket (closed by the server, or lost without a close): each time the client
 * reports it disconnected and opens it again resuming its session; the room's events (a handout posted after) reach the
 * host's handouts again. A webinar's signaling socket that fails before it opens is opened again.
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

    @Test
    fun aSignalingSocketFailingBeforeItOpensIsOpenedAgain() {
        // A host that takes each connection and drops it unanswered: the webinar data source's new socket fails before it opens.
        val dropping = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val accepted = LinkedBlockingQueue<Socket>()
        thread(isDaemon = true) { runCatching { while (true) accepted.add(dropping.accept()) } }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val info = SessionInfo2(SessionInfo2.SessionParams("ws://127.0.0.1:${dropping.localPort}", "Ann", "Ann", "presenter", "24", "", "", ""),
            "24", MeetingDetails2("24", SessionType.WEBINAR), SessionInfo2.TokenParams("t", "Ann"),
            SessionInfo2.User("Ann", MediaStatus(callId = "a"), MediaStatus(callId = "v")), SessionInfo2.DeviceInfo("Android", "15", "phone", "test", "1", 1))
        val source = ZMRemoteDataSource(scope = scope, isInternetAvailable = MutableStateFlow(true), sessionInfo = { info }, onUpdateSessionParams = {},
            meetingsDataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), RuntimeEnvironment.getApplication()))
        try {
            source.connect()
            accepted.poll(10, TimeUnit.SECONDS)!!.use { Thread.sleep(300) }
            assertNotNull("no second socket", accepted.poll(10, TimeUnit.SECONDS))
        } finally {
            source.resetConnection()
            scope.cancel()
            dropping.close()
        }
    }
}
