/*
 * Builds a status string from the candidate details taken out of the stats that block returns,
 * ends it with CONNECTED, and sends it once through the reporter as an intermediate ConnectedState
 * for target.
 */
package app.meeting4

class ConnectedStatusCoroutine(
    private val block: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?,
    private val builder: CallStatsReporter,
    private val timeout: Long,
    private val target: SubCategory,
    private val resolver: StringValue,
    private val label: String,
    private val secondaryLabel: String,
) {
    suspend fun run() {
        val builder = StringBuilder()
        block()?.let {
            this.builder.extractCandidateInfo(it, label, secondaryLabel)?.let {
                it.first?.let { builder.append("${it}_") }
                it.second?.let { builder.append("${it}_") }
            }
        }
        ConnectedState("CONNECTED")
        // With candidate info ("a", "b") the text becomes "a_b_CONNECTED"; a null part is skipped,
        // and a null block result gives just "CONNECTED".
        builder.append("CONNECTED")

        this.builder.sendMessage(
            timeout,
            target,
            ChannelState.INTERMEDIATE,
            resolver,
            ConnectedState(builder.toString()),
            false,
            null,
        )
    }
}
