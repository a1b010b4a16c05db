package rtc

import app.media.webrtc.BundlePolicy
import app.media.webrtc.ReportStates
import app.media.webrtc.SdpSemantics

/**
 * What a new peer connection is built with: its ICE servers, bundle policy, SDP semantics and
 * ICE transport policy (relay only when the connection must go through TURN).
 */
data class PeerConnectionConfig(
    val bundlePolicy: BundlePolicy,
    val iceServers: List<ReportStates.IceServer>,
    val sdpSemantics: SdpSemantics,
    val iceTransportPolicy: IceTransportPolicy = IceTransportPolicy.All
)
