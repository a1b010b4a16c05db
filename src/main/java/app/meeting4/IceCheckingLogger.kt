/*
 * Builds an ICE-checking state string from the current RTC stats and sends it through the
 * CallStatsReporter as an INTERMEDIATE message.
 */
package app.meeting4

internal class IceCheckingLogger(
    private val source: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?,
    private val statsReporter: CallStatsReporter,
    private val timestamp: Long,
    private val callback: SubCategory,
    private val listener: StringValue,
    private val mediaKind: String,
    private val sourceName: String
) {
    suspend fun log() {
        val value = StringBuilder()
        source()?.let { stats ->
            statsReporter.extractCandidateInfo(stats, mediaKind, sourceName)?.also { info ->
                info.first?.let { value.append(it).append("_") }
                // Each present part is followed by "_"; with parts A and B the text is "A_B_" plus
                // the IceCheckingState("ICE_CHECKING") value, and with no stats only that value
                // remains.
                info.second?.let { value.append(it).append("_") }
            }
        }

        value.append(IceCheckingState("ICE_CHECKING").value)
        val candidateState = value.toString()
        statsReporter.sendMessage(
            timestamp,
            callback,
            ChannelState.INTERMEDIATE,
            listener,
            IceCheckingState(candidateState),
            false,
            null
        )
    }
}
