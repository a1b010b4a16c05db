/*
 * A singleton that forwards ICE, media, failure and event notifications to whichever
 * CallStatsReporter is stored in manager. Every reporting call quietly does nothing when the
 * subcategory is UNDEFINED or no reporter is set, so manager must be assigned before any reporting
 * counts. Each call stamps the time from reporter.timeProvider() at the moment it is called. The
 * suspend notifiers switch to reporter.logChannel and wait, while recordEvent and release launch
 * into reporter.scope and return at once. release clears manager, so every later call is dropped
 * until a new reporter is assigned.
 */
package app.meeting4

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult
import app.media.webrtc.ConnectionState
import app.media.webrtc.IceConnectionState
import app.media.webrtc.ReportStates

object ConferenceAnalytics {
    /**
     * Shared mutable state read by every method; null turns all reporting off.
     */
    var manager: CallStatsReporter? = null

    /**
     * Returns null for UNDEFINED or when no reporter is set; otherwise it returns the reporter's
     * stored time for that subcategory.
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
        val reporter = manager ?: return
        // The timestamp is taken before switching to logChannel, so it records when this call
        // happened rather than when the channel ran the report.
        val now = reporter.timeProvider()
        // Only the five listed ICE states produce a report; any other state falls into the empty
        // else branch and is ignored.
        when (state) {
            IceConnectionState.Connected -> {
                withContext(reporter.logChannel) {
                    reporter.connectedReport(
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
                withContext(reporter.logChannel) {
                    reporter.failedReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            IceConnectionState.Disconnected -> {
                withContext(reporter.logChannel) {
                    reporter.disconnectedReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            IceConnectionState.Checking -> {
                withContext(reporter.logChannel) {
                    reporter.checkingReport(now, subCategory, source, message, fault, detailPayload)
                }
            }

            IceConnectionState.Closed -> {
                withContext(reporter.logChannel) {
                    reporter.closedReport(now, subCategory, source, message, fault, detailPayload)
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
        val reporter = manager ?: return
        val timestamp = reporter.timeProvider()
        // Only these four media states are reported; every other ConnectionState is ignored by the
        // empty else branch.
        when (state) {
            ConnectionState.Connected -> {
                withContext(reporter.logChannel) {
                    reporter.connectedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }

            ConnectionState.Failed -> {
                withContext(reporter.logChannel) {
                    reporter.failedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }

            ConnectionState.Disconnected -> {
                withContext(reporter.logChannel) {
                    reporter.disconnectedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }

            ConnectionState.Closed -> {
                withContext(reporter.logChannel) {
                    reporter.closedMediaReport(timestamp, subCategory, source, message, fault, detailPayload)
                }
            }
            else -> {}
        }
    }

    fun release() {
        val reporter = manager
        if (reporter != null) {
            // The captured reporter is closed on its own scope without waiting, so closeSession
            // still runs after manager is set to null below.
            reporter.scope.launch(reporter.logChannel) {
                reporter.closeSession()
            }
        }
        manager = null
    }

    fun reportFailure(subCategory: SubCategory, ex: MeetingsClientResult.Error?) {
        if (subCategory == SubCategory.UNDEFINED) return
        val reporter = manager ?: return
        val now = reporter.timeProvider()
        val state = ChannelState.FAILED
        // The source is chosen as follows. A non-null ex.error such as " timeout " becomes
        // "timeout". Otherwise a cause message containing "Unable to resolve host" becomes
        // "OFFLINE", and any other cause message is trimmed. With no error and no cause message,
        // the source is null.
        val failureSource: OtherPayload?

        if (ex == null || (ex.error == null)) {
            val causeMessage = ex?.cause?.message
            failureSource = if (causeMessage != null && causeMessage.contains("Unable to resolve host")) {
                OtherPayload("OFFLINE")
            } else {
                ex?.cause?.message?.trim()?.let { OtherPayload(it) }
            }
        } else {
            failureSource = OtherPayload(ex.error!!.trim())
        }

        // The failure is sent straight away on the calling thread, with no detail payload and no
        // duration.
        reporter.sendMessage(
            actionTimestamp = now,
            subCategory = subCategory,
            state = state,
            source = failureSource,
            detailPayload = null,
            isDuration = false,
            durationPayload = null
        )
    }

    fun recordEvent(subCategory: SubCategory, source: StringValue?) {
        if (subCategory == SubCategory.UNDEFINED) return
        val reporter = manager ?: return
        val now = reporter.timeProvider()
        // The time is fixed now, but SubscriptionTimeoutContinuation runs later on logChannel; the
        // caller does not wait for it.
        reporter.scope.launch(reporter.logChannel) {
            SubscriptionTimeoutContinuation(reporter, subCategory, now, source).invoke()
        }
    }

    fun logEvent(
        subCategory: SubCategory,
        channelState: ChannelState,
        source: StringValue? = null,
        detailPayload: TextValue? = null,
        isDuration: Boolean = false,
        durationPayload: Long? = null
    ) {
        // With the defaults, this sends a plain state event with no source, detail or duration,
        // synchronously through sendMessage.
        if (subCategory == SubCategory.UNDEFINED) return
        val reporter = manager ?: return
        val now = reporter.timeProvider()
        reporter.sendMessage(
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
