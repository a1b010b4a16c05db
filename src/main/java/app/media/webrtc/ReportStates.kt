package app.media.webrtc

/**
 * Holder of the peer connection's plain value types.
 */
object ReportStates {

    /**
     * One ICE (STUN/TURN) server entry: every URL of the group shares the one username and
     * credential.
     */
    class IceServer(
        val urls: List<String>,
        val username: String,
        val password: String
    )

    /** One stats entry of a report ("outbound-rtp", "candidate-pair", ...): its id, type and members. */
    class RtcStat(
        val id: String,
        val type: String,
        val values: Map<String, Any?>
    )
}
