/*
 * Builds a closed-state label from connection candidate details and sends it through the reporter
 * as an intermediate channel message. run awaits the block, lets the reporter pull a
 * protocol/address pair out of its stats map, and puts each non-null part, followed by an
 * underscore, in front of "CLOSED".
 */
package app.meeting4

/** Reports the closed state, prefixed with the candidate details found in the block's result. */
class ClosedReasonCoroutine(
    private val block: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?,
    private val reporter: CallStatsReporter,
    private val timestamp: Long,
    private val reason: SubCategory,
    private val state: StringValue,
    private val userId: String,
    private val deviceId: String
) {
    suspend fun run() {
        val builder = StringBuilder()
        block()?.let { details ->
            reporter.extractCandidateInfo(details, userId, deviceId)?.let { pair ->
                pair.first?.let { protocol ->
                    builder.append(protocol).append("_")
                }
                pair.second?.let { ip ->
                    builder.append(ip).append("_")
                }
            }
        }
        // The suffix is always appended, so a null block result or a null pair still sends plain
        // "CLOSED"; a protocol "tcp" with no address gives "tcp_CLOSED".
        builder.append("CLOSED")
        reporter.sendMessage(
            timestamp,
            reason,
            ChannelState.INTERMEDIATE,
            state,
            ClosedStatus(builder.toString()),
            false,
            null
        )
    }
}
