/*
 * Builds an ICE_CLOSED reason from the candidate info in a stats report and sends it as an
 * intermediate channel state.
 */
package app.meeting4

// Reports an ICE_CLOSED state whose reason is prefixed with the candidate info found in the stats report.
suspend fun iceClosedReporter(block: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?, statsHelper: CallStatsReporter, timestamp: Long, connection: SubCategory, downstreamType: StringValue, mediaType: String, streamId: String ) {
    val stringBuilder = StringBuilder()
    val reportData = block()

    // With no report or no candidate pair, the reason is just ICE_CLOSED; with both parts it reads
    // local_remote_ICE_CLOSED.
    if (reportData != null) {
        val pair = statsHelper.extractCandidateInfo(reportData, mediaType, streamId)
        pair?.let {
            val localInfo = pair.first
            localInfo?.let { stringBuilder.append(localInfo).append("_") }
            val remoteInfo = pair.second
            remoteInfo?.let { stringBuilder.append(remoteInfo).append("_") }
        }
    }

    val out = IceClosedState("ICE_CLOSED")
    val errorMsg = "ICE_CLOSED"
    stringBuilder.append(errorMsg)

    statsHelper.sendMessage(timestamp, connection, ChannelState.INTERMEDIATE, downstreamType, IceClosedState(stringBuilder.toString()), false, null)
}
