/*
 * Passes WebRTC peer connection events on to an RtcConnection. onIceConnectionChange first reports
 * a CallState for the new ICE state, then updates the session's flags and its reconnect job.
 * onIceCandidate asks for an SDP offer and clears isConnecting once a reflexive or relay candidate
 * arrives. The observer keeps no state of its own: every flag and connectionJob live on the
 * session.
 */
package app.meeting4

import app.media.webrtc.ConnectionState
import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.IceCandidate2
import app.media.webrtc.IceConnectionState
import app.media.webrtc.IceGatheringState
import app.media.webrtc.PeerConnectionObserver
import app.media.webrtc.RtpReceiverWrapper
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.SignalingState
import app.media.ui.CallState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PeerConnectionObserver2(
    val session: RtcConnection
) : PeerConnectionObserver {

    override fun onSignalingChange(
        signalingState: SignalingState
    ) {
    }

    override fun onIceConnectionChange(
        iceConnectionState: IceConnectionState
    ) {
        val session =
            this.session

        // This when reads keepJobAlive before the second when changes it. Trace: Failed reports
        // RECONNECTING and sets keepJobAlive, so a following Checking also reports RECONNECTING.
        // Connected then reports CONNECTED and clears keepJobAlive, so a later Checking reports
        // CONNECTING.
        when (iceConnectionState) {
            IceConnectionState.Checking -> {
                session.onStateChanged(
                    if (session.keepJobAlive)
                        CallState.RECONNECTING
                    else
                        CallState.CONNECTING
                )
            }

            IceConnectionState.Connected -> {
                session.onStateChanged(
                    CallState.CONNECTED
                )
            }

            IceConnectionState.Failed -> {
                session.onStateChanged(
                    CallState.RECONNECTING
                )
            }

            // onIceDisconnected runs on a new coroutine in the session's scope on Dispatchers.IO,
            // so the callback returns without waiting for it. No CallState is reported for
            // Disconnected.
            IceConnectionState.Disconnected -> {
                session.scope
                    .launch(
                        Dispatchers.IO
                    ) {
                        session.onIceDisconnected()
                    }
            }

            else -> {
            }
        }

        when (iceConnectionState) {
            IceConnectionState.Connected -> {
                session.isRestarting = true
                session.keepJobAlive = false

                session.connectionJob?.cancel()

                session.connectionJob =
                    null
            }

            IceConnectionState.Failed -> {
                session.isRestarting = false
                session.keepJobAlive = true

                // The earlier job is cancelled before the new one is stored, so connectionJob
                // tracks only the latest reconnect. That job runs reconnect in the session's
                // scope, with sendQueue as its context.
                session.connectionJob?.cancel()

                session.connectionJob =
                    session.scope
                        .launch(session.sendQueue) {
                            session.reconnect()
                        }
            }

            IceConnectionState.Disconnected -> {
                session.isRestarting = false
            }

            else -> {
            }
        }
    }

    override fun onStandardizedIceConnectionChange(
        iceConnectionState: IceConnectionState
    ) {
    }

    override fun onConnectionChange(
        peerConnectionState: ConnectionState
    ) {
    }

    override fun onIceGatheringChange(
        iceGatheringState: IceGatheringState
    ) {
    }

    override fun onIceCandidate(
        iceCandidate: IceCandidate2
    ) {
        val session =
            this.session

        // Called for every candidate, before the check below and whatever its result.
        session.createSdpOffer()

        // Applies only while isConnecting is set. The first candidate whose sdp contains "srflx"
        // or "relay" clears isConnecting and sets isInitialized; other candidates change neither
        // flag.
        if (
            session.isConnecting &&
            (
                    iceCandidate.sdp.contains(
                        "srflx"
                    ) ||
                            iceCandidate.sdp.contains(
                                "relay"
                            )
                    )
        ) {
            session.isConnecting =
                false

            session.isInitialized =
                true
        }
    }

    override fun onAddStream(
        rtpReceiver: RtpReceiverWrapper
    ) {
    }

    override fun onIceCandidatesRemoved(
        iceCandidates: List<IceCandidate2>
    ) {
    }

    override fun onAddTrack(
        trackEvent: RtpSenderWrapper2
    ) {
    }

    override fun onDataChannel(
        dataChannel: DataChannelWrapper
    ) {
    }

    override fun onRenegotiationNeeded() {
    }
}
