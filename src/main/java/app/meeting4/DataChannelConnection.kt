/*
 * Runs a WebRTC peer connection with a receive and a send data channel, built from TURN
 * credentials and the server group at retryIndex in serverUrls. createConnectionWithRetry either
 * keeps the connection after a successful retry or disposes it, rebuilds it through
 * openDataChannels and starts DataChannelRetryLoop on a dispatcher that runs one task at a time.
 * Local candidates reach handleIceCandidate: the first one carries the offer, and later ones are
 * batched for messageHandler. sendData sends on the open send channel or keeps the packet.
 * disposeConnection clears the connection state so that the next connection starts fresh.
 */
package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.meeting3.ConnectionState
import app.net.ControlPacket
import app.net.ServerCredentials
import rtcp.meetings.result.MeetingsClientException
import app.media.webrtc.BundlePolicy
import app.media.webrtc.DataChannelState
import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.IceCandidate2
import rtc.PeerConnectionConfig
import rtc.PeerConnectionWrapper
import app.media.webrtc.SdpSemantics

class DataChannelConnection(
    val coroutineScope: CoroutineScope,
    val webSocketConnected: () -> Boolean,
    val isNetworkAvailable: () -> Boolean,
) {
    val stateFlow = MutableStateFlow(ConnectionState.NONE)

    var messageHandler: ((candidates: Any?, isReconnect: Any?, subCategory: Any?) -> Unit)? =
        null

    var networkStateListener: (Boolean) -> Unit = {}

    var peerConnection: PeerConnectionWrapper? = null
    var receiveDataChannel: DataChannelWrapper? = null
    var sendDataChannel: DataChannelWrapper? = null
    /**
     * Null means no candidate has arrived yet. The first candidate turns this into an empty list,
     * and disposeConnection sets it back to null, so the first candidate of each new connection
     * carries the offer again.
     */
    var pendingIceCandidates: ArrayList<IceCandidate2>? = null
    var offerSdp: String? = null
    /**
     * Holds one packet only, so each sendData call made while the channel is not open overwrites
     * the packet kept before it.
     */
    var sendDataQueue: ControlPacket? = null
    var closed: Boolean = false
    var reconnectJob: Job? = null
    var isWSConnected: Boolean = false
    var isNWConnected: Boolean = false
    var sendDataRunning: Boolean = false
    var connectJob: Job? = null
    var subCategory: SubCategory =
        SubCategory.UNDEFINED
    var isReady: Boolean = false
    /** Set while a reconnect loop runs, so a new connection reports as a reconnect. */
    var isReconnect: Boolean = false
    var turnCredential: String? = null
    var serverUrls: List<List<String>>? = null
    var turnUsername: String? = null
    /**
     * Selects the server group that openDataChannels reads from serverUrls. For example,
     * retryIndex 1 with two groups uses the second group.
     */
    var retryIndex: Int = 0
    /**
     * limitedParallelism(1) runs at most one task at a time on each of these dispatchers.
     */
    val sendDataQueueLooper: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)
    val receiveDataQueueLooper: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    var reconnectTimeOutJob: Job? = null
    val connectQueureLooper: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Set before a rebuild. It is cleared, and success is set, once a server reflexive or relay
     * candidate arrives.
     */
    var retryMechanismInProgress: Boolean = false
    var retryMechanismSuccess: Boolean = false
    /** The data-channel events' handler (DataChannelEventHandler), set before the connection is made. */
    internal var eventSink: DataChannelEventHandler? = null
    /** Set while ICE is connected; cleared on failure or disconnection. */
    var isActive: Boolean = false

    /**
     * The data channel's local candidate (the upstream's IceCandidateHandler3): the first one
     * carries the offer to the event handler; later ones are buffered and handed to the message
     * handler a second on (DelayedFlushTask). A server reflexive or relay candidate marks a retry
     * as successful.
     */
    fun handleIceCandidate(iceCandidate: IceCandidate2) {
        val pending = pendingIceCandidates
        // The first candidate is not added to the list. It only creates the list and, if an offer
        // exists, passes it on with the offer.
        if (pending == null) {
            pendingIceCandidates = ArrayList()
            offerSdp?.let { eventSink?.onOfferCreated(it, iceCandidate, isReconnect, isReady) }
        } else {
            // The flush starts only for the first candidate of a batch. Candidates that arrive
            // before it runs join the same list.
            if (messageHandler != null && pending.isEmpty()) {
                coroutineScope.launch(Dispatchers.IO) { DelayedFlushTask(this@DataChannelConnection).run() }
            }
            pending.add(iceCandidate)
        }
        // These checks look for the standard ICE candidate types srflx and relay inside the
        // candidate's SDP line. Host candidates leave the retry in progress.
        if (retryMechanismInProgress && (iceCandidate.sdp.contains("srflx") || iceCandidate.sdp.contains("relay"))) {
            isReady = false
            retryMechanismInProgress = false
            retryMechanismSuccess = true
        }
        MeetingClient.logger?.log(
            "DataChannelConnection",
            "onIceCandidate iceCandidates=" + pendingIceCandidates?.size + ", sendIceCandidates=" + messageHandler + ", iceCandidate=" + iceCandidate.sdp.isNotEmpty()
        )
    }

    @Throws(MeetingsClientException::class)
    fun createConnectionWithRetry(subCategory: SubCategory) {
        // The log line is built before the null check below, so it reads serverUrls with a safe
        // call. It throws IndexOutOfBoundsException when retryIndex is past
        // the list.
        MeetingClient.logger?.log(
            "DataChannelConnection",
            "createConnectionWithRetry servers=" + serverUrls?.get(retryIndex)?.isNotEmpty() + ", retryIndex=" + retryIndex + ", retryMechanismInProgress=" + retryMechanismInProgress + ", retryMechanismSuccess=" + retryMechanismSuccess + ", wmsConnected=" + webSocketConnected.invoke() + ", subCategory=" + subCategory
        )
        // After a success the peer connection is reused if present, and it is rebuilt only when
        // disposal has removed it.
        if (retryMechanismSuccess) {
            this.subCategory = subCategory
            if (peerConnection == null) {
                this.openDataChannels()
            }
            coroutineScope.launch(Dispatchers.Default) {
                this@DataChannelConnection.syncCoHost()
            }
        } else {
            // The rebuild path requires all three values and fails before it changes any state.
            if (turnUsername == null || turnCredential == null || serverUrls == null) {
                throw MeetingsClientException("Turn server details not available.")
            }
            retryMechanismInProgress = true

            // UNDEFINED is not RECONNECT_DATA_CHANNEL, so this also cancels reconnectJob and
            // clears the pending candidates and the offer.
            this.disposeConnection(SubCategory.UNDEFINED)
            this.subCategory = subCategory
            this.openDataChannels()
            coroutineScope.launch(Dispatchers.Default) {
                this@DataChannelConnection.syncCoHost()
            }
            // Cancelling the previous job keeps at most one retry loop attached to connectJob.
            connectJob?.cancel()
            connectJob =
                coroutineScope.launch(connectQueureLooper) { DataChannelRetryLoop(this@DataChannelConnection).run() }

        }
    }

    /**
     * The !! assertions need the credentials and the server list to be set; the rebuild path in
     * createConnectionWithRetry checks them first.
     */
    private fun openDataChannels() {
        val userName = turnUsername
        val password = turnCredential
        val urls = serverUrls?.get(retryIndex)
        peerConnection = PeerConnectionWrapper(
            PeerConnectionConfig(
                bundlePolicy = BundlePolicy.MaxCompat,
                iceServers = ServerCredentials(
                    userName!!,
                    password!!,
                    urls!!
                ).toParticipantList(),
                sdpSemantics = SdpSemantics.UNIFIED_PLAN
            )
        )
        receiveDataChannel = peerConnection?.createDataChannel(
            "receiveChannel",
            1
        )
        receiveDataChannel?.registerObserver(MeetingDataListener(this))
        sendDataChannel =
            peerConnection?.createDataChannel(
                "sendChannel",
                1
            )
        sendDataChannel?.registerObserver(DataChannelListener(this))
        peerConnection?.observer =
            PeerConnectionEventListener(
                this,
                webSocketConnected
            )
    }

    /**
     * Returns the channel's send result when it is open. Otherwise it returns true after keeping
     * the packet: if A and then B are sent while connecting, only B is kept.
     */
    fun sendData(data: ControlPacket): Boolean {
        val dataChannel = sendDataChannel
        // A null channel counts as not open.
        if (dataChannel?.state == DataChannelState.Open) {
            val sendStatus = sendDataChannel?.send(data) ?: false
            MeetingClient.logger
                ?.log(
                    "DataChannelConnection",
                    "sendData=" + data + ", sendStatus=" + sendStatus
                )
            return sendStatus
        } else {
            // Keep the latest message until the send channel opens.
            sendDataQueue = data

            MeetingClient.logger?.log(
                "DataChannelConnection",
                "sendData=" + data + ", sendDataQueue=" + sendDataQueue + ", sendDataChannel=" + sendDataChannel?.state
            )
            return true
        }
    }

    fun disposeConnection(subCategory: SubCategory) {
        this.subCategory = subCategory
        // RECONNECT_DATA_CHANNEL keeps reconnectJob running, so a reconnect in progress survives
        // the teardown.
        if (subCategory != SubCategory.RECONNECT_DATA_CHANNEL) {
            reconnectJob?.cancel()
            reconnectJob = null
        }
        // The channels are disposed before the peer connection that created them.
        sendDataChannel?.dispose()
        sendDataChannel = null
        receiveDataChannel?.dispose()
        receiveDataChannel = null
        peerConnection?.dispose()
        peerConnection = null
        pendingIceCandidates = null
        offerSdp = null
        // With the handler cleared, the candidates of a new connection do not start a flush until
        // a handler is set again.
        messageHandler = null
        sendDataRunning = false
        reconnectTimeOutJob?.cancel()
        reconnectTimeOutJob = null
        MeetingClient.logger?.log("DataChannelConnection", "Dispose")
    }
}
