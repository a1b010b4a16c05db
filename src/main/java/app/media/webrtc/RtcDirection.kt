package app.media.webrtc

/**
 * A transceiver's direction, one to one with org.webrtc.RtpTransceiver.RtpTransceiverDirection.
 */
enum class RtcDirection {
    SendRecv,
    SendOnly,
    RecvOnly,
    Inactive,
    Stopped
}
