package app.media.webrtc

import org.webrtc.RTCStatsReport

/**
 * One stats snapshot delivered by the native peer connection.
 */
class RtcStatsReport(
    val report: RTCStatsReport
)
