/*
 * Pairs a session description with the ICE candidates that go with it.
 */
package com.zoho.vertortc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

data class SdpWrapper(val sdp: SessionDescription, val iceCandidates: List<IceCandidate>)
