/*
 * Polls the meeting details for one webinar key until the webinar starts, the attempts run out or
 * a new key replaces it, then reports the outcome to one registered listener. updateKey starts a
 * run: it reports Active, stores the key and posts a delayed fetch on the handler. Each fetch
 * result either reports the started details or schedules the next fetch through retryJoin. The
 * wait between fetches shrinks as the current time nears scheduledTime. Every report goes through
 * reportReason, which resets the counter, key and time and drops queued fetches before notifying.
 */
package app.webinar.notification

import android.os.Handler
import app.analytics.AnalyticsEvents.AutoJoinWebinar.maximum_attempts_reached
import app.analytics.AnalyticsEvents.AutoJoinWebinar.started_in_more_than_a_hour_range
import app.analytics.AnalyticsEvents.AutoJoinWebinar.started_in_one_hour_range
import app.analytics.AnalyticsEvents.AutoJoinWebinar.started_in_ten_minutes_range
import app.util3.ZennonixUtil
import app.util3.MeetingApiUtils
import com.zoho.meeting.data.MeetingDetails
import org.json.JSONObject
import kotlin.math.abs

class AutoJoinWebinarHelper {

    companion object {
        /**
         * Caps retries per run: hasAttemptsLeft lets 100 retries through and fails on the 101st
         * check.
         */
        const val MAX_ATTEMPTS = 100
        private lateinit var autoJoinWebinarHelper: AutoJoinWebinarHelper
        
        fun getInstance(): AutoJoinWebinarHelper {
            // Created on the first call and shared afterwards, so its no-argument Handler binds to
            // the looper of the thread that makes that first call.
            if (!::autoJoinWebinarHelper.isInitialized) {
                autoJoinWebinarHelper = AutoJoinWebinarHelper()
            }
            return autoJoinWebinarHelper
        }
        
        private fun fetchAndJoin(webinarKey: String, helper: AutoJoinWebinarHelper) {
            startFetchAndJoin(webinarKey, helper)
        }
        
        private fun startFetchAndJoin(webinarKey: String, helper: AutoJoinWebinarHelper) {
            // Only the key is passed; the lambda hands the result on with the same key, so a retry
            // fetches the same webinar.
            MeetingApiUtils.fetchMeetingDetails(
                webinarKey,
                null,
                null,
                null,
                null,
                null,
                false,
                { meetingDetails -> handleFetchedDetails(helper, webinarKey, meetingDetails) },
                null
            )
        }
        
        private fun handleFetchedDetails(
            helper: AutoJoinWebinarHelper, 
            webinarKey: String, 
            meetingDetails: MeetingDetails?
        ) {
            when {
                // A started webinar logs how far from scheduledTime it was found and ends the run
                // with its details; reportReason also cancels any queued fetch.
                meetingDetails != null && meetingDetails.status == "STARTED" -> {
                    val delay = helper.computeRetryDelay()
                    helper.logJoinTiming(delay)
                    helper.reportReason(WebinarJoinState.DetailsState(meetingDetails))
                }
                // A missing result or NOT_STARTED schedules another fetch; any other status
                // matches no branch, so nothing is queued and the listener hears nothing.
                meetingDetails == null || meetingDetails.status == "NOT_STARTED" -> {
                    helper.retryJoin(webinarKey)
                }
            }
        }
    }

    private var attemptCount = 0
    var scheduledTime: Long = 0
    val minuteMillis: Long = 60 * 1000L
    val secondMillis = 1000L
    val hourMillis: Long = 60 * minuteMillis

    private var pendingKey: String? = null
    private val handler = Handler()
    private var eventListener: JoinEventListener? = null

    fun registerEventListener(eventListener: JoinEventListener) {
        this.eventListener = eventListener
    }

    /**
     * Post-increment: every call uses up an attempt, and calls 1 to 100 return true.
     */
    fun hasAttemptsLeft(): Boolean = attemptCount++ < MAX_ATTEMPTS

    fun cancelPending() {
        handler.removeCallbacksAndMessages(null)
        pendingKey = null
    }

    fun clearEventListener() {
        eventListener = null
    }

    // Polls more often the closer the current time is to the scheduled time.
    fun computeRetryDelay(): Long {
        // Example: 20 minutes from scheduledTime gives timeDiff 1,200,000 ms, inside
        // 600,001..3,599,999, so fetches repeat every 30 s; under 10 minutes the wait is 15 s, and
        // past an hour it is 60 s.
        val timeDiff = abs(System.currentTimeMillis() - scheduledTime)
        return when {
            timeDiff < 10 * minuteMillis -> 15 * secondMillis
            timeDiff in (10 * minuteMillis + 1) until hourMillis -> 30 * secondMillis
            else -> minuteMillis
        }
    }

    fun createJoinTask(Id: String): Runnable = Runnable { fetchAndJoin(Id, this) }

    fun postJoin(Id: String) {
        // The delay is computed when posting, so each retry uses the current distance to
        // scheduledTime.
        handler.postDelayed({ fetchAndJoin(Id, this) }, computeRetryDelay())
    }

    fun logAttemptsExhausted() {
        val timeDifference = System.currentTimeMillis() - scheduledTime
        val props = JSONObject().apply {
            put("Time Difference between current time and scheduled time", timeDifference)
        }
        ZennonixUtil.trackEvent(maximum_attempts_reached, props)
    }

    fun logJoinTiming(delay: Long) {
        val timeDifference = System.currentTimeMillis() - scheduledTime
        val props = JSONObject().apply {
            put("Time Difference between current time and scheduled time", timeDifference)
        }
        // The cases equal computeRetryDelay's three results, so each maps to one range event; the
        // logged difference is signed and is negative before scheduledTime.
        when (delay) {
            15 * secondMillis -> ZennonixUtil.trackEvent(started_in_ten_minutes_range, props)
            30 * secondMillis -> ZennonixUtil.trackEvent(started_in_one_hour_range, props)
            minuteMillis -> ZennonixUtil.trackEvent(started_in_more_than_a_hour_range, props)
        }
    }

    fun retryJoin(WebinarKey: String) {
        if (hasAttemptsLeft()) {
            postJoin(WebinarKey)
        } else {
            // Out of attempts: logs the gap and reports Waiting, which also resets the counter for
            // the next run.
            logAttemptsExhausted()
            reportReason(WebinarJoinState.Waiting)
        }
    }

    fun reset() {
        attemptCount = 0
        pendingKey = null
        scheduledTime = 0
    }

    fun updateKey(key: String) {
        // A key already pending is ignored. The Active report must come first because reportReason
        // clears pendingKey and cancels queued fetches. scheduledTime is 0 right after that reset,
        // so this first fetch is posted with the 60 s delay.
        if (pendingKey != key) {
            reportReason(WebinarJoinState.Active)
            pendingKey = key
            postJoin(key)
            eventListener?.onJoinKey(key)
        }
    }

    fun reportReason(reason: WebinarJoinState) {
        // Every outcome passes through here, so the counter, key and scheduledTime are at their
        // defaults and no fetch is queued when the listener is told.
        reset()
        cancelPending()
        eventListener?.onWebinarState(reason)
    }
}
