package app.meeting4

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult
import app.media.webrtc.ConnectionState
import app.media.webrtc.IceConnectionState
import app.media.webrtc.ReportStates

/**
 * Process-wide holder for the current reporter; every entry point is a no-op while manager is
 * null, so calls before setup or after release are dropped silently.
 */
object ConferenceAnalytics {
    var manager: CallStatsReporter? = null

    /**
     * Returns null both for UNDEFINED and when no reporter is installed, so callers cannot tell
     * the two apart.
     */
    fun getQuota(subCategory: SubCategory): Long? {
        if (subCategory == SubCategory.UNDEFINED) return null
        return manager?.getSubCategoryTime(subCategory)
    }

    suspend fun notifyConnectionState(
        subCategory: SubCategory,
        source: StringValue,
        message: String,
        fault: String,
        state: IceConnectionState,
        detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?
    ) {
        if (subCategory == SubCategory.UNDEFINED) return
        // Captures manager once so a concurrent release() cannot null it between the check and the
        // report.
        val a = manager ?: return
        // The timestamp is taken before switching to logChannel, so it records when the state was
        // seen, not when the report ran.
        val now = a.timeProvider()
        // States without a branch (for example New or Completed) produce no report.
        when (state) {
            IceConnectionState.Connected -> {
                withContext(a.logChannel) {
                    a.connectedReport(
                        timestamp = now,
                        subCategory = subCategory,
                        source = source,
                        message = message,
                        fault = fault,
                        detailPayload = detailPayload
                    )
                }
            }

            IceConnectionState.Failed -> {
                withContext(a.logChannel) {
                    a.failedReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            IceConnectionState.Disconnected -> {
                withContext(a.logChannel) {
                    a.disconnectedReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            IceConnectionState.Checking -> {
                withContext(a.logChannel) {
                    a.checkingReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            IceConnectionState.Closed -> {
                withContext(a.logChannel) {
                    a.closedReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            else -> {}
        }
    }

    suspend fun notifyMediaState(
        subCategory: SubCategory,
        source: StringValue,
        message: String,
        fault: String,
        state: ConnectionState,
        detailPayload: suspend () -> Map<String, ReportStates.RtcStat>?
    ) {
        if (subCategory == SubCategory.UNDEFINED) return
        val a = manager ?: return
        val timestamp = a.timeProvider()
        // As with ICE states, any state without a branch is ignored.
        when (state) {
            ConnectionState.Connected -> {
                withContext(a.logChannel) {
                    a.connectedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }

            ConnectionState.Failed -> {
                withContext(a.logChannel) {
                    a.failedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }

            ConnectionState.Disconnected -> {
                withContext(a.logChannel) {
                    a.disconnectedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }

            ConnectionState.Closed -> {
                withContext(a.logChannel) {
                    a.closedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }
            else -> {}
        }
    }

    /**
     * The close work is launched on the old reporter's scope before the field is cleared; a new
     * manager assigned afterwards is not affected by it.
     */
    fun release() {
        val m = manager
        if (m != null) {
            m.scope.launch(m.logChannel) {
                m.closeSession()
            }
        }
        manager = null
    }

    /**
     * Source text priority: the result's own error string, trimmed; otherwise "OFFLINE" when the
     * cause reports an unresolved host; otherwise the trimmed cause message, or null.
     */
    fun reportFailure(subCategory: SubCategory, ex: MeetingsClientResult.Error?) {
        if (subCategory == SubCategory.UNDEFINED) return
        val a = manager ?: return
        val now = a.timeProvider()
        val state = ChannelState.FAILED
        val trim: OtherPayload?

        if (ex == null || (ex.error == null)) {
            val m = ex?.cause?.message
            // A host-resolution failure is reported as OFFLINE instead of the raw message.
            trim = if (m != null && m.contains("Unable to resolve host")) {
                OtherPayload("OFFLINE")
            } else {
                ex?.cause?.message?.trim()?.let { OtherPayload(it) }
            }
        } else {
            trim = OtherPayload(ex.error!!.trim())
        }

        a.sendMessage(
            actionTimestamp = now,
            subCategory = subCategory,
            state = state,
            source = trim,
            detailPayload = null,
            isDuration = false,
            durationPayload = null
        )
    }

    fun recordEvent(subCategory: SubCategory, source: StringValue?) {
        if (subCategory == SubCategory.UNDEFINED) return
        val a = manager ?: return
        val now = a.timeProvider()
        // Fire-and-forget: the caller does not wait, but the timestamp is still taken at call
        // time.
        a.scope.launch(a.logChannel) {
            SubscriptionTimeoutContinuation(a, subCategory, now, source).invoke()
        }
    }

    /**
     * Synchronous variant: sends on the calling thread without switching to logChannel.
     */
    fun logEvent(
        subCategory: SubCategory,
        channelState: ChannelState,
        source: StringValue? = null,
        detailPayload: TextValue? = null,
        isDuration: Boolean = false,
        durationPayload: Long? = null
    ) {
        if (subCategory == SubCategory.UNDEFINED) return
        val a = manager ?: return
        val now = a.timeProvider()
        a.sendMessage(
            actionTimestamp = now,
            subCategory = subCategory,
            state = channelState,
            source = source,
            detailPayload = detailPayload,
            isDuration = isDuration,
            durationPayload = durationPayload
        )
    }
}
