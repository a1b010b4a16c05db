/*
 * Joins a media exchange session and sends control messages over its data channel. connect asks
 * the HTTP API for session details, closes any earlier session, requires every needed field, then
 * builds and starts an RtcConnection whose state changes flow into sessionState. send refuses to
 * act unless a session, connection id and meeting id exist, the session is connected and the
 * network is up. It then builds a packet and writes it to the open send channel. disconnect
 * publishes CLOSED, clears the id and drops the session.
 */
package app.meeting4

import app.media.webrtc.DataChannelState
import app.mex.MexData
import app.mex.MexStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import rtcp.mex.result.RTCPMexException
import rtcp.mex.result.RTCPMexResult
import rtcp.mex.result.toRTCPMexResult

public class RtcpMexClient @Throws(RTCPMexException::class) constructor(
    baseUrl: String,
    appName: String,
    logWebRtc: Boolean,
) {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others. This scope is
     * handed to each RtcConnection.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    private val connectivity = NetworkMonitor2()
    private val sessionState = ConnectionStateHolder()
    /**
     * The user agent is the one built from appName plus a fixed client suffix.
     */
    private val apiClient: MexApiWrapper = MexApiWrapper(
        client = WmsHttpClient(
            baseUrl = baseUrl,
            userAgent = UserAgentBuilder().buildUserAgent(appName) +
                "/RTCPClient/4.0.0-beta8/RTCPCore/2.3.0-beta3",
            logWebRtc = logWebRtc,
        ),
    )

    /**
     * This is null before a successful connect and after disconnect, and send checks it before
     * doing anything.
     */
    private var session: RtcConnection? = null

    @Throws(RTCPMexException::class)
    public suspend fun connect(
        meetingId: String,
        userId: String,
        token: String
    ): RTCPMexResult<StateFlow<MexStatus>> {
        // The invite runs on Dispatchers.Default, and its outcome is converted into a result
        // instead of being thrown.
        val meetingInfo: RTCPMexResult<MediaSessionInfo> = withContext(Dispatchers.Default) {
            apiClient.inviteToCall(
                uid = meetingId,
                userId = userId,
                fmToken = token
            )
        }.toMexResult()

        if (meetingInfo.isSuccess()) {
            val mediaSessionInfo = meetingInfo.getValue()
            // Any previous session is closed first, publishing CLOSED with its old id. Passing
            // true skips SessionCleaner.clear().
            disconnect(true)

            // The id and meetingId are stored before the null checks below. If a check throws,
            // they stay set while session remains null, so send still refuses.
            sessionState.setConnectionId(mediaSessionInfo.entityId)
            sessionState.meetingId = meetingId

            // A missing field is thrown out of connect as RTCPMexException rather than returned as
            // a failed result.
            val entityId: String = mediaSessionInfo.entityId ?: throw RTCPMexException("entityId cannot be null")
            val userId: String = mediaSessionInfo.userId ?: throw RTCPMexException("userId cannot be null")
            val entityKey: String = mediaSessionInfo.entityKey ?: throw RTCPMexException("entityKey cannot be null")
            val mediaToken: String = mediaSessionInfo.token ?: throw RTCPMexException("token cannot be null")
            val mexIp: String = mediaSessionInfo.mexIp ?: throw RTCPMexException("mexIp cannot be null")
            val mexPort: String = mediaSessionInfo.mexPort ?: throw RTCPMexException("mexPort cannot be null")
            val icePassword: String = mediaSessionInfo.icePassword ?: throw RTCPMexException("icePassword cannot be null")
            val bandWidth: String = mediaSessionInfo.bandWidth ?: throw RTCPMexException("bandWidth cannot be null")
            val fingerPrint: String = mediaSessionInfo.fingerPrint ?: throw RTCPMexException("fingerPrint cannot be null")

            // If turnServerSettings itself is null, this line throws with the turnUserName
            // message.
            val turnUserName: String = mediaSessionInfo.turnServerSettings?.turnUserName ?: throw RTCPMexException("turnUserName cannot be null")
            val turnCredential: String = mediaSessionInfo.turnServerSettings?.turnCredential ?: throw RTCPMexException("turnCredential cannot be null")
            val turnUrlList: List<String> = mediaSessionInfo.turnServerSettings?.turnUrlList ?: throw RTCPMexException("turnUrlList cannot be null")

            val configs = Configs(
                entityId = entityId,
                userId = userId,
                entityKey = entityKey,
                token = mediaToken,
                mexIp = mexIp,
                mexPort = mexPort,
                icePassword = icePassword,
                bandWidth = bandWidth,
                fingerPrint = fingerPrint,
                turnUserName = turnUserName,
                turnCredential = turnCredential,
                turnUrlList = turnUrlList
            )

            // applyState pushes each new status into sessionState, and isConnected lets the
            // connection query the network monitor.
            session = RtcConnection(
                scope = scope,
                configs = configs,
                onStateChanged = ::applyState,
                isNetworkAvailable = ::isConnected
            ).apply {
                this.connectionState = ConnectionState(this@RtcpMexClient)
            }

            session?.connect()

            // On success, the caller receives the sessionState flow carried in the invite's
            // result.
            return meetingInfo.withValue(sessionState.getConnectionState())
        } else {
            // On failure, the same result is returned retyped. No session is closed or created in
            // that case.
            @Suppress("UNCHECKED_CAST")
            return meetingInfo as RTCPMexResult<StateFlow<MexStatus>>
        }
    }

    /**
     * runCatching turns every exception thrown below into a failed result instead of propagating
     * it.
     */
    public fun send(message: MexData): RTCPMexResult<Unit> = runCatching {
        val currentSession: RtcConnection? = session

        // The checks run in this order, so an uninitialized client is reported before lost
        // authentication, and lost authentication before lost connectivity.
        if (currentSession == null ||
            sessionState.getConnectionId() == null ||
            sessionState.meetingId == null
        ) {
            throw RTCPMexException("Failed to send ${message.type}, RTCP Mex Client has not been initialized!")
        } else if (currentSession.isConnected() != true) {
            throw RTCPMexException("Failed to send ${message.type}, The current RTCP Mex Client session is not authenticated!")
        } else if (connectivity.connected.value != true) {
            throw RTCPMexException("Failed to send ${message.type}, Check your internet connectivity!")
        }

        val wrapped = session
        if (wrapped != null) {
            // The id and meetingId were checked non-null above, and a new random message id is
            // generated for each packet.
            val packet = ControlPacketBuilder.build(
                message,
                sessionState.getConnectionId()!!,
                session?.let { RtcConnection.generateRandomId() },
                sessionState.meetingId!!
            )
            
            // Sending is attempted only when the channel is Open. A null channel or a null send
            // result counts as failure.
            val success = (wrapped.sendChannel?.state == DataChannelState.Open) && (wrapped.sendChannel?.send(packet) ?: false)

            if (!success) throw RTCPMexException("Failed to send ${message.type}! Check connection state.")
        }
    }.toRTCPMexResult()

    /**
     * runCatching turns any exception here into a failed result. With no session, only the
     * cleaning step can run.
     */
    public fun disconnect(cleanSession: Boolean): RTCPMexResult<Unit> = runCatching {
        val currentSession: RtcConnection? = session

        if (currentSession != null) {
            // CLOSED is published with the current id before that id is cleared, so observers can
            // tell which entity closed.
            sessionState.setConnectionState(MexStatus.CLOSED.withEntityId(sessionState.getConnectionId()))
            sessionState.setConnectionId(null)

            currentSession.disconnect()
            session = null
        }

        if (!cleanSession)
            // This runs only when cleanSession is false, whether or not a session existed.
            SessionCleaner.clear()
    }.toRTCPMexResult()

    private fun applyState(newState: MexStatus) {
        // Every status from the connection is tagged with the connection id held at that moment.
        sessionState.setConnectionState(newState.withEntityId(sessionState.getConnectionId()))
    }

    private fun isConnected(): Boolean = connectivity.connected.value
}
