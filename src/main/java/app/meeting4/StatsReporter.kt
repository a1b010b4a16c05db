/*
 * Collects periodic WebRTC stats for one connection and media type. startCollection launches a
 * PeriodicSampleCollector on a single-threaded scope, and each report is built from the layout and
 * stream-id maps current at sample time. snapshot merges collectedStats and the current time into
 * the fixed base parameters. The scope's empty exception handler swallows failures, and its
 * SupervisorJob keeps one failed child from cancelling the scope.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.media.webrtc.RtcStatsReport
import app.meeting3.LayoutMode
import meeting.MediaType2

internal class StatsReporter(
    callId: String,
    userId: String,
    private val connectionType: ConnectionType,
    private val mediaType: MediaType2,
    // the stats config's interval (ms, Long) and batch size (Int), as their types say
    internal val startTime: Long,
    internal val interval: Int,
    private val getCurrentLayout: () -> LayoutMode,
    private val getStreamIdSSRCMap: () -> Map<String, String>,
    private val getStageStreamIdUserIdMap: () -> Map<String, String>,
    private val getGridStreamIdUserIdMap: () -> Map<String, String>,
    internal val getTimeMillis: () -> Long,
    internal val getPeerConnectionStats: suspend () -> RtcStatsReport?,
) {

    internal var job: Job? = null

    /**
     * Fixed fields for this reporter; "datamode" is 51 for audio, 52 for video and 53 for screen
     * share.
     */
    private val baseParams: HashMap<String, Any?> = hashMapOf(
        "callid" to callId,
        "eventtype" to "clientstats",
        "connectiontype" to connectionType.value,
        "datamode" to when (mediaType) {
            MediaType2.AUDIO -> 51
            MediaType2.VIDEO -> 52
            MediaType2.SCREEN_SHARE -> 53
        },
        "userid" to userId,
    )

    internal val collectedStats: HashMap<String, Any?> = hashMapOf()

    internal var statsCallback: (Map<String, Any?>) -> Unit = {}

    // Single-threaded dispatcher so stats are collected sequentially
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Errors thrown in launched coroutines go to the empty handler, so a failing collection ends
     * with no report.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * snapshot writes into baseParams itself, so "stats" and "time" stay there between calls. The
     * returned copies keep callers from seeing later writes.
     */
    fun snapshot(): Map<String, Any?> {
        baseParams["stats"] = collectedStats.toMap()
        baseParams["time"] = getTimeMillis.invoke()
        return baseParams.toMap()
    }

    /** Samples the peer connection's stats every interval and hands each full batch on. */
    fun startCollection(
        reportBuilder: (ConnectionType, MediaType2, LayoutMode, Map<String, String>, Map<String, String>, Map<String, String>, RtcStatsReport) -> Map<String, Any?>
    ) {
        job = scope.launch {
            // The lambda reads the layout and the maps again on each call, so each report reflects
            // the state at that moment.
            with(PeriodicSampleCollector(this@StatsReporter) { report ->
                reportBuilder(connectionType, mediaType, getCurrentLayout(), getStreamIdSSRCMap(),
                    getStageStreamIdUserIdMap(), getGridStreamIdUserIdMap(), report)
            }) { collect() }
        }
    }
}
