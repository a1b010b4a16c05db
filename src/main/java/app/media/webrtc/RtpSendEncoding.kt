/*
 * Describes one outgoing RTP encoding: its id, active flag, bitrate bounds, downscale factor,
 * scalability mode and priority, with null for any unset value.
 */
package app.media.webrtc

data class RtpSendEncoding(
    val rid: String? = null,
    val active: Boolean = true,
    val maxBitrateBps: Int? = null,
    val minBitrateBps: Int? = null,
    val scaleResolutionDownBy: Double? = null,
    val scalabilityMode: String? = null,
    val priority: RtpPriority? = null
) {
    /**
     * Gives the same text a data class generates, e.g. RtpSendEncoding(rid=null, active=true,
     * ...), with all seven fields in declaration order.
     */
    override fun toString(): String {
        return "RtpSendEncoding(" +
                "rid=$rid, " +
                "active=$active, " +
                "maxBitrateBps=$maxBitrateBps, " +
                "minBitrateBps=$minBitrateBps, " +
                "scaleResolutionDownBy=$scaleResolutionDownBy, " +
                "scalabilityMode=$scalabilityMode, " +
                "priority=$priority" +
                ")"
    }
}
