package app.media.webrtc

import org.webrtc.RTCStatsReport

/**
 * One stats snapshot delivered by the native peer connection.
 */
class RtcStatsReport(
    val report: RTCStatsReport
) {
    /** The report's stats by id, each with its type and member values. */
    val stats: Map<String, ReportStates.RtcStat>
        get() = report.statsMap.mapValues { (id, stat) -> ReportStates.RtcStat(id, stat.type, stat.members) }
}
