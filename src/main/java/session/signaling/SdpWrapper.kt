/*
 * Immutable pairing of a WebRTC session description with its list of ICE candidates.
 */
package session.signaling

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

data class SdpWrapper(val sdp: SessionDescription, val iceCandidates: List<IceCandidate>)
