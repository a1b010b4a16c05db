/*
 * Routes a shortened-URL deep link into the meeting screen, asking first when JoinWebinarService
 * is already running. onCreate picks the route. The direct route, showWebinarDialog, passes the
 * intent's URI to the meeting activity and then shows a non-cancellable loading dialog held in the
 * dialog field. On the prompt, exit-and-join broadcasts END_SESSION_ACTION locally and takes the
 * direct route, while cancel finishes the activity. onStop dismisses the dialog and finishes, so
 * this activity does not stay in the back stack.
 */
package meeting.webinar

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsEvents
import app.meeting.dialog.StyledAlertBuilder
import app.util3.Analytics
import app.util3.AppUtils
import app.util3.MeetingConstants
import app.util3.MeetingPrefs
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.meeting.AppResources
import com.zoho.meeting.view.JoinWebinarService
import okhttp3.HttpUrl
import org.json.JSONObject
import sharedpreference.PreferenceStore

class WebinarShortenUrlDeeplinkActivity : AppCompatActivity() {
    /**
     * Assigned only in showWebinarDialog, after the URL has been handled, so readers must check
     * ::dialog.isInitialized first.
     */
    lateinit var dialog: Dialog

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content exists, so this runs before
        // super.onCreate; showWebinarDialog later hides the bar.
        window.requestFeature(Window.FEATURE_ACTION_BAR)
        super.onCreate(savedInstanceState)

        // No code in this class resets this flag.
        PreferenceStore.putBoolean(MeetingPrefs.isShortenDeeplinkActivity, true)

        // With the webinar service running, the user must confirm before the link is opened;
        // otherwise it is handled at once.
        if (AppUtils.isServiceRunning(JoinWebinarService::class.java)) {
            showWebinarPrompt()
            return
        }

        showWebinarDialog()
    }

    override fun onStop() {
        super.onStop()

        // The loading dialog is dismissed before finishing so it is not left on a closing window.
        dismissDialogIfShowing()
        this.finish()
    }

    /**
     * True exactly when the FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit is set.
     */
    private fun isLaunchedFromHistory(): Boolean = (getIntent().flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

    fun dismissDialogIfShowing() {
        // The isInitialized check avoids UninitializedPropertyAccessException when this runs from
        // showErrorAndExit during the first URL handling, before dialog is assigned.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun handleShortenUrlIntent() {
        // A null intent and a null URI both lead to the error path; only a present URI is
        // forwarded, as its string form.
        if (intent != null && intent?.data != null) {
            // The click is tracked on both branches, but the shortenUrl property is attached only
            // when a URI exists.
            Analytics.trackEvent(AnalyticsEvents.GroupInternalEvents.SHORTEN_URL_CLICKED, JSONObject().put("shortenUrl", intent?.data.toString()))
            AppUtils.openMeetingActivity(this, intent?.data.toString())
            return
        }

        Analytics.trackEvent(AnalyticsEvents.GroupInternalEvents.SHORTEN_URL_CLICKED)
        showErrorAndExit()
    }

    /**
     * Even on an invalid link the meeting activity is opened, with null in place of a URL.
     */
    fun showErrorAndExit() {
        Toast.makeText(this, getString(AppResources.StringIds.invalid_link), Toast.LENGTH_LONG).show()
        dismissDialogIfShowing()
        AppUtils.openMeetingActivity(this, null)
    }

    /**
     * Any exception while building or showing the prompt is logged, not thrown.
     */
    private fun showWebinarPrompt() {
        try {
            val activity = this

            StyledAlertBuilder(activity).apply {
                setMessage(getString(AppResources.StringIds.webinar_in_progress))
                // Not cancellable, so back presses and outside touches do not close it; only its
                // two buttons do.
                setCancelable(false)
                setPositiveButton(getString(AppResources.StringIds.exit_and_join)) { dialog, _ ->
                    onJoinOtherSessionClicked(activity, dialog)
                }
                setNegativeButton(getString(AppResources.StringIds.cancel)) { dialog, _ ->
                    onPromptCancelled(activity, dialog)
                }
            }.apply {
                // Showing a dialog on a finishing activity can fail, so in that state no prompt
                // appears.
                if (isFinishing.not()) {
                    show()
                }
            }

        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    fun showWebinarDialog() {
        // The link is dispatched first; the loading dialog below then covers this activity until
        // onStop dismisses it.
        handleShortenUrlIntent()
        actionBar?.hide()

        dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(AppResources.LayoutIds.loading_dialog)
        }

        if (!isFinishing) dialog.show()
    }

    /**
     * Its message depends on whether the webinar service is running; exit-and-join passes linkType
     * and sessionURL on to onJoinWebinarClicked.
     */
    private fun showSessionDialog(linkType: String, otherSessionJoinedLinkType: String?, shortKey: String, sessionURL: String, shortenURL: HttpUrl) {
        try {
            val isWebinarSession = AppUtils.isServiceRunning(JoinWebinarService::class.java)
            val activity = this

            AlertDialog.Builder(activity).apply {
                setMessage(getString(if (isWebinarSession) AppResources.StringIds.webinar_in_progress else AppResources.StringIds.meeting_in_progress))
                setCancelable(false)
                setPositiveButton(getString(AppResources.StringIds.exit_and_join)) { dialog, _ ->
                    onJoinWebinarClicked(activity, linkType, sessionURL, isWebinarSession, dialog)
                }
                setNegativeButton(getString(AppResources.StringIds.cancel)) { dialog, _ ->
                    onPromptDismissed(activity, dialog)
                }

            }.apply {
                if (isFinishing.not()) {
                    show()
                }
            }
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    /**
     * The sessionURL parameter receives the caller's sessionURL argument.
     */
    private fun onJoinWebinarClicked(activity: WebinarShortenUrlDeeplinkActivity, linkType: String, sessionURL: String?, isWebinarSession: Boolean, dialog: DialogInterface) {
        dialog.dismiss()

        try {
            Analytics.trackEvent("exit_and_join_another_session_selected-group_internal_events", JSONObject().apply {
                put("currentSessionType", if (isWebinarSession) "Webinar" else "Meeting")
                put("file", "WebinarShortenURLDeeplinkActivity")
            })

            // Delivered only to receivers registered with this app's LocalBroadcastManager.
            LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(Intent(MeetingConstants.ServiceActions.ServiceActionNames.END_SESSION_ACTION))

            // The service is checked again after the broadcast; only if it is still running is it
            // restarted with JOIN_WEBINAR_SERVICE_ACTION.
            val serviceIntent = if (AppUtils.isServiceRunning(JoinWebinarService::class.java)) Intent(activity, JoinWebinarService::class.java) else null
            serviceIntent?.apply {
                setAction(MeetingConstants.ServiceActions.ServiceActionNames.JOIN_WEBINAR_SERVICE_ACTION)
            }
            serviceIntent?.let { activity.startService(it) }

            // Example: linkType "MEETING_JOIN" sends no URL here. Any other type forwards
            // sessionURL, and a null one throws at !!, which the catch below logs.
            if (linkType != "MEETING_JOIN") {
                AppUtils.sendSessionUrlWithDefaults(sessionURL!!, activity)
            }
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    private fun onPromptDismissed(activity: WebinarShortenUrlDeeplinkActivity, dialog: DialogInterface) {
        dialog.dismiss()
        activity.finish()
    }

    /**
     * Ends the running session by broadcast, then opens the link through the same route used when
     * no service was running.
     */
    private fun onJoinOtherSessionClicked(activity: WebinarShortenUrlDeeplinkActivity, dialog: DialogInterface) {
        dialog.dismiss()

        try {
            Analytics.trackEvent("exit_and_join_another_session_selected-group_internal_events", JSONObject().apply {
                put("currentSessionType", "Webinar")
                put("file", "WebinarShortenURLDeeplinkActivity")
            })

            LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(Intent(MeetingConstants.ServiceActions.ServiceActionNames.END_SESSION_ACTION))
            // This creates the loading dialog for this route for the first time.
            activity.showWebinarDialog()
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    /**
     * Cancel leaves the running session alone and closes this activity without opening the link.
     */
    private fun onPromptCancelled(activity: WebinarShortenUrlDeeplinkActivity, dialog: DialogInterface) {
        dialog.dismiss()
        activity.finish()
    }
}
