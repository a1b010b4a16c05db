package webrtc.logging

/**
 * Listener for WebRTC statistics.
 */
interface StatsListener {
	/**
	 * Called when peer connection stats are updated.
	 */
	fun onPeerConnectionStats(peerConnectionName: String, stats: Map<String, Any>)

	/**
	 * Called when stream stats are updated.
	 */
	fun onStatsReports(streamName: String, statsReports: List<StatsReport>)

	/**
		Holds one stats report together with its name/value pairs.  */
	data class StatsReport(val id: String, val type: String, val timestamp: Double, var values: List<Pair<String, String>> = emptyList())
}
