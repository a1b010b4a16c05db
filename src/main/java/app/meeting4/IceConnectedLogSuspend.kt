/*
 * Builds an ICE_CONNECTED message from the local and remote candidate ids found in the stats and
 * sends it through the helper as an INTERMEDIATE message. Example: local "a" and remote "b" give
 * "a_b_ICE_CONNECTED"; null stats, or no candidates, give just "ICE_CONNECTED".
 */
package app.meeting4

suspend fun logIceConnected(
  helper: CallStatsReporter,
  timestamp: Long,
  subCategoryStr: SubCategory,
  namespaceStr: StringValue,
  browserProvider: suspend () -> Map<String, app.media.webrtc.ReportStates.RtcStat>?,
  localIceField: String,
  remoteIceField: String
): Unit {
  val searchRegex = java.lang.StringBuilder();

  // The provider is suspending and may return null; in that case no candidate text is added.
  val result = browserProvider()
  if (result != null) {
    val candidates = helper.extractCandidateInfo(result, localIceField, remoteIceField)

    candidates?.let {
      val localCandidate  = it.first
      val remoteCandidate = it.second
        localCandidate?.let {  localIce -> searchRegex.append(localIce).append("_") }
        remoteCandidate?.let { remoteIce ->  searchRegex.append(remoteIce).append("_") }
    }
  }

  val connectedMsg = ICE_CONNECTED("ICE_CONNECTED");
  // The suffix is appended after any candidate ids, so it always ends the message text.
  searchRegex.append("ICE_CONNECTED")

  helper.sendMessage(
    timestamp,
    subCategoryStr,
    ChannelState.INTERMEDIATE,
    namespaceStr,
    ICE_CONNECTED(searchRegex.toString()),
    false,
    null
  )
}
