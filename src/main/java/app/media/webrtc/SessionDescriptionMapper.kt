/*
 * Converts a native WebRTC SessionDescription into SessionDescription2, mapping its type enum onto
 * SdpType and copying the SDP text.
 */
package app.media.webrtc

import org.webrtc.SessionDescription

fun SessionDescription.toData() = SessionDescription2(
    type = when (type) {
        SessionDescription.Type.OFFER -> SdpType.Offer
        SessionDescription.Type.PRANSWER -> SdpType.Pranswer
        SessionDescription.Type.ANSWER -> SdpType.Answer
        SessionDescription.Type.ROLLBACK -> SdpType.Rollback
    },
    sdp = this.description
)
