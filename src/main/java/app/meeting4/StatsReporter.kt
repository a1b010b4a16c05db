package app.meeting4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class StatsReporter(
    callId: String,
    userId: String,
    private val connectionType: ConnectionType,
    private val mediaType: MediaType2,
    private val startTime: Long,
    private val interval: Int,
    private val getCurrentLayout: () -> CurrentLayoutInfo,
    private val getStreamIdSSRCMap: () -> StreamIdSsrcMap,
    private val getStageStreamIdUserIdMap: () -> StageStreamIdUserIdMap,
    private val getGridStreamIdUserIdMap: () -> GridStreamIdUserIdMap,
    private val getTimeMillis: ServerTimeFunction,
    private val getPeerConnectionStats: PeerConnectionStatsFunction,
) {

    private var job: Job? = null

    private val baseParams: HashMap<String, Any?> = hashMapOf(
        "callid" to callId,
        "eventtype" to "clientstats",
        "connectiontype" to connectionType.value,
        "datamode" to when (mediaType) {
            // Data mode codes: 51 audio, 52 video, 53 screen share; the when must stay exhaustive
            // over MediaType2.
            MediaType2.AUDIO -> 51
            MediaType2.VIDEO -> 52
            MediaType2.SCREEN_SHARE -> 53
        },
        "userid" to userId,
    )

    private val collectedStats: HashMap<String, Any?> = hashMapOf()

    internal var statsCallback: (Map<String, Any?>) -> Unit = {}

    // Single-threaded dispatcher so stats are collected sequentially
    private val dispatcher = Dispatchers.c().limitedParallelism(1)

    /**
     * SupervisorJob keeps one failed collection from cancelling the scope, and the empty handler
     * drops uncaught exceptions silently.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Mutates baseParams on every call, so the last stats and time stay in it; returned maps are
     * snapshots copied from it.
     */
    fun buildPayload(): Map<String, Any?> {
        baseParams["stats"] = collectedStats.toMap()
        baseParams["time"] = getTimeMillis.invoke()
        return baseParams.toMap()
    }

}
