package app.meeting4

class IceFailureReporter(
    private val getIceStats: suspend () -> Map<String, Any>?,
    private val iceStatsHelper: CallStatsReporter,
    private val startTime: Long,
    private val connectionState: ConnectionState,
    private val subCategory: StringValue,
    private val searchByName: String,
    private val searchByName2: String
) {
    suspend fun report() {
        val log = StringBuilder()
        val statsResponse = getIceStats()
        if (statsResponse != null) {
            // Found candidates prefix the marker, giving "<local>_<remote>_ICE_FAILED". Without
            // stats it is just "ICE_FAILED".
            iceStatsHelper.extractCandidateInfo(statsResponse, searchByName, searchByName2)?.let {
                val (localCandidate, remoteCandidate) = it
                localCandidate?.let { log.append("${it}_") }
                remoteCandidate?.let { log.append("${it}_") }
            }
        }
        log.append("ICE_FAILED")
        // Reported as an intermediate state with kill false.
        iceStatsHelper.sendMessage(
            startTime = startTime,
            category = connectionState,
            channelState = ChannelState.INTERMEDIATE,
            subCategory = subCategory,
            errorInfo = FailureReason(log.toString()),
            kill = false,
            message = null
        )
    }
}
