/*
 * Sets up a member's meeting number n against a local WMS server and tears it down. Constructing
 * it starts the server and points the JVM's TLS trust store properties at the server's PKCS12
 * store, keeping the earlier values. open builds a repository on a signed-in data manager and
 * registers the handout repository. It then hands the repository session info naming the server's
 * domain and subdomain, and waits until the shared WMS data source reports CONNECTED. post opens a
 * chat session for another member and sends a message into the meeting's chat, while close undoes
 * all of this and restores the trust properties last.
 */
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
import kotlinx.coroutines.withTimeout
import meeting.injection.MeetingInjection
import meeting.model.MeetingParams
import meeting.model.SessionToken
import meeting.model.SessionType
import meeting.wms.handlers.WmsStatus
import meetingserver.HostAuth
import meetingserver.WmsServer
import network.parsers.WmsMobileDomain
import network.state.NetworkConnectivityObserver
import org.robolectric.RuntimeEnvironment

/**
 * A member's meeting (m[n], conference c[n], instance i[n]) over the WMS stand-in: the session's details arriving at the
 * meeting repository open the session at the WMS host they name, as a start's do ([open]); another session of the room's
 * posts into the meeting's chat ([post]). The stand-in's certificate is trusted as a test device would have it installed.
 */
internal class WmsMeetingSession(private val n: String) {
    val server = WmsServer()
    /**
     * mapValues keeps what System.setProperty returns for each key, the previous value or null,
     * and close uses it to restore or clear every property.
     */
    private val trust = mapOf("javax.net.ssl.trustStore" to server.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
    /**
     * Default runs the repository's work on background threads, and cancelling this scope in close
     * stops everything that open started.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Records each id passed to post, so that close can close every chat session this object
     * opened.
     */
    private val posters = mutableListOf<String>()

    suspend fun open(topic: String, name: String, role: ParticipantRole, userType: UserType, wmsUserId: String, wmsToken: String): MeetingRepositoryRTCPImpl {
        val context = RuntimeEnvironment.getApplication()
        val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
        // The handout repository is registered with the same m<n>, t<n> and i<n> values that the
        // meeting details and session info below use.
        MeetingInjection.initHandoutRepository(scope, dataManager, "m$n", "7", "t$n", "9", userType, "i$n")
        val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
            NetworkConnectivityObserver(context), dataManager)
        val audio = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
        val details = MeetingDetails("m$n", topic, 60L, "UTC", 0L, 60L, "UTC", "Host$n", "t$n", params = null, mediaId = null,
            pwd = null, instanceId = "i$n", zsoid = "7", isLocked = false, sessionType = SessionType.MEETING)
        // Updating the session info opens the WMS session: MeetingParams carry the server's domain
        // and subdomain, and the SessionToken carries the WMS user id and token.
        repository.updateSessionInfo(SessionInfo("m$n", SessionToken("c$n", "t$n", wmsUserID = wmsUserId, wmsToken = wmsToken),
            MeetingParams.create("c$n", WmsMobileDomain(server.domain, server.subdomain)), "m$n",
            User(name, role, audio, audio.copy(type = StreamType.VIDEO), AudioRoute.EARPIECE),
            DeviceInfo("m", "m", "Android", "14", "1"), false, meetingDetails = details))
        // The wait is on the process-wide data source; after 10 s withTimeout throws
        // TimeoutCancellationException, and open fails.
        withTimeout(10000) { WmsDataSource.getInstance(dataManager).statusFlow.first { it == WmsStatus.CONNECTED } }
        return repository
    }

    /** The session [wmsId] ([name]) joins the meeting's chat, made by [creator], and posts [message] there. */
    suspend fun post(wmsId: String, name: String, creator: String, message: String) {
        ChatSessionManager.setPresence(wmsId, object : ReportTaskBase() {
            override fun getHeaders() = HashMap<String, String>()
            override fun getDomain() = server.subdomain
            override fun getPath() = server.domain
        })
        posters += wmsId
        // The credentials take the name's first letter in lowercase, so "Ann17" gives "a".
        ChatSessionManager.startChat(null, wmsId, null, WmsCredentials(name.take(1).lowercase(), 13).apply { userName = name }, ShortCode.CODE_MT,
            ConnectionOptions(), false, null)
        // The loop polls every 20 ms for up to 10 s, so the chat requests below are made only once
        // the chat for wmsId is active.
        withTimeout(10000) { while (!ChatSessionManager.isChatActive(wmsId)) delay(20) }
        // The chat id c<n> matches the conference id in the session token that open set, and the
        // message is sent there with m<n>.
        ChatRequests.createChat(wmsId, ChatType.CUSTOMCHAT, "c$n", "Meeting", creator, true, false, null)
        ChatRequests.sendMessageWithId(wmsId, "c$n", null, message, "m$n", null)
    }

    fun close() {
        // Chats are closed before the data source is disconnected and the scope cancelled, and the
        // server is shut down only after its clients.
        posters.forEach(ChatSessionManager::closeChat)
        WmsDataSource.disconnect()
        MeetingInjection.clearHandoutRepository()
        scope.cancel()
        server.close()
        // A property that had no value before is cleared rather than set, because
        // System.setProperty throws on a null value.
        trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
    }
}
