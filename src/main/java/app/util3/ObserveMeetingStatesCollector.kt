/*
 * Watches the SDK's meeting state flow and handles each state in turn. An active or initialized
 * state closes the schedule-session screen through a broadcast and hides the return-to-meeting
 * callback. An ended, removed, error or other-device state may clear the recent meeting. When that
 * state also reports its activity closed, the code enqueues a resource-release worker, resets the
 * shared state and, if no return-to-meeting session was active, restarts MainActivity in a fresh
 * task. Other states fall through untouched.
 */
package app.util3

import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.events.handlers.MeetingHandlerImpl
import com.zoho.meeting.MyApplication
import com.zoho.meeting.util.ReleaseResourceWorker
import com.zoho.meeting.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import meeting.SessionState
import meeting.isActiveOrInitialized
import meeting.isActivityClosed
import app.context.AppContextHolder

/* ---------------- Observe Meeting State Collector ---------------- */
suspend fun observeMeetingStatesCollector(scope:CoroutineScope,context: Context) {
    MeetingHandlerImpl.handler
        .getSdk()
        .getMeetingStateFlow()
        .collect { state ->
            if (!scope.isActive) return@collect
            // The return keeps an active state from reaching the end handling below.
            if (state.isActiveOrInitialized()) {
                // LocalBroadcastManager keeps the broadcast in this process, so only receivers
                // registered here for SCHEDULE_SESSION_RECEIVER get it.
                LocalBroadcastManager.getInstance(MyApplication.INSTANCE).sendBroadcast(
                    Intent("SCHEDULE_SESSION_RECEIVER").apply {
                        putExtra("CLOSE_SELF", true)
                    }
                )
                withContext(Dispatchers.IO) {
                    ReturnToMeetingUtil.notifyCallbackHidden()
                }
                return@collect
            }
            // Five states count as an end: ended for all, ended for you, error, removed, and
            // active on another device.
            val isErrorOrEnd = (state is SessionState.EndedForAll) ||
                    (state is SessionState.EndedForYou) ||
                    (state is SessionState.ErrorOccurred) ||
                    (state is SessionState.RemovedYou) ||
                    (state is SessionState.SessionActiveInAnotherDevice)
            if (isErrorOrEnd) {
                // Only removal and end-for-all drop the cached recent meeting. Ended-for-you,
                // errors and other-device sessions keep it.
                if (state is SessionState.RemovedYou || state is SessionState.EndedForAll) {
                    RecentMeetingCache.clearRecentMeeting()
                }
                // If the activity is not closed, an end state does nothing more here.
                if (state.isActivityClosed()) {
                    // WorkManager must be initialized before the release worker can be enqueued
                    if (!WorkManager.isInitialized()) {
                        WorkManager.initialize(MyApplication.INSTANCE, Configuration.Builder().build())
                    }
                    val request =
                        OneTimeWorkRequestBuilder<ReleaseResourceWorker>()
                            .build()
                    WorkManager
                        .getInstance(AppContextHolder.applicationContext)
                        .enqueue(request)
                    // The return-to-meeting state is read before resetState, which clears it.
                    val wasInActiveMeeting = ReturnToMeetingUtil.isActive()
                    resetState()
                    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity.
                    // CLEAR_TASK makes MainActivity the only activity in that task.
                    if (!wasInActiveMeeting) {
                        context.startActivity(
                            Intent(context, MainActivity::class.java).apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })
                    }
                }
            }
        }
}
