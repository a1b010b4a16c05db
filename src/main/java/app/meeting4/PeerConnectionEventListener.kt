package app.meeting4

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.context.MeetingClient
import app.media.webrtc.ConnectionState
import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.IceCandidate2
import app.media.webrtc.IceConnectionState
import app.media.webrtc.IceGatheringState
import app.media.webrtc.PeerConnectionObserver
import app.media.webrtc.RtpReceiverWrapper
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.SignalingState
import app.meeting3.LayoutMode
import app.meeting3.ConnectionState as MeetingConnectionState
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PeerConnectionEventListener(
    private val connectionManager: DataChannelConnection,
    private val reconnectLauncher: () -> Boolean
) : PeerConnectionObserver {
    /**
     * Callbacks come from the WebRTC thread, so the work is moved onto the scope instead of
     * blocking it.
     */
    override fun onConnectionChange(peerConnectionState: ConnectionState) {
        connectionManager.coroutineScope.launch(Dispatchers.Default) {
            connectionManager.handleConnectionState(peerConnectionState)
        }
    }

    override fun onSignalingChange(signalingState: SignalingState) {}

    override fun onStandardizedIceConnectionChange(iceConnectionState: IceConnectionState) {}

    override fun onAddStream(rtpReceiver: RtpReceiverWrapper) {}

    override fun onAddTrack(trackEvent: RtpSenderWrapper2) {}

    override fun onIceCandidate(iceCandidate: IceCandidate2) {
        // ICE candidates go to workQueue instead of Dispatchers.Default, so they are not mixed in
        // with the other handlers.
        connectionManager.coroutineScope.launch(connectionManager.sendDataQueueLooper) {
            connectionManager.handleIceCandidate(iceCandidate)
        }
    }

    override fun onIceCandidatesRemoved(iceCandidates: List<IceCandidate2>) {}

    override fun onDataChannel(dataChannel: DataChannelWrapper) {}

    override fun onRenegotiationNeeded() {}

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState) {
        connectionManager.coroutineScope.launch(Dispatchers.Default) {
            connectionManager.handleGathering(iceGatheringState)
        }
    }

    override fun onIceConnectionChange(iceConnectionState: IceConnectionState) {
        // First pass: maps the ICE state to the published MeetingConnectionState. The second pass below
        // updates flags and starts jobs.
        when (iceConnectionState) {
            IceConnectionState.Checking -> {
                connectionManager.stateFlow.value = if (connectionManager.isReconnect)
                    MeetingConnectionState.RECONNECTING else MeetingConnectionState.CONNECTING
            }
            IceConnectionState.Connected -> connectionManager.stateFlow.value = MeetingConnectionState.CONNECTED
            // Failure is shown as RECONNECTING at once, since the Failed branch below always
            // starts a reconnect.
            IceConnectionState.Failed -> connectionManager.stateFlow.value = MeetingConnectionState.RECONNECTING
            IceConnectionState.Disconnected -> connectionManager.coroutineScope.launch(Dispatchers.Default) {
                connectionManager.handleDisconnected()
            }
            IceConnectionState.Closed -> connectionManager.stateFlow.value = MeetingConnectionState.NONE
            else -> {}
        }

        when (iceConnectionState) {
            IceConnectionState.Connected -> {
                MeetingClient.logger?.log("DataChannelConnection", "Connected isReconnect=${connectionManager.isReconnect}")
                connectionManager.coroutineScope.launch(Dispatchers.Default) {
                    connectionManager.handleIceConnectionState(iceConnectionState)
                }
                val handler = connectionManager.dataChannelHandler
                if (handler != null) {
                    val isReconnect = connectionManager.isReconnect
                    MeetingsLogger.logWithTag(message = "startDataChannelConnection: onConnected ")
                    handler.connector.update(DataChannelStatus(DataChannelState.CONNECTED, isReconnect = isReconnect))
                    val session = handler.session
                    // Media starts only when the required audio, video and screen senders are ready.
                    val shouldStartMedia = run {
                        if (ContextCompat.checkSelfPermission(AppContextHolder.applicationContext, "android.permission.RECORD_AUDIO") !=
                            PackageManager.PERMISSION_DENIED && session.canPublishAudio() && !session.isPublishingPaused()
                        ) {
                            val audioTrack = session.audioTrack
                            // Audio is allowed but not yet published; this only blocks the start
                            // when audio is not required.
                            if ((audioTrack == null || !audioTrack.isPublished) && !session.isAudioRequired()) {
                                return@run false
                            }
                        }
                        val audioSender = session.audioSender
                        // Even when audio is required, this lets the start go ahead without a
                        // ready sender.
                        if (!(audioSender != null && audioSender.isReady || session.isAudioRequired())) {
                            return@run false
                        }
                        if (!session.isAudioOnly()) {
                            val videoPending = ContextCompat.checkSelfPermission(AppContextHolder.applicationContext, "android.permission.CAMERA") !=
                                PackageManager.PERMISSION_DENIED && session.canPublishVideo() && !session.isPublishingPaused() &&
                                (!session.cameraState.first || session.cameraState.second) &&
                                session.videoTrack.let { it == null || !it.isPublished }
                            // A video sender is needed unless both cameraState flags are true and
                            // no video is waiting to publish.
                            if (videoPending || !(session.cameraState.first && session.cameraState.second)) {
                                val videoSender = session.videoSender
                                if (videoSender == null || !videoSender.isReady) {
                                    return@run false
                                }
                            }
                        }
                        val screenSender = session.screenSender
                        if (screenSender != null && screenSender.isEnabled()) {
                            session.screenSender?.isReady == true
                        } else {
                            true
                        }
                    }
                    // A reconnect always reconnects the session, even when shouldStartMedia is
                    // false.
                    if (isReconnect) {
                        session.connect(SubCategory.RECONNECT_DATA_CHANNEL, ReconnectOptions())
                    } else if (shouldStartMedia) {
                        session.connect(handler.connectReason, null)
                    }
                    // The data-channel setup end is logged only for the first connection, not
                    // after a reconnect.
                    if (!isReconnect) {
                        AnalyticsLogger.logEvent(
                            SignalingEventType.INITIATE, MediaDirection.DATA_CHANNEL, SubCategoryEvent.SUB_CATEGORY_END,
                            session.eventTimestamp().toLong()
                        )
                    }
                    if (shouldStartMedia) {
                        session.isMediaReady = true
                        // Only in grid layout, audio-only mode or with startImmediately is media
                        // marked ready here; otherwise isMediaReady is set but onMediaReady waits.
                        if (session.layoutMode() == LayoutMode.GRID || session.isAudioOnly() || session.startImmediately) {
                            session.onMediaReady()
                            AnalyticsLogger.logEvent(
                                SignalingEventType.INITIATE, MediaDirection.DATA_CHANNEL, SubCategoryEvent.CATEGORY_END,
                                session.eventTimestamp().toLong(), aggregate = true
                            )
                        }
                    }
                }
                // These flags are reset after the handler work, so isReconnect above still holds
                // the value from before this connection.
                connectionManager.isConnectedFlag = true
                connectionManager.isReconnect = false
                // A successful connection ends any reconnect loop still running.
                connectionManager.reconnectJob?.cancel()
                connectionManager.reconnectJob = null
            }
            IceConnectionState.Failed -> {
                connectionManager.isConnectedFlag = false
                connectionManager.coroutineScope.launch(Dispatchers.Default) {
                    connectionManager.handleIceConnectionState(iceConnectionState)
                }
                connectionManager.isReconnect = true
                // An earlier reconnect job is cancelled first, so only one reconnect loop runs at
                // a time.
                connectionManager.reconnectJob?.cancel()
                connectionManager.reconnectReason = SubCategory.RECONNECT_DATA_CHANNEL
                // reconnectReason is set before the job starts, so handleReconnect can read it.
                connectionManager.reconnectJob = connectionManager.coroutineScope.launch(connectionManager.receiveDataQueueLooper) {
                    connectionManager.handleReconnect(reconnectLauncher)
                }
                val handler = connectionManager.dataChannelHandler
                if (handler != null) {
                    MeetingsLogger.logWithTag(message = "startDataChannelConnection: onFailed ")
                    handler.connector.update(DataChannelStatus(DataChannelState.FAILED))
                }
            }
            IceConnectionState.Disconnected -> {
                connectionManager.isConnectedFlag = false
                connectionManager.coroutineScope.launch(Dispatchers.Default) {
                    connectionManager.handleIceConnectionState(iceConnectionState)
                }
            }
            IceConnectionState.Checking -> connectionManager.coroutineScope.launch(Dispatchers.Default) {
                connectionManager.handleIceConnectionState(iceConnectionState)
            }
            IceConnectionState.Closed -> connectionManager.coroutineScope.launch(Dispatchers.Default) {
                connectionManager.handleIceConnectionState(iceConnectionState)
            }
            else -> {}
        }
    }
}
