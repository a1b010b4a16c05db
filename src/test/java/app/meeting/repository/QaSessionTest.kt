package app.meeting.repository

import app.chatapi.ChatRequests
import app.chatapi.ChatRequests.ChatType
import app.chatapi.ChatSessionManager
import app.credentials.WmsCredentials
import app.exceptions.RetryInfo
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.api2.WmsDataSource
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
 * Job 16 (Q&A) in a meeting: the moderator's answer posted in the meeting's WMS session reaches the member's Q&A
 * list, the meeting repository's Q&A store (the one MeetingInjection hands the Q&A screen and the session's events).
 */
@RunWith(RobolectricTestRunner::class)
class QaSessionTest {
    @Test
    fun anAnswerPostedInTheSessionReachesTheQaList() = runBlocking {
        val server = WmsServer()
        val trust = mapOf("javax.net.ssl.trustStore" to server.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
            val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
                NetworkConnectivityObserver(context), dataManager)
            val audio = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
            val details = MeetingDetails("m21", "Plan", 60L, "UTC", 0L, 60L, "UTC", "Host21", "t21", params = null, mediaId = null,
                pwd = null, instanceId = "i21", zsoid = "7", isLocked = false, sessionType = SessionType.MEETING)
            repository.updateSessionInfo(SessionInfo("m21", SessionToken("c21", "t21", wmsUserID = "wms-ann21", wmsToken = "h"),
                MeetingParams.create("c21", WmsMobileDomain(server.domain, server.subdomain)), "m21",
                User("Ann21", ParticipantRole.PARTICIPANT, audio, audio.copy(type = StreamType.VIDEO), AudioRoute.EARPIECE),
                DeviceInfo("m", "m", "Android", "14", "1"), false, meetingDetails = details))
            withTimeout(10000) { WmsDataSource.getInstance(dataManager).statusFlow.first { it == WmsStatus.CONNECTED } }

            ChatSessionManager.setPresence("wms-host21", object : ReportTaskBase() {
                override fun getHeaders() = HashMap<String, String>()
                override fun getDomain() = server.subdomain
                override fun getPath() = server.domain
            })
            ChatSessionManager.startChat(null, "wms-host21", null, WmsCredentials("a", 13).apply { userName = "Host21" }, ShortCode.CODE_MT, ConnectionOptions(), false, null)
            withTimeout(10000) { while (!ChatSessionManager.isChatActive("wms-host21")) delay(20) }
            ChatRequests.createChat("wms-host21", ChatType.CUSTOMCHAT, "c21", "Meeting", "Ann21", true, false, null)
            ChatRequests.sendMessageWithId("wms-host21", "c21", null, """{"sysId":"i21","feature":"QA","type":"QUESTION_ANSWERED_MODERATOR",
                "payload":{"questionId":"q21","question":"Slides?","questionedBy":"Ann21","questionedById":"ann21","questionTime":"1",
                "answers":[{"mode":"text","answerId":"a21","answeredBy":"Host21","answer":"After the talk","answeredById":"host21",
                "answerType":"public","answeredTime":"2"}]}}""", "m21", null)

            val questions = (repository.qaRepository!!.getQuestions() as MeetingResult.Success).data
            val listed = withTimeout(10000) { questions.first { it.isNotEmpty() } }
            assertEquals(listOf("Slides?" to listOf("After the talk")), listed.map { q -> q.question to q.answers.orEmpty().map { it.answer } })
        } finally {
            ChatSessionManager.closeChat("wms-host21")
            WmsDataSource.disconnect()
            scope.cancel()
            server.close()
            trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        }
    }
}
