package webrtc.logging

import app.session.model.ParticipantInfo
import app.talk.MediaConfig
import app.talk.UserVideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.RTCStatsReport
import org.webrtc.StatsReport
import kotlinx.coroutines.Job
import java.util.concurrent.CopyOnWriteArrayList

object StatsHandler {
	const val LOCAL_TRACK_LABEL = "Local Track"

	// Listeners notified with every collected stats report.
	private val listeners = CopyOnWriteArrayList<StatsListener>()
	private var loggingJob: Job? = null

	lateinit var webrtcCallbacks: MediaConfig
	var activeStream: UserVideoTrack? = null
	lateinit var participantList: () -> List<ParticipantInfo>
	lateinit var remoteStreams: () -> List<UserVideoTrack>
	var isLogging = false

	/**
	 * Stores the callbacks, the active stream and the providers used when
	 * collecting stats.
	 */
	fun init(
		webrtcCallbacks: MediaConfig,
		activeStream: UserVideoTrack?,
		participantList: () -> List<ParticipantInfo>,
		remoteStreams: () -> List<UserVideoTrack>
	) {
		this.webrtcCallbacks = webrtcCallbacks
		this.activeStream = activeStream
		this.participantList = participantList
		this.remoteStreams = remoteStreams
	}

	fun startLogging() {
		if (isLogging) return
		isLogging = true
		loggingJob = CoroutineScope(Dispatchers.Default).launch {
			while (isLogging) {
				//every second keep gathering stats
				delay(1000)
				//run collection async
				launch {
					collectStats()
				}
			}
		}
	}

	fun stopLogging() {
		isLogging = false
		loggingJob?.cancel()
		loggingJob = null
	}

	/**
	 * Requests video, audio, remote track and local track stats and forwards
	 * them to the listeners.
	 */
	private fun collectStats() {
		webrtcCallbacks.getStats("video") { notifyVideoListeners(it) }
		webrtcCallbacks.getStats("audio") { notifyAudioListeners(it) }

		remoteStreams().toList().forEach { remoteTrack ->
			if (remoteTrack.isTrackAvailable()) {
				webrtcCallbacks.getStats("video", { reports ->
					notifyRemoteStreamListeners(remoteTrack, reports)
				}, remoteTrack.track)
			}

		}
		webrtcCallbacks.getStats("video", { reports -> notifyLocalTrackListeners(reports) }, activeStream?.track)
	}

	/**
	 * Notifies stats listeners when local track stats are updated.
	 */
	private fun notifyLocalTrackListeners(statsReport: Array<StatsReport>) {
		val statsReport: List<StatsListener.StatsReport> = statsReport.map { report ->
			StatsListener.StatsReport(
				id = report.id,
				type = report.type,
				timestamp = report.timestamp,
				values = report.values.map { Pair(it.name, it.value) }

			)
		}

		for (listener in listeners) {
			listener.onStatsReports(LOCAL_TRACK_LABEL, statsReport)
		}
	}

	/**
	 * Notifies the stats listeners in case of a remote stream (remote track to be
	 * precise).
	 */
	private fun notifyRemoteStreamListeners(remoteTrack: UserVideoTrack, statsReport: Array<StatsReport>) {
		val statsReport: List<StatsListener.StatsReport> = statsReport.map { report ->
			StatsListener.StatsReport(
				id = report.id,
				type = report.type,
				timestamp = report.timestamp,
				values = report.values.map { Pair(it.name, it.value) }
			)

		}

		for (listener in listeners) {
			listener.onStatsReports(remoteTrack.id, statsReport)
		}
	}

	/**
	 * Notifies the stats listeners with the video peer connection stats.
	 */
	private fun notifyVideoListeners(statsReport: RTCStatsReport) {
		val stats = mutableMapOf<String, Map<String, Any>>()
		statsReport.getStatsMap().forEach { (key, value) ->
			stats[key] = value.members
		}

		for (listener in listeners) {
			listener.onPeerConnectionStats("video", stats)
		}
	}

	private fun notifyAudioListeners(statsReport: RTCStatsReport) {
		val stats = mutableMapOf<String, Map<String, Any>>()
		statsReport.getStatsMap().forEach { (key, value) ->
			stats[key] = value.members
		}

		for (listener in listeners) {
			listener.onPeerConnectionStats("audio", stats)
		}

	}

	/**
	 * Adds a listener to the list of stats listeners (or stats loggers).
	 */
	fun addListener(listener: StatsListener) {
		listeners.add(listener)
	}

	/**
	 * Removes a stats listener from the list of listeners (or stat loggers).
	 */
	fun removeListener(listener: StatsListener): Boolean {
		return listeners.remove(listener)
	}

}
