/*
 * Builds an ICE failure message and sends it once through the stats reporter. report() fetches ICE
 * stats, puts any local and remote candidate text found with the two search names in front, each
 * followed by an underscore, and then appends ICE_FAILED. The result goes out as an
 * intermediate-state message; for example, local "a" and remote "b" give "a_b_ICE_FAILED".
 */
package app.meeting4

class IceFailureReporter(
    private val getIceStats: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?,
    private val iceStatsHelper: CallStatsReporter,
    private val startTime: Long,
    private val connectionState: SubCategory,
    private val subCategory: StringValue,
    private val searchByName: String,
    private val searchByName2: String
) {
    suspend fun report() {
        val log = StringBuilder()
        val statsResponse = getIceStats()
        // With no stats, or no candidate info found, the message is just ICE_FAILED.
        if (statsResponse != null) {
            iceStatsHelper.extractCandidateInfo(statsResponse, searchByName, searchByName2)?.let {
                val (localCandidate, remoteCandidate) = it
                localCandidate?.let { log.append("${it}_") }
                remoteCandidate?.let { log.append("${it}_") }
            }
        }
        log.append("ICE_FAILED")
        iceStatsHelper.sendMessage(
            startTime,
            connectionState,
            ChannelState.INTERMEDIATE,
            subCategory,
            OtherConferenceType(log.toString()),
            false,
            null
        )
    }
}
