/*
 * Serializes each peer connection stats map to JSON with one shared Gson instance, and starts
 * StatsHandler's one-second stats collection loop when the file list is requested.
 */
package webrtc.logging

import android.content.Context
import com.google.gson.Gson

/**
 * Listener that converts peer connection stats to JSON.
 */
object JsonStatsLogger: StatsListener {

	private val gson = Gson()

	override fun onStatsReports(streamName: String, statsReports: List<StatsListener.StatsReport>
	) {

	}

	override fun onPeerConnectionStats(peerConnectionName: String, stats: Map<String, Any>) {
		val jsonLine = gson.toJson(stats)
	}

	fun setup(context: Context) {

	}

	fun release() {}

	fun startAndListFiles(context: Context): List<String> {
		// Calling this again does not start a second loop, because startLogging returns at once
		// while logging is on.
		StatsHandler.startLogging()
		return emptyList()
	}

	fun getLogFiles(context: Context): List<String> {
		return emptyList()
	}
}
