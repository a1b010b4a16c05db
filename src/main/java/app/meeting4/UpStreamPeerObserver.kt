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
import app.meeting3.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Maps ICE and peer connection events of one upstream connection onto its network state, reconnect
 * loop and listeners. onReconnect is handed to the reconnect loop.
 */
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
    /**
     * The first when sets the visible network state. The second updates connection fields and
     * starts follow-up work for the same event.
     */
    override fun onIceConnectionChange(iceConnectionState: IceConnectionState) {
        when (iceConnectionState) {
            IceConnectionState.New -> {
                connection.networkState.value = NetworkState.NONE
            }
            IceConnectionState.Checking -> {
                // While a reconnect is in progress, Checking is reported as RECONNECTING rather
                // than CONNECTING.
                if (connection.reconnection) {
                    connection.networkState.value = NetworkState.RECONNECTING
                } else {
                    connection.networkState.value = NetworkState.CONNECTING
                }
            }
            IceConnectionState.Disconnected -> {
                connection.networkState.value = NetworkState.RECONNECTING
            }
            IceConnectionState.Failed -> {
                // Failed leaves networkState unchanged here and starts ReconnectDelayCoroutine on
                // the IO dispatcher instead.
                connection.scope.launch(Dispatchers.IO) {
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
                MeetingClient.logger?.info("UpStreamConnection", "Connected mediaConnectionMode=${connection.mediaConnectionMode}, isReconnect=${connection.reconnection}")
                connection.scope.launch(Dispatchers.IO) {
                    ConnectionStateChangedCoroutine(
                        connection,
                        iceConnectionState
                    ).run()
                }
                // The listener reads the reconnection flag before it is cleared below. Moving the
                // reset above this would report every connect as a first connect.
                connection.bitrateListener?.onConnected(connection.reconnection)
                // Stops any pending reconnect loop now that ICE is connected.
                connection.reconnectJob?.cancel()
                connection.bitrateConfig?.let { bitrateConfig ->
                    if (!connection.reconnection) {
                        connection.bitrateCallback?.invoke(bitrateConfig.bitrate)
                    }
                }
                connection.reconnection = false
                connection.isWebSocketConnected = false
                connection.connected = true
                // Only the video mode refreshes video on connect.
                if (connection.mediaConnectionMode == MediaKind.VIDEO) {
                    connection.refreshVideo("ice connected")
                }
                connection.statusListener?.onStreamConnected(StreamType.UP_STREAM, connection.mediaConnectionMode.mapToMediaType()) {
                    UpStreamConnectionCoroutine(connection).run()
                }
            }

            IceConnectionState.Failed -> {
                connection.connected = false
                connection.scope.launch(Dispatchers.IO) {
                    ConnectionStateChangedCoroutine(
                        connection,
                        iceConnectionState
                    ).run()
                }
                // Reconnect only while at least one local media source is attached.
                if (connection.screenShareTrack != null || connection.videoTrack != null || connection.audioTrack != null) {
                    // Set before the loop starts, so a later Checking shows RECONNECTING and the
                    // next Connected is treated as a reconnect.
                    connection.reconnection = true
                    connection.reconnectJob?.cancel()
                    // The category follows the mode's declaration order: ordinals 0, 1 and 2 map
                    // to audio, video and screen share. A new mode without a branch here throws.
                    connection.reconnectCategory = when (connection.mediaConnectionMode.ordinal) {
                        0 -> SubCategory.RECONNECT_AUDIO_UPSTREAM
                        1 -> SubCategory.RECONNECT_VIDEO_UPSTREAM
                        2 -> SubCategory.RECONNECT_SCREEN_SHARE_UPSTREAM
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Only one loop is kept, because the previous job is cancelled just above
                    // before the new one is stored.
                    connection.reconnectJob = connection.scope.launch(connection.reconnectContext) {
                        ReconnectionLoop2(connection, onReconnect).run()
                    }
                    connection.bitrateListener?.onReconnecting()
                    connection.statusListener?.onStreamFailed(StreamType.UP_STREAM, connection.mediaConnectionMode.mapToMediaType())
                }
            }
            IceConnectionState.Disconnected -> {
                connection.connected = false
                connection.scope.launch(Dispatchers.IO) {
                    ConnectionStateChangedCoroutine(
                        connection,
                        iceConnectionState
                    ).run()
                }
            }
            IceConnectionState.Closed -> {
                connection.scope.launch(Dispatchers.IO) {
                    ConnectionStateChangedCoroutine(
                        connection,
                        iceConnectionState
                    ).run()
                }
            }
            IceConnectionState.Checking -> {
                connection.scope.launch(Dispatchers.IO) {
                    ConnectionStateChangedCoroutine(
                        connection,
                        iceConnectionState
                    ).run()
                }
            }
            else -> Unit
        }
    }

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState) {
        connection.scope.launch(Dispatchers.IO) {
            ModeApplier(
                connection,
                iceGatheringState
            ).run()
        }
    }
    override fun onConnectionChange(peerConnectionState: ConnectionState) {
        // Only events from the peer connection this observer was created for can mark the
        // connection ready. A replaced connection cannot set it.
        if (peerConnectionState == ConnectionState.Connected && connection.peerConnection === peerConnection) {
            connection.ready = true
        }
        connection.scope.launch(Dispatchers.IO) {
            UpStreamConnectionContinuation(
                connection,
                peerConnectionState
            ).run()
        }
    }

    override fun onIceCandidate(iceCandidate: IceCandidate2) {
        // Candidates are handled in iceCandidateContext, not on the IO dispatcher used by the
        // other events.
        connection.scope.launch(connection.iceCandidateContext) {
            IceCandidateHandler3(connection, iceCandidate).run()
        }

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
