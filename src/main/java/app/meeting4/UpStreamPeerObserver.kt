/*
 * Reacts to WebRTC peer events for an UpStreamConnection by updating its shared networkState,
 * connected, reconnection and ready fields and by launching work on the connection's
 * coroutineScope. ICE connection changes drive the state machine. Connected clears reconnection
 * and starts status collection, while Failed launches ReconnectDelayCoroutine and, when a
 * transceiver exists, a ReconnectionLoop2. Gathering, peer-connection and candidate events are
 * handed to ModeApplier, UpStreamConnectionContinuation and IceCandidateHandler3. Signaling,
 * candidate-removal, stream, track and data-channel callbacks do nothing.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import app.media.webrtc.IceConnectionState
import app.media.webrtc.IceGatheringState
import app.media.webrtc.PeerConnectionObserver
import app.media.webrtc.RtpReceiverWrapper
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.SignalingState
import app.media.webrtc.ConnectionState
import rtc.PeerConnectionWrapper
import app.context.MeetingClient
import app.meeting3.ConnectionState as NetworkState
import app.meeting4.MediaTypeMapper.toMediaType
import kotlinx.coroutines.CoroutineScope
import meeting.MediaKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpStreamPeerObserver(
    private val connection: UpStreamConnection,
    private val peerConnection: PeerConnectionWrapper,
    private val onReconnect: () -> Boolean
) : PeerConnectionObserver {
    override fun onSignalingChange(signalingState: SignalingState) {
        // nothing to do
    }
    override fun onStandardizedIceConnectionChange(iceConnectionState: IceConnectionState) {
        // nothing to do
    }
    override fun onIceCandidatesRemoved(iceCandidates: List<IceCandidate2>) {
        // nothing to do
    }
    override fun onIceConnectionChange(iceConnectionState: IceConnectionState) {
        // The first pass only sets networkState. The second pass below updates flags, listeners
        // and reconnection, so networkState is already current when it runs.
        when (iceConnectionState) {
            IceConnectionState.New -> {
                connection.networkState.value = NetworkState.NONE
            }
            IceConnectionState.Checking -> {
                // reconnection is set by the Failed branch below and cleared only on Connected, so
                // Checking shows RECONNECTING during a reconnect and CONNECTING on a first
                // connect.
                if (connection.reconnection) {
                    connection.networkState.value = NetworkState.RECONNECTING
                } else {
                    connection.networkState.value = NetworkState.CONNECTING
                }
            }
            IceConnectionState.Disconnected -> {
                // Disconnected maps to RECONNECTING even when no reconnect has started.
                connection.networkState.value = NetworkState.RECONNECTING
            }
            IceConnectionState.Failed -> {
                // This runs on every Failed event, separately from the transceiver-gated
                // ReconnectionLoop2 in the second pass.
                connection.coroutineScope.launch(Dispatchers.IO) {
                    ReconnectDelayCoroutine(connection).run()
                }
            }
            IceConnectionState.Connected -> {
                connection.networkState.value = NetworkState.CONNECTED
            }
            else -> Unit
        }
        when (iceConnectionState) {
            IceConnectionState.Connected -> {
                MeetingClient.logger?.log("UpStreamConnection", "Connected mediaConnectionMode=${connection.mediaConnectionMode}, isReconnect=${connection.reconnection}")
                connection.coroutineScope.launch(Dispatchers.IO) {
                    connection.notifyConnectionState(iceConnectionState)
                }
                // This receives reconnection before it is cleared below, so it still reports
                // whether this connect ended a reconnect.
                connection.connectionListener?.onMuteChanged(connection.reconnection)
                // connectJob holds the ReconnectionLoop2 started on Failed, so reaching Connected
                // stops that loop.
                connection.connectJob?.cancel()
                // The max bitrate is reported only when bitrateConfig is set and only on a first
                // connect, not after a reconnect.
                connection.bitrateConfig?.let { bitrateConfig ->
                    if (!connection.reconnection) {
                        connection.bitrateListener?.invoke(bitrateConfig.maxBitrateBps)
                    }
                }
                // Clearing reconnection makes a later Checking show CONNECTING again.
                connection.reconnection = false
                connection.connected = true
                if (connection.mediaConnectionMode == MediaKind.VIDEO) {
                    connection.logSenderParameters("ice connected")
                }
                // Starts the status listener for this stream with GetStatsCoroutine as its block.
                // The Failed branch stops it again.
                connection.statusListener?.start(ConnectionType.UP_STREAM, connection.mediaConnectionMode.toMediaType()) {
                    GetStatsCoroutine(connection).run()
                }
            }

            IceConnectionState.Failed -> {
                connection.connected = false
                connection.coroutineScope.launch(Dispatchers.IO) {
                    connection.notifyConnectionState(iceConnectionState)
                }
                // Reconnect only while at least one local media source is attached.
                if (connection.primaryTransceiver != null || connection.videoTransceiver != null || connection.audioTransceiver != null) {
                    // This flag makes a later Checking show RECONNECTING and keeps the bitrate
                    // report from firing on the next Connected.
                    connection.reconnection = true
                    // The old job is cancelled before connectJob is replaced, so it is not left
                    // running after its reference is lost.
                    connection.connectJob?.cancel()
                    // Example: ordinal 1 picks RECONNECT_VIDEO_UPSTREAM, and any ordinal above 2
                    // throws NoWhenBranchMatchedException.
                    connection.currentSubCategory = when (connection.mediaConnectionMode.ordinal) {
                        0 -> SubCategory.RECONNECT_AUDIO_UPSTREAM
                        1 -> SubCategory.RECONNECT_VIDEO_UPSTREAM
                        2 -> SubCategory.RECONNECT_SCREEN_SHARE_UPSTREAM
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The loop runs in connection.stateFlow, and its Job is kept so that Connected
                    // or a later Failed can cancel it. onReconnect is passed through to the loop.
                    connection.connectJob = connection.coroutineScope.launch(connection.stateFlow) {
                        ReconnectionLoop2(connection, onReconnect).run(this)
                    }
                    connection.connectionListener?.onStart()
                    // Stats collection started on Connected is stopped while the reconnect is in
                    // progress.
                    connection.statusListener?.stop(ConnectionType.UP_STREAM, connection.mediaConnectionMode.toMediaType())
                }
            }
            IceConnectionState.Disconnected -> {
                connection.connected = false
                connection.coroutineScope.launch(Dispatchers.IO) {
                    connection.notifyConnectionState(iceConnectionState)
                }
            }
            IceConnectionState.Closed -> {
                connection.coroutineScope.launch(Dispatchers.IO) {
                    connection.notifyConnectionState(iceConnectionState)
                }
            }
            IceConnectionState.Checking -> {
                connection.coroutineScope.launch(Dispatchers.IO) {
                    connection.notifyConnectionState(iceConnectionState)
                }
            }
            else -> Unit
        }
    }

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState) {
        // ModeApplier itself is the coroutine body through the cast, and it receives the gathering
        // state on the IO dispatcher.
        connection.coroutineScope.launch(Dispatchers.IO, block = ModeApplier(connection, iceGatheringState, null) as suspend CoroutineScope.() -> Unit)
    }
    override fun onConnectionChange(peerConnectionState: ConnectionState) {
        // ready is set only when connection.peerConnection is still the same instance this
        // observer was built for, so a Connected event from a replaced peer connection leaves it
        // unchanged.
        if (peerConnectionState == ConnectionState.Connected && connection.peerConnection === peerConnection) {
            connection.ready = true
        }
        // Every state is still forwarded to UpStreamConnectionContinuation, whether or not the
        // identity check above passed.
        connection.coroutineScope.launch(Dispatchers.IO) {
            UpStreamConnectionContinuation(
                connection,
                peerConnectionState
            ).invoke()
        }
    }

    override fun onIceCandidate(iceCandidate: IceCandidate2) {
        // Candidates are handled in eventFlow, one at a time, not on the IO dispatcher used by the
        // other events.
        connection.coroutineScope.launch(connection.eventFlow, block = IceCandidateHandler3(connection, iceCandidate, null) as suspend CoroutineScope.() -> Unit)

    }
    override fun onAddStream(rtpReceiver: RtpReceiverWrapper) {
        // noop
    }

    override fun onDataChannel(dataChannel: DataChannelWrapper) {
        // noop
    }
    override fun onRenegotiationNeeded() {
        // noop
    }

    override fun onAddTrack(trackEvent: RtpSenderWrapper2) {
        // noop
    }
}
