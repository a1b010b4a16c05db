/*
 * Hosts the feedback screen during a meeting session and decides where the user goes when leaving
 * it. onCreate sends the user to the meeting entry screen and finishes unless a
 * SessionPresenterService is running or a ZVP meeting is detected. Otherwise it registers with
 * ActivityStackUtil, which onDestroy unregisters, and starts the back-press collector.
 * onBackPressed only emits into a shared flow. The debounced collector pops fragments first, then
 * either reopens the session activity or closes the task, depending on which session service is
 * running.
 */
package com.zoho.meeting.view.activity

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zoho.meeting.AppResources
import com.zoho.meeting.sdk.android.core.service.SessionService
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import com.zoho.vtouch.feedback.FeedbackActivity
import app.util3.Analytics
import app.util3.AppUtils
import app.util3.LogHelper
import app.util3.ThemeManager
import app.util3.ZVPUtils
import presentation.util.ActivityStackUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.milliseconds

class InAppSdkFeedbackActivity : FeedbackActivity() {

    /**
     * Tag used when logging or tracing events
     */
    private val logTag = this::class.java.simpleName

    /**
     * Shared flow for back dispatched events
     */
    private val backPressEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Finishes feedback Activity, launches SessionActivity and removes feedback from Stack
     */

    private fun finishAndLaunchSessionActivity() {
        SessionActivityV1.start(this)
        // The session activity is started first, and task removal waits one second; any exception
        // is reported to Analytics with the screen tag.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                delay(1000)
                finishAndRemoveTask()
            } catch (e: Exception) {
                Analytics.logThrowableWithData(e, JSONObject().apply {
                    put("Screen", logTag)
                })
            }
        }
    }

    /**
     * Observes back dispatched events and does the needful
     */
    private fun observeBackPressEventAsFlow() {
        lifecycleScope.launch {
            // debounce waits for 200 ms without a new press, so three presses within 150 ms are
            // handled once, 200 ms after the last one.
            backPressEvents.debounce(200.milliseconds).collect {
                // Fragments on the back stack are popped through the default handler before any
                // navigation away from this activity.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    super.onBackPressed()
                    return@collect
                }
                when {
                    // The order of checks matters: a running SessionPresenterService takes
                    // precedence over SessionService.
                    isServiceRunning(SessionPresenterService::class.java) -> {
                        finishAndLaunchSessionActivity()
                    }
                    AppUtils.isServiceRunning(SessionService::class.java) -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                finish()
                                // The session activity is restarted only when
                                // ActivityStackUtil.count equals 1, and only 400 ms after
                                // finishing.
                                if (ActivityStackUtil.count.equals(1)) {
                                    delay(400)
                                    SessionActivityV1.start(this@InAppSdkFeedbackActivity)
                                }
                            } catch (e: Exception) {
                                LogHelper.logException("ChatWrapper", "onCliqBackPressed", e)
                            }
                        }
                    }
                    else -> {
                        finishAndRemoveTask()
                        // Passing zero for both animations removes the exit transition.
                        @Suppress("DEPRECATION")
                        overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    /**
     * Launches RTCPActivity and removes feedback from stack
     */

    fun finishAndLaunchRTCPActivity() {
        SessionActivityV1.start(this@InAppSdkFeedbackActivity)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                delay(1000)
                finishAndRemoveTask()
            } catch (e: Exception) {
                Analytics.logThrowableWithData(e, JSONObject().apply {
                    put("Screen", logTag)
                })
            }
        }
    }

    /**
     * Checks if service is running
     * @param[serviceClass] class of service to check running state
     */

    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // Compares the fully qualified class name with each running service's component class
        // name; returns false when nothing matches or no services are listed.
        for (service in manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.name == service.service.className) return true

        return false
    }

    override fun onBackPressed() {
        // Returns at once; the handling happens in the collector started from onCreate.
        backPressEvents.tryEmit(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isServiceRunning(SessionPresenterService::class.java)) {
            // An exception from the ZVP check is treated as no meeting running.
            val isZVPMeetingRunning = try {
                ZVPUtils.isZVPMeeting()
            } catch (e: Exception) {
                LogHelper.logException(logTag, "isZvpMeetingRunning", e)
                false
            }

            if (!isZVPMeetingRunning) {
                ZVPUtils.launchMeetingEntry(this)
                // Returning here skips stack registration, theme setup and back-press observation.
                finish()
                return
            }
        }
        ActivityStackUtil.register(this, ActivityStackUtil.ActivityType.FEEDBACK)
        // The WeakReference does not keep this activity from being garbage collected.
        ThemeManager.activityReference = WeakReference(this)
        observeBackPressEventAsFlow()
        val contentView = findViewById<View>(android.R.id.content)
        // The non-null assertion throws if the content view is not found.
        AppUtils.applyBottomInsets(contentView!!)
        contentView.setBackgroundColor(
            getColor(AppResources.ColorIds.backgroundColor)
        )
        window.navigationBarColor = getColor(
            AppResources.ColorIds.backgroundColor
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call made in onCreate.
        ActivityStackUtil.unregister(this, ActivityStackUtil.ActivityType.FEEDBACK)
    }
}
