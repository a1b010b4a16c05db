package app.meeting4

import app.media.webrtc.ReportStates
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import rtcp.meetings.result.MeetingsClientResult

/**
 * The connections' call log: each step (sub category) is logged from INITIATED to its end under
 * the time it started, which also serves its requests as their id; a started step gets a timeout
 * job, an unfinished one is logged INCOMPLETE at close, and the entries are sent as the events log
 * every two minutes and at close through [sendEvents] (the RTC server's events call).
 */
class CallStatsReporter(
    val sessionId: String,
    val scope: CoroutineScope,
    val sendEvents: suspend (JsonObject) -> MeetingsClientResult<Unit>,
    val timeProvider: () -> Long = System::currentTimeMillis,
    val logChannel: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1),
) {
    /** The timeout jobs of started steps, by "startTime_name". */
    val tagCounts: MutableMap<String, Job> = ConcurrentHashMap()

    /** The start time of each running step. */
    val subCategoryTimes: MutableMap<SubCategory, Long> = ConcurrentHashMap()

    /** Every entry since the last successful close sync, and those not sent yet. */
    internal val sentLogs: MutableList<RTCPLog> = CopyOnWriteArrayList()
    internal val pendingLogs: MutableList<RTCPLog> = CopyOnWriteArrayList()

    /** The periodic upload (PeriodicPollingLoop). */
    var job: Job? = scope.launch(logChannel) { PeriodicPollingLoop(this@CallStatsReporter)(this) }

    /** The step's start time, taken now when it has none. */
    fun getSubCategoryTime(subCategory: SubCategory): Long = subCategoryTimes.getOrPut(subCategory) { timeProvider() }

    /** Logs one state of a step; its start time is [durationPayload] or the step's own. */
    fun sendMessage(
        actionTimestamp: Long,
        subCategory: SubCategory,
        state: ChannelState,
        source: StringValue? = null,
        detailPayload: TextValue? = null,
        isDuration: Boolean = false,
        durationPayload: Long? = null,
    ) {
        scope.launch(logChannel, CoroutineStart.UNDISPATCHED) {
            SubscriptionUpdateJob(isDuration, durationPayload, this@CallStatsReporter, subCategory, state, actionTimestamp, source, detailPayload).run()
        }
    }

    suspend fun sendEventsLog(): MeetingsClientResult<Unit> = SendEventsLogCoroutine(this).run()

    /**
     * The selected candidate pair's local and remote candidate types in [stats], or null when the
     * report has no selected pair.
     */
    fun extractCandidateInfo(stats: Map<String, ReportStates.RtcStat>, connectionType: String, description: String): Pair<String?, String?>? {
        val pairId = stats.values.firstOrNull { it.type == "transport" }?.values?.get("selectedCandidatePairId") ?: return null
        val pair = stats[pairId.toString()] ?: return null
        val local = stats[pair.values["localCandidateId"].toString()]?.values?.get("candidateType")?.toString()
        val remote = stats[pair.values["remoteCandidateId"].toString()]?.values?.get("candidateType")?.toString()
        MeetingsLogger.logWithTag(connectionType, "$description local=$local remote=$remote")
        return Pair(local, remote)
    }

    suspend fun connectedReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        logIceConnected(this, timestamp, subCategory, source, detailPayload, message, fault)

    suspend fun failedReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        IceFailureReporter(detailPayload, this, timestamp, subCategory, source, message, fault).report()

    suspend fun disconnectedReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        DisconnectReasonCoroutine.invokeDisconnectReason(this, subCategory, message, fault, timestamp, source, detailPayload)

    suspend fun checkingReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        IceCheckingLogger(detailPayload, this, timestamp, subCategory, source, message, fault).log()

    suspend fun closedReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        iceClosedReporter(detailPayload, this, timestamp, subCategory, source, message, fault)

    suspend fun connectedMediaReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        ConnectedStatusCoroutine(detailPayload, this, timestamp, subCategory, source, message, fault).run()

    suspend fun failedMediaReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        IceFailureReporter(detailPayload, this, timestamp, subCategory, source, message, fault).report()

    suspend fun disconnectedMediaReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        DisconnectReasonCoroutine.invokeDisconnectReason(this, subCategory, message, fault, timestamp, source, detailPayload)

    suspend fun closedMediaReport(timestamp: Long, subCategory: SubCategory, source: StringValue, message: String, fault: String, detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?) =
        ClosedReasonCoroutine(detailPayload, this, timestamp, subCategory, source, message, fault).run()
}
