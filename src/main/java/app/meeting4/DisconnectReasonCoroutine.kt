/*
 * Reports a peer connection's disconnect through the stats reporter, putting candidate details
 * from the loaded stats map in front of the state text.
 */
package app.meeting4

object DisconnectReasonCoroutine {

    suspend fun invokeDisconnectReason(
        connectionInfo: CallStatsReporter,
        channelType: SubCategory,
        mediaType: String,
        mediaId: String,
        pcId: Long,
        identifier: StringValue,
        loadSdpMap: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?
    ) {
        val msg = StringBuilder()
        val sdpMap = loadSdpMap.invoke()
        if (sdpMap != null) {
            val candidateInfo = connectionInfo.extractCandidateInfo(sdpMap, mediaType, mediaId)
            if (candidateInfo != null) {
                // Each non-null part of the candidate pair is followed by an underscore, so with
                // both parts present the message reads first_second_DISCONNECTED.
                candidateInfo.first?.let { msg.append(it).append("_") }
                candidateInfo.second?.let { msg.append(it).append("_") }
            }
        }
        DisconnectedState("DISCONNECTED")
        msg.append("DISCONNECTED")
        // Sent as an intermediate channel state.
        connectionInfo.sendMessage(
            pcId, channelType, ChannelState.INTERMEDIATE,
            identifier, DisconnectedState(msg.toString()), false, null
        )
    }
}
