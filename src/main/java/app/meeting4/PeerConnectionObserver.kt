/*
 * Turns a downstream peer connection's callbacks into state on its DownStreamConnection. Each ICE
 * connection change first sets connectionStateFlow and then does the work for that state. Every
 * handled state launches StartDownStreamConnection, Connected clears the reconnect flags and
 * starts the connection listener, and Failed marks a reconnect and schedules onRetry after 500 ms.
 * Candidates, gathering changes, new tracks and peer connection changes are each handed to a
 * coroutine on the connection's scope. The callbacks with empty bodies do nothing.
 */
package app.meeting4

import meeting.MediaKind
import app.meeting4.MediaTypeMapper.toMediaType

import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.IceCandidate2
import app.media.webrtc.IceConnectionState
import app.media.webrtc.IceGatheringState
import app.media.webrtc.ConnectionState as PeerConnectionState
import app.media.webrtc.RtpReceiverWrapper
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.SignalingState
import app.context.MeetingClient
import app.meeting3.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onRetry is called only from the delayed job that the Failed branch starts, and its Boolean
 * result is discarded.
 */
class PeerConnectionObserver(val connection: DownStreamConnection, val onRetry: () -> Boolean) :
    app.media.webrtc.PeerConnectionObserver {
    override fun onSignalingChange(signalingState: SignalingState) {

    }

    override fun onIceConnectionChange(iceConnectionState: IceConnectionState) {
        when (iceConnectionState) {
            IceConnectionState.Checking -> {
                // isReconnecting is set by the Failed branch below and cleared on Connected, so
                // after a failure the next Checking reports RECONNECTING rather than CONNECTING.
                if (connection.isReconnecting)
                    connection.connectionStateFlow.value =
                        ConnectionState.RECONNECTING
                else connection.connectionStateFlow.value = ConnectionState.CONNECTING
            }

            IceConnectionState.Connected -> {
                connection.connectionStateFlow.value = ConnectionState.CONNECTED
            }

            IceConnectionState.Disconnected -> {
                connection.connectionStateFlow.value = ConnectionState.RECONNECTING
            }

            // Failed leaves connectionStateFlow unchanged here. The update is left to
            // ReconnectDelayTask, which runs off the callback thread.
            IceConnectionState.Failed -> {
                connection.coroutineScope.launch(Dispatchers.Default) {
                    ReconnectDelayTask(connection).run()
                }
            }

            IceConnectionState.Closed -> {
                connection.connectionStateFlow.value = ConnectionState.NONE
            }
            else -> {}
        }
        // This second pass does the work for each state, after the first pass has set the flow for
        // every state except Failed.
        when (iceConnectionState) {
            IceConnectionState.Connected -> {
                (MeetingClient.logger)?.let {
                    it.log(
                        "DownStreamConnection",
                        "Connected mediaConnectionMode=${connection.mediaConnectionMode}, isReconnect=${connection.isReconnecting}"
                    )
                }
                connection.coroutineScope.launch(Dispatchers.Default) {
                    StartDownStreamConnection(connection, iceConnectionState).start()
                }
                // setActive receives isReconnecting before the next line clears it, so it learns
                // whether this Connected ended a reconnect.
                connection.networkState?.setActive(connection.isReconnecting)
                connection.isReconnecting = false
                connection.isPaused = true
                // A retry still waiting in its 500 ms delay is cancelled here, and the reference
                // is dropped, so it does not call onRetry once the link is back.
                connection.reconnectJob?.cancel()
                connection.reconnectJob = null
                // The listener is started for this connection's media type with
                // FetchResponseCoroutine as its callback, and the Failed branch stops it again.
                connection.connectionListener?.start(
                    ConnectionType.DOWN_STREAM, connection.mediaConnectionMode.toMediaType()
                ) { FetchResponseCoroutine(connection).run() }
            }

            IceConnectionState.Failed -> {
                connection.isPaused = false
                connection.coroutineScope.launch(Dispatchers.Default) {
                    StartDownStreamConnection(connection, iceConnectionState).start()
                }
                connection.isReconnecting = true
                // The old job is cancelled before a new one is assigned, so an earlier pending
                // retry does not also fire.
                connection.reconnectJob?.cancel()
                // This when has no else, so it must cover every MediaKind; the subcategory it
                // picks tags the reconnect with its media kind.
                connection.subCategory = when (connection.mediaConnectionMode) {
                    MediaKind.AUDIO -> SubCategory.RECONNECT_AUDIO_DOWNSTREAM
                    MediaKind.VIDEO -> SubCategory.RECONNECT_VIDEO_DOWNSTREAM
                    MediaKind.SCREEN_SHARE -> SubCategory.RECONNECT_SCREEN_SHARE_DOWNSTREAM
                }
                // The retry runs on workQueue after a 500 ms pause; if reconnectJob is cancelled
                // during that pause, as Connected does, onRetry is never reached.
                connection.reconnectJob = connection.coroutineScope.launch(connection.workQueue) {
                    delay(500)
                    onRetry()
                }
                connection.networkState?.onStart()
                connection.connectionListener?.stop(
                    ConnectionType.DOWN_STREAM, connection.mediaConnectionMode.toMediaType()
                )
            }

            // Disconnected only clears isPaused: unlike Failed, it schedules no retry and leaves
            // isReconnecting as it was.
            IceConnectionState.Disconnected -> {
                connection.isPaused = false
                connection.coroutineScope.launch(Dispatchers.Default) {
                    StartDownStreamConnection(connection, iceConnectionState).start()
                }
            }

            IceConnectionState.Checking -> {
                connection.coroutineScope.launch(Dispatchers.Default) {
                    StartDownStreamConnection(connection, iceConnectionState).start()
                }
            }

            IceConnectionState.Closed -> {
                connection.coroutineScope.launch(Dispatchers.Default) {
                    StartDownStreamConnection(connection, iceConnectionState).start()
                }
            }

            else -> {

            }
        }

    }

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState) {
        // The cast to a suspend block is checked at this call, so StrategyLauncher must be of that
        // function type.
        connection.coroutineScope.launch(Dispatchers.Default, block = StrategyLauncher(connection, iceGatheringState, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onIceCandidate(iceCandidate: IceCandidate2) {
        // Each new local candidate goes to IceCandidateHandler on connection.sendQueue, under the
        // same cast rule as the call above.
        connection.coroutineScope.launch(connection.sendQueue, block = IceCandidateHandler(connection, iceCandidate, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onIceCandidatesRemoved(iceCandidate: MutableList<IceCandidate2>) {
    }

    override fun onAddStream(mediaStream: RtpReceiverWrapper) {
    }

    override fun onRenegotiationNeeded() {

    }

    override fun onAddTrack(trackEvent: RtpSenderWrapper2) {
        MeetingsLogger.log(
            "DownStreamConnection observers onTrack mediaConnectionMode = ${connection.mediaConnectionMode} ${trackEvent.receiver.track}"
        )
        // Audio tracks get a sink built by CreateDownstreamSinkContinuation, while video and
        // screen share both go to DownStreamTrackHandler, all on ioQueue.
        when (connection.mediaConnectionMode) {
            MediaKind.AUDIO -> {
                connection.coroutineScope.launch(connection.ioQueue) {
                    CreateDownstreamSinkContinuation(trackEvent, connection).invoke(this)
                }
            }

            MediaKind.VIDEO -> {
                connection.coroutineScope.launch(connection.ioQueue) {
                    DownStreamTrackHandler(trackEvent, connection).handle()
                }
            }

            MediaKind.SCREEN_SHARE -> {
                connection.coroutineScope.launch(connection.ioQueue) {
                    DownStreamTrackHandler(trackEvent, connection).handle()
                }
            }

            else -> {

            }
        }
    }

    override fun onStandardizedIceConnectionChange(iceConnectionState: IceConnectionState) {

    }

    /**
     * The peer connection state is passed unchanged to connection.connectionContinuation on
     * Default, apart from the ICE state handling above.
     */
    override fun onConnectionChange(peerConnectionState: PeerConnectionState) {
        connection.coroutineScope.launch(Dispatchers.Default) {
            connection.connectionContinuation(peerConnectionState)
        }
    }


    override fun onDataChannel(dataChannel: DataChannelWrapper) {

    }

}
