package app.meeting.repository

import app.chatapi.ChatRequests
import app.chatapi.ChatRequests.ChatType
import app.chatapi.ChatSessionManager
import app.credentials.WmsCredentials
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
 * Job 32 (handouts) over the meeting's WMS session: the session's details arriving at the meeting repository open
 * the session at the WMS host they name; a handout another member's session posts there reaches the host's list.
 */
@RunWith(RobolectricTestRunner::class)
class WmsSessionTest {
    @Test
    fun aHandoutPostedInTheSessionReachesTheHostsHandouts() = runBlocking {
        val server = WmsServer()
        val trust = mapOf("javax.net.ssl.trustStore" to server.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
            MeetingInjection.initHandoutRepository(scope, dataManager, "m17", "7", "t17", "9", UserType.PRESENTER, "i17")
            val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
                NetworkConnectivityObserver(context), dataManager)
            val audio = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
            val details = MeetingDetails("m17", "Plan", 60L, "UTC", 0L, 60L, "UTC", "Host17", "t17", params = null, mediaId = null,
                pwd = null, instanceId = "i17", zsoid = "7", isLocked = false, sessionType = SessionType.MEETING)
            repository.updateSessionInfo(SessionInfo("m17", SessionToken("c17", "t17", wmsUserID = "wms-host17", wmsToken = "h"),
                MeetingParams.create("c17", WmsMobileDomain(server.domain, server.subdomain)), "m17",
                User("Host17", ParticipantRole.PRESENTER, audio, audio.copy(type = StreamType.VIDEO), AudioRoute.EARPIECE),
                DeviceInfo("m", "m", "Android", "14", "1"), false, meetingDetails = details))
            withTimeout(10000) { WmsDataSource.getInstance(dataManager).statusFlow.first { it == WmsStatus.CONNECTED } }

            ChatSessionManager.setPresence("wms-ann17", object : ReportTaskBase() {
                override fun getHeaders() = HashMap<String, String>()
                override fun getDomain() = server.subdomain
                override fun getPath() = server.domain
            })
            ChatSessionManager.startChat(null, "wms-ann17", null, WmsCredentials("a", 13).apply { userName = "Ann17" }, ShortCode.CODE_MT, ConnectionOptions(), false, null)
            withTimeout(10000) { while (!ChatSessionManager.isChatActive("wms-ann17")) delay(20) }
            ChatRequests.createChat("wms-ann17", ChatType.CUSTOMCHAT, "c17", "Meeting", "Host17", true, false, null)
            ChatRequests.sendMessageWithId("wms-ann17", "c17", null, """{"sysId":"i17","feature":"HANDOUT","type":"HANDOUT_ADDED","payload":
                {"handouts":[{"handoutId":"h17","displayName":"Deck","materialType":"pdf","handoutType":1}]}}""", "m17", null)

            val handouts = (MeetingInjection.requireHandoutRepository().getHandoutsResult() as MeetingResult.Success).data
            assertEquals(listOf("h17" to "Deck"), withTimeout(10000) { handouts.first { it.isNotEmpty() } }.map { it.handoutId to it.displayName })
        } finally {
            ChatSessionManager.closeChat("wms-ann17")
            WmsDataSource.disconnect()
            MeetingInjection.clearHandoutRepository()
            scope.cancel()
            server.close()
            trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        }
    }
}
