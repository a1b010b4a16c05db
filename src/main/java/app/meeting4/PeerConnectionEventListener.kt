/*
 * Turns peer-connection callbacks for the data channel into state updates and background jobs on
 * the DataChannelConnection it is given, which holds all the state involved. Connection and
 * ICE-gathering changes go to helper jobs on Dispatchers.Default, and ICE candidates go to
 * handleIceCandidate on the send-queue dispatcher. ICE connection changes are handled in two
 * passes: the first sets the published stateFlow value, and the second updates isActive and
 * isReconnect, launches dataChannelReconnect and, on Failed, starts a reconnect loop driven by
 * reconnectLauncher. On Connected with an eventSink present, CONNECTED is reported and the session
 * decides whether media may start. The remaining callbacks have empty bodies.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * reconnectLauncher is used only on ICE failure, where it is passed into DataChannelReconnectLoop.
 */
internal class PeerConnectionEventListener(
    private val connectionManager: DataChannelConnection,
    private val reconnectLauncher: () -> Boolean
) : PeerConnectionObserver {
    override fun onConnectionChange(peerConnectionState: ConnectionState) {
        // The work is launched rather than run inline, so the callback does not wait for
        // ConnectDataChannelLambda to finish.
        connectionManager.coroutineScope.launch(Dispatchers.Default) {
            ConnectDataChannelLambda(connectionManager, peerConnectionState)()
        }
    }

    override fun onSignalingChange(signalingState: SignalingState) {}

    override fun onStandardizedIceConnectionChange(iceConnectionState: IceConnectionState) {}

    override fun onAddStream(rtpReceiver: RtpReceiverWrapper) {}

    override fun onAddTrack(trackEvent: RtpSenderWrapper2) {}

    override fun onIceCandidate(iceCandidate: IceCandidate2) {
        // Each candidate gets its own coroutine on sendDataQueueLooper instead of
        // Dispatchers.Default.
        connectionManager.coroutineScope.launch(connectionManager.sendDataQueueLooper) {
            connectionManager.handleIceCandidate(iceCandidate)
        }
    }

    override fun onIceCandidatesRemoved(iceCandidates: List<IceCandidate2>) {}

    override fun onDataChannel(dataChannel: DataChannelWrapper) {}

    override fun onRenegotiationNeeded() {}

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState) {
        // StateChangeJob receives the gathering state with a null third argument and is used
        // directly as the coroutine body.
        connectionManager.coroutineScope.launch(Dispatchers.Default, block = StateChangeJob(connectionManager, iceGatheringState, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onIceConnectionChange(iceConnectionState: IceConnectionState) {
        // First pass: maps the ICE state to the published MeetingConnectionState. The second pass below
        // updates flags and starts jobs.
        when (iceConnectionState) {
            IceConnectionState.Checking -> {
                // isReconnect is still true after a Failed, so the Checking that follows a failure
                // publishes RECONNECTING rather than CONNECTING.
                connectionManager.stateFlow.value = if (connectionManager.isReconnect)
                    MeetingConnectionState.RECONNECTING else MeetingConnectionState.CONNECTING
            }
            IceConnectionState.Connected -> connectionManager.stateFlow.value = MeetingConnectionState.CONNECTED
            IceConnectionState.Failed -> connectionManager.stateFlow.value = MeetingConnectionState.RECONNECTING
            // Shown as RECONNECTING, as the upstream's observer shows it.
            IceConnectionState.Disconnected -> connectionManager.stateFlow.value = MeetingConnectionState.RECONNECTING
            IceConnectionState.Closed -> connectionManager.stateFlow.value = MeetingConnectionState.NONE
            else -> {}
        }

        // This pass runs after stateFlow is set, and every branch except the ignored states
        // launches dataChannelReconnect with the same ICE state.
        when (iceConnectionState) {
            IceConnectionState.Connected -> {
                MeetingClient.logger?.log("DataChannelConnection", "Connected isReconnect=${connectionManager.isReconnect}")
                connectionManager.coroutineScope.launch(Dispatchers.Default) {
                    connectionManager.dataChannelReconnect(iceConnectionState)
                }
                // isReconnect is read here, before it is cleared further down, so the first
                // Connected after a Failed is still reported with reconnection = true.
                val handler = connectionManager.eventSink
                if (handler != null) {
                    val isReconnect = connectionManager.isReconnect
                    MeetingsLogger.logWithTag(message = "startDataChannelConnection: onConnected ")
                    handler.eventSink.trySend(MeetingsMediaData(ConnectionStatus.CONNECTED, reconnection = isReconnect))
                    // The controller's checks under the names the other connections' listeners
                    // (VideoDownStreamListener) give them: audio/video expected, paused, published.
                    val session = handler.connection
                    // Media starts only when the required audio, video and screen senders are ready.
                    val shouldStartMedia = run {
                        // This check applies only when RECORD_AUDIO is not denied, audio is
                        // connected and onVideoStarted is false; then audioConnection must be
                        // connected unless onStopped is true.
                        if (ContextCompat.checkSelfPermission(AppContextHolder.applicationContext, "android.permission.RECORD_AUDIO") !=
                            PackageManager.PERMISSION_DENIED && session.isAudioConnected() && !session.onVideoStarted()
                        ) {
                            if (session.audioConnection?.connected != true && !session.onStopped()) {
                                return@run false
                            }
                        }
                        val audioSender = session.audioChannel
                        // The audio sender must exist and be paused unless onStopped is true; for
                        // example, a null audioChannel with onStopped false gives false.
                        if (!(audioSender != null && audioSender.isPaused || session.onStopped())) {
                            return@run false
                        }
                        // When onAudioStarted is true, the video requirement is skipped entirely.
                        if (!session.onAudioStarted()) {
                            val videoPending = ContextCompat.checkSelfPermission(AppContextHolder.applicationContext, "android.permission.CAMERA") !=
                                PackageManager.PERMISSION_DENIED && session.isVideoConnected() && !session.onVideoStarted() &&
                                (!session.connectionState.first || session.connectionState.second) &&
                                session.videoConnection?.connected != true
                            // A video sender is needed unless both connection flags are true and
                            // no video is waiting to publish.
                            if (videoPending || !(session.connectionState.first && session.connectionState.second)) {
                                val videoSender = session.videoChannel
                                if (videoSender == null || !videoSender.isPaused) {
                                    return@run false
                                }
                            }
                        }
                        val screenSender = session.screenChannel
                        // A connected screen sender makes the result its isPaused flag; a missing
                        // or unconnected one leaves the result true. For example, a paused audio
                        // sender, onAudioStarted false, CAMERA denied, connectionState (true,
                        // true) and no screen sender give true.
                        if (screenSender != null && screenSender.isConnected()) {
                            session.screenChannel?.isPaused == true
                        } else {
                            true
                        }
                    }
                    // A reconnect always sends RECONNECT_DATA_CHANNEL with a new
                    // UpstreamDataChannelLabel, whatever shouldStartMedia is; a first connection
                    // sends handler.options only when shouldStartMedia is true.
                    if (isReconnect) {
                        session.launchStateUpdate(SubCategory.RECONNECT_DATA_CHANNEL, UpstreamDataChannelLabel())
                    } else if (shouldStartMedia) {
                        session.launchStateUpdate(handler.options, null)
                    }
                    if (!isReconnect) {
                        // The sub-category end event is logged only on a first connection.
                        AnalyticsLogger.logEvent(
                            SignalingEventType.INITIATE, MediaDirection.DATA_CHANNEL, SubCategoryEvent.SUB_CATEGORY_END,
                            session.getTimeMillis()
                        )
                    }
                    // This is not limited to first connections, so a reconnect that passes the
                    // checks also sets isConnecting.
                    if (shouldStartMedia) {
                        session.isConnecting = true
                        // Only in grid layout, audio-only mode or once video messages came is media
                        // marked ready here; otherwise isConnecting is set and the first video
                        // message does it (DataChannelEventHandler.onVideoMessage).
                        if (session.onScreenStarted() == LayoutMode.GRID || session.onAudioStarted() || session.isMuted) {
                            session.onDataStarted()
                            AnalyticsLogger.logEvent(
                                SignalingEventType.INITIATE, MediaDirection.DATA_CHANNEL, SubCategoryEvent.CATEGORY_END,
                                session.getTimeMillis(), aggregate = true
                            )
                        }
                    }
                }
                // These updates run whether or not an eventSink exists; cancelling reconnectJob
                // stops the loop started on Failed.
                connectionManager.isActive = true
                connectionManager.isReconnect = false
                connectionManager.reconnectJob?.cancel()
                connectionManager.reconnectJob = null
            }
            IceConnectionState.Failed -> {
                connectionManager.isActive = false
                connectionManager.coroutineScope.launch(Dispatchers.Default) {
                    connectionManager.dataChannelReconnect(iceConnectionState)
                }
                // Setting isReconnect makes the next Checking publish RECONNECTING and the next
                // Connected send the reconnect update.
                connectionManager.isReconnect = true
                // Cancelling the old job first means a repeated Failed does not leave two
                // reconnect loops running.
                connectionManager.reconnectJob?.cancel()
                connectionManager.subCategory = SubCategory.RECONNECT_DATA_CHANNEL
                // subCategory is set before the job starts, so the reconnect loop can read it.
                connectionManager.reconnectJob = connectionManager.coroutineScope.launch(connectionManager.receiveDataQueueLooper) {
                    DataChannelReconnectLoop(reconnectLauncher, connectionManager).run()
                }
                // FAILED is sent only if an eventSink is set; the reconnect loop starts either
                // way.
                val handler = connectionManager.eventSink
                if (handler != null) {
                    MeetingsLogger.logWithTag(message = "startDataChannelConnection: onFailed ")
                    handler.eventSink.trySend(MeetingsMediaData(ConnectionStatus.FAILED))
                }
            }
            IceConnectionState.Disconnected -> {
                // Disconnected only clears isActive: no loop starts and isReconnect is unchanged,
                // so without an earlier Failed the next Connected counts as a first connection.
                connectionManager.isActive = false
                connectionManager.coroutineScope.launch(Dispatchers.Default) {
                    connectionManager.dataChannelReconnect(iceConnectionState)
                }
            }
            // Checking and Closed only forward the state; their stateFlow values were set in the
            // first pass.
            IceConnectionState.Checking -> connectionManager.coroutineScope.launch(Dispatchers.Default) {
                connectionManager.dataChannelReconnect(iceConnectionState)
            }
            IceConnectionState.Closed -> connectionManager.coroutineScope.launch(Dispatchers.Default) {
                connectionManager.dataChannelReconnect(iceConnectionState)
            }
            else -> {}
        }
    }
}
