package com.zoho.meeting.sdk.android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.zoho.meeting.sdk.android.R
import app.meeting.components.defaultTopBarColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listeners.DataManagerFactory
import app.meeting.ErrorReporter
import app.meeting.api.MeetingUrls
import ixvatra.MeetingUrlProvider
import app.session.model.ReportField
import app.session.model.ReportPage
import app.ui.report.ReportAbuseSubmitter
import app.ui.report.ReportAbuse
import app.audio2.SystemBarSideEffect
import meeting.ui.theme.MeetingTheme
import meeting.ui.theme.greenColor

/**
 * Activity responsible for displaying the Report Abuse / Feedback UI.
 *
 * Reads the report details from the launching intent and submits the
 * report through the pending [ErrorReporter] (a session's MeetingListener or the app's SdkHostProvider) on its own [CoroutineScope].
 */
class ReportAbuseActivity : ComponentActivity() {

    /**
     * SupervisorJob lets one failed submission leave the scope usable for later launches; the
     * scope is never cancelled here, so a launched submission outlives finish().
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var sessionUrl: String = ""
    private var userName: String = ""
    private var mailId: String = ""
    private var meetingKey: String = ""
    private var instanceId: String = ""
    private var initialScreen: ReportPage = ReportPage.REPORT_ABUSE_PAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        readIntentExtras()
        findViewById<android.view.View>(android.R.id.content)!!
            .setBackgroundColor(greenColor.toArgb())

        setContent {
            MeetingTheme(false) {
                ReportAbuseScreen(this@ReportAbuseActivity)
            }

        }
    }

    private fun readIntentExtras() {
        sessionUrl = intent.getStringExtra("SESSION_URL") ?: ""
        userName = intent.getStringExtra("USER_NAME") ?: ""
        mailId = intent.getStringExtra("MAIL_ID") ?: ""
        meetingKey = intent.getStringExtra("MEETING_KEY") ?: ""
        instanceId = intent.getStringExtra("INSTANCE_ID") ?: ""
        // A missing or non-ReportPage extra yields null, and the !! turns that into an exception
        // that is caught, so either case falls back to REPORT_ABUSE_PAGE.
        initialScreen = try {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("INITIAL_SCREEN") as? ReportPage)!!
        } catch (_: Exception) {
            ReportPage.REPORT_ABUSE_PAGE
        }
    }

    /**
     * Submits report abuse feedback through the pending callback's data manager.
     */
    private fun sendReportAbuseFeedback(dataMap: Map<ReportField, String>, meetingKey: String) {
        scope.launch {
            // Nothing is sent and no toast is shown when no callback was stored through start().
            pendingCallback?.let { callback ->
                ReportAbuseSubmitter.INSTANCE.submitReport(DataManagerFactory.getMeetingsDataManager(callback, this@ReportAbuseActivity), meetingKey , dataMap) { success ->
                    showResultToast(success)
                }
            }

        }
    }

    private fun showResultToast(success: Boolean) {
        if (success) {
            // The submitter's result callback may run off the main thread, so the toast is posted
            // to the UI thread.
            runOnUiThread { showSuccessToast(this) }
        } else {
            runOnUiThread { showFailureToast(this) }
        }
    }

    /**
     * Companion object holding the pending [ErrorReporter] used to submit reports.
     */
    companion object {
        /**
         * Held statically so the listener survives from start() into the new activity instance;
         * each start() call replaces the previous one.
         */
        private var pendingCallback: ErrorReporter? = null
        private fun requestMeetingInfo(meetingId: String, callback: (String?) -> Unit) {
            callback(MeetingUrlProvider.getPrivacyPolicyUrl(meetingId))
        }

        private fun showSuccessToast(activity: ReportAbuseActivity) {
            Toast.makeText(
                activity,
                activity.getString(R.string.thankyou_for_your_feedback),
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showFailureToast(activity: ReportAbuseActivity) {
            Toast.makeText(activity, activity.getString(R.string.error_sending_report), Toast.LENGTH_SHORT).show()
        }

        private fun requestMeeting(meetingId: String, callback: (String?) -> Unit) {
            requestMeetingInfo(meetingId, callback)
        }

        private fun finishActivity(activity: ReportAbuseActivity) {
            activity.finish()
        }

        private fun closeActivity(activity: ReportAbuseActivity) {
            activity.finish()
        }

        /**
         * Called when the user submits a report from the feedback or abuse screen.
         *
         * Closes the activity first and then hands the report to
         * [sendReportAbuseFeedback], which runs asynchronously on the activity's scope.
         *
         * @param dataMap Key-value pairs of the report fields the user filled in.
         * @param meetingId The current meeting ID, passed through for feedback context.
         */
        private fun onReportSubmitted(
            activity: ReportAbuseActivity,
            dataMap: Map<ReportField, String>,
            meetingId: String
        ) {
            // finish() only schedules teardown, so the instance stays usable for the submit call
            // that follows; the toast shown afterwards uses this finishing activity as its
            // context.
            closeActivity(activity)
            // The report goes to the app's report abuse URL (the meeting ID chosen on the report screen
            // is in dataMap), passed as the meetingKey argument.
            activity.sendReportAbuseFeedback(dataMap, MeetingUrls.reportAbuseUrl)
        }
        /**
         * Full-screen Composable for the report abuse UI.
         *
         * Sets the system bar colors and shows the report screen with a
         * back icon in the top bar.
         */
        @Composable
        private fun ReportAbuseScreen(activity: ReportAbuseActivity) {
            val colors  = MaterialTheme.colorScheme
            SystemBarSideEffect(colors.greenColor, colors.onPrimary)
            val topBarColors = defaultTopBarColors(
                containerColor = colors.greenColor,
                titleColor = colors.onPrimary,
                iconColor = colors.onPrimary
            )
            val secondaryPaneModifierCoordinator = Icons.AutoMirrored.Filled.ArrowBack
            // Fields are read from the activity, so they must be filled by readIntentExtras()
            // before setContent runs.
            ReportAbuse(
                name = activity.userName,
                email = activity.mailId,
                meetingIdLink = activity.meetingKey,
                instanceId = activity.instanceId,
                eventHandler = topBarColors,
                backIcon = secondaryPaneModifierCoordinator,
                page = activity.initialScreen,
                getPrivacyUrlByMeetingKey = { meetingId, callback -> requestMeeting(meetingId) { callback(it.orEmpty()) } },
                onBack = { finishActivity(activity) },
                onDone = { map, meetingId ->
                    onReportSubmitted(activity, map, meetingId)
                }
            )
        }

        /**
         * Entry point for launching the Report Abuse screen.
         *
         * Stores [callBack] as the pending callback and starts the activity
         * in a new task with the given details as extras.
         */
        fun start(context: Context,callBack: ErrorReporter, sessionUrl: String,userName:String = "",emailID :String ="", meetingKey: String = "",instanceId: String="", initialScreen: ReportPage? = null){
                    // Must be set before the activity starts, because submissions read it once the
                    // report is sent.
                    pendingCallback = callBack
                    val intent = Intent(context, ReportAbuseActivity::class.java).apply {
                        // NEW_TASK lets this be started from a non-activity context such as the
                        // application context.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("SESSION_URL", sessionUrl)
                        putExtra("USER_NAME", userName)
                        putExtra("MAIL_ID", emailID)
                        putExtra("MEETING_KEY", meetingKey)
                        putExtra("INSTANCE_ID", instanceId)
                        // A null initialScreen is stored as a null extra, which readIntentExtras()
                        // turns into REPORT_ABUSE_PAGE.
                        putExtra("INITIAL_SCREEN", initialScreen)
                    }
                    context.startActivity(intent)
        }
    }
}
