package app.meeting.repository

import app.chatapi.ChatRequests
import app.chatapi.ChatRequests.ChatType
import app.chatapi.ChatSessionManager
import app.credentials.WmsCredentials
import app.event.MeetingEvent
import app.exceptions.RetryInfo
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.api2.WmsDataSource
import app.meeting.request.UserType
import app.options.ConnectionOptions
import app.reporting.ReportTaskBase
import app.route.ShortCode
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.SessionEvent
import meeting.injection.MeetingInjection
import meeting.model.MeetingParams
import meeting.model.SessionToken
import meeting.model.SessionType
import meeting.result.MeetingResult
import meeting.wms.handlers.WmsStatus
import meetingserver.HostAuth
import meetingserver.WmsServer
import network.parsers.WmsMobileDomain
import network.state.NetworkConnectivityObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 33 for a member in a session: the meeting's switch of the member to its live stream (the ZVP_TO_HLS frame in the
 * session's WMS chat) reaches the session screen as SwitchToLiveStreaming with the stream it names, which the screen
 * hands to the view model to leave the meeting and start the stream's player.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamSwitchTest {
    @Test
    fun theMeetingsSwitchToItsLiveStreamReachesTheSessionScreen() = runBlocking {
        val server = WmsServer()
        val trust = mapOf("javax.net.ssl.trustStore" to server.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
            MeetingInjection.initHandoutRepository(scope, dataManager, "m33", "7", "t33", "9", UserType.PARTICIPANT, "i33")
            val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
                NetworkConnectivityObserver(context), dataManager)
            val audio = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
            val details = MeetingDetails("m33", "Town hall", 60L, "UTC", 0L, 60L, "UTC", "Host33", "t33", params = null, mediaId = null,
                pwd = null, instanceId = "i33", zsoid = "7", isLocked = false, sessionType = SessionType.MEETING)
            repository.updateSessionInfo(SessionInfo("m33", SessionToken("c33", "t33", wmsUserID = "wms-viewer33", wmsToken = "v"),
                MeetingParams.create("c33", WmsMobileDomain(server.domain, server.subdomain)), "m33",
                User("Viewer33", ParticipantRole.PARTICIPANT, audio, audio.copy(type = StreamType.VIDEO), AudioRoute.EARPIECE),
                DeviceInfo("m", "m", "Android", "14", "1"), false, meetingDetails = details))
            withTimeout(10000) { WmsDataSource.getInstance(dataManager).statusFlow.first { it == WmsStatus.CONNECTED } }
            val events = (repository.observeEvents() as MeetingResult.Success).data
            val switch = async(start = CoroutineStart.UNDISPATCHED) { events.first { it is SessionEvent.SwitchToLiveStreaming } }

            // The meeting service's side: its own session posts the switch in the meeting's chat.
            ChatSessionManager.setPresence("wms-svc33", object : ReportTaskBase() {
                override fun getHeaders() = HashMap<String, String>()
                override fun getDomain() = server.subdomain
                override fun getPath() = server.domain
            })
            ChatSessionManager.startChat(null, "wms-svc33", null, WmsCredentials("s", 13).apply { userName = "Svc33" }, ShortCode.CODE_MT, ConnectionOptions(), false, null)
            withTimeout(10000) { while (!ChatSessionManager.isChatActive("wms-svc33")) delay(20) }
            ChatRequests.createChat("wms-svc33", ChatType.CUSTOMCHAT, "c33", "Meeting", "Viewer33", true, false, null)
            ChatRequests.sendMessageWithId("wms-svc33", "c33", null, """{"sysId":"i33","feature":"ZVP_TO_HLS","payload":{"oldRtcpUserId":
                "r33","viewerId":"v33","wssurl":"stream.test","lstoken":"ls33","confKey":"k33","isOrgVideo":false}}""", "m33", null)

            val stream = (withTimeout(10000) { switch.await() } as SessionEvent.SwitchToLiveStreaming).wmsMessage as MeetingEvent.ZvpToHls
            assertEquals(listOf("v33", "stream.test", "ls33", "k33"), listOf(stream.viewerId, stream.wssurl, stream.lstoken, stream.confKey))
        } finally {
            ChatSessionManager.closeChat("wms-svc33")
            WmsDataSource.disconnect()
            MeetingInjection.clearHandoutRepository()
            scope.cancel()
            server.close()
            trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        }
    }
}
