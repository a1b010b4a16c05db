/*
 * Supplies the feedback library with everything it asks of the host app: colours, theme and font,
 * the signed-in user's email, an auth token, attachment and voice-message settings, and a
 * device-info JSON sent with each report. The colour and theme getters switch to the live session
 * palette from ThemeManager whenever AppUtils reports a session service running, and fall back to
 * resource colours otherwise. All attachment and audio settings come from one shared
 * FilePickerLibraryHandler. Being a singleton, it keeps one piece of state, feedbackData, which a
 * ZVP meeting should set through setFeedbackData before feedback is opened and clear afterwards,
 * because buildDeviceInfo reads it only in that case.
 */
package app.feedback2

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import com.zoho.meeting.view.JoinWebinarService
import com.zoho.vtouch.feedback.FeedbackComponent
import com.zoho.vtouch.feedback.FeedbackDismissListener
import com.zoho.vtouch.feedback.FeedbackFragment
import app.account.AccountManager2
import app.device.BuildConfig
import app.res3.FilePicker
import app.res3.VoiceMsgConfig
import app.util3.AppUtils
import app.util3.MeetingApiUtils
import app.util3.ThemeManager
import app.util3.ZVPUtils
import app.util3.getCachedText
import ui.customtext.FontProvider
import org.json.JSONObject
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection

object FeedbackListener : FeedbackComponent {

    /**
     * Returned by getAppName; it depends only on the build flag, so it is fixed for the life of
     * the process.
     */
    private val appName = if (BuildConfig.IS_GOV_BUILD) "GovMeetingAndroid" else "MeetingAndroid"

    /**
     * Meeting key and user id for a ZVP meeting, written only through setFeedbackData and
     * clearFeedbackData and read only by buildDeviceInfo; null means no ZVP meeting details are
     * added to a report.
     */
    var feedbackData: FeedbackData? = null
        private set
    /**
     * One handler instance serves attachment support, permission requests, the file picker config
     * and the audio config, so every feedback screen gets the same settings.
     */
    private val filePickerHandler = FilePickerLibraryHandler()

    override fun onShow() {
    }

    override fun onDismissed(reason: Int) {
    }

    override fun onCancel() {
    }

    override fun notifyCompletion(feedbackDismissListener: FeedbackDismissListener?) {
        // Nothing is awaited before completion: the listener is told to dismiss at once, and a
        // null listener is simply skipped.
        feedbackDismissListener?.onDismiss()
    }

    override fun getFileProviderAuthority(): String {
        // Kept identical to the authority string set in FilePickerLibraryHandler's picker and
        // voice-message configs.
        return "com.zoho.meeting.fileprovider"
    }

    override fun onProgress(progress: Int) {
    }

    override fun getUserEmail(): String {
        // An empty string, not null, is returned when no account data is available.
        return AccountManager2.getUserData()?.email ?: ""
    }

    override fun getAppName(): String? {
        return appName
    }

    override fun isFeedbackEnabled(): Boolean {
        ZVPUtils.isZVPMeeting()
        return false
    }


    override fun getLogFile(): File? {
        ZVPUtils.isZVPMeeting()
        return null
    }

    override fun isAttachmentSupported(): Boolean {
        // Follows the handler's multi-select flag, which FilePickerLibraryHandler fixes at false,
        // so this returns false.
        return filePickerHandler.isMultiSelectEnabled()
    }

    override fun onPause() {
    }

    override fun onLifecycleChanged(event: Lifecycle.Event) {
    }

    override fun isSupportEnabled(): Boolean {
        return true
    }

    override fun isFileAttachmentAllowed(): Boolean {
        return true
    }

    /**
     * The type and both text arguments are ignored, and the same generic error string is always
     * shown; posting to the main looper lets this be called from any thread.
     */
    override fun showErrorToast(type: Int, text1: String?, text2: String?) {
        val application = MyApplication.getInstance()
        val toastText = application.getString(R.string.error_while_sending_feedback)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(application, toastText, Toast.LENGTH_SHORT).show()
        }
    }

    override fun requestPermission(permission: String, permissionCode: Int) {
        // Routed to the handler, which passes it on to the FilePickerComponent default.
        filePickerHandler.requestPermission(permission, permissionCode)
    }

    override fun getHeaderColor(): Int {
        // Inside a session the header takes the session primary colour, the same one
        // getPrimaryColor and getAccentColor return there; outside it the header_color resource is
        // used.
        return if (AppUtils.isAnySessionServiceRunning()) {
            ThemeManager.sessionColors.primary.toArgb()
        } else {
            getColorValue(R.color.header_color)
        }
    }

    override fun getTitleColor(): Int {
        return if (AppUtils.isAnySessionServiceRunning()) {
            ThemeManager.sessionColors.title.toArgb()
        } else {
            getColorValue(R.color.session_title_color)
        }
    }

    override fun getCustomAuthToken(): String? {
        return null
    }

    override fun getAudioConfig(): VoiceMsgConfig? {
        // A fresh VoiceMsgConfig is built on each call.
        return filePickerHandler.buildAudioConfig()
    }

    override fun getMaxMessageLength(): Int {
        return 32
    }

    override fun onHide() {
    }

    override fun getDeviceInfo(): JSONObject? {
        return buildDeviceInfo()
    }

    /**
     * Sets up an HTTPS connection for a multipart upload and returns it not yet connected, for the
     * caller to write the body. A null, malformed or non-HTTPS url yields null: a malformed url
     * leaves serviceurl null, and casting a null or plain-HTTP connection to HttpsURLConnection
     * throws, which the catch turns into null.
     */
    override fun openMultipartConnection(
        url: String?,
        authToken: String?,
        boundry: String?
    ): HttpsURLConnection? {
        val appLabel = MyApplication.getInstance().appName
        var connection: HttpsURLConnection?
        var serviceurl: URL? = null
        try {
            serviceurl = URL(url)
        } catch (e: MalformedURLException) {
        }
        try {
            connection = serviceurl?.openConnection() as HttpsURLConnection
        } catch (e: Exception) {
            connection = null
        }
        if (connection != null) {
            connection.useCaches = false
            // Chunked streaming sends the body in pieces of up to 1024 bytes with no
            // Content-Length up front, so the total attachment size need not be known in advance.
            connection.setChunkedStreamingMode(1024)
            // doOutput has to be set before the caller asks for the output stream to write the
            // multipart body.
            connection.doOutput = true
            connection.doInput = true
            // The caller must separate the body's parts with this same boundary string.
            connection.setRequestProperty(
                "Content-Type",
                "multipart/form-data; boundary=$boundry"
            )
            connection.setRequestProperty("Authorization", "Zoho-oauthtoken $authToken")
            connection.setRequestProperty("User-Agent", getCachedText())
            connection.setRequestProperty("X-App-BuildID", getBuildId())
            connection.setRequestProperty("Accept-Encoding", "gzip")
            // Identifier built from the app label, a fixed version string and a suffix added only
            // during ZVP meetings.
            connection.setRequestProperty(
                "ZohoNativeAppFeedbackIdentifier",
                "$appLabel - 2.11.10 - Android - Meeting feedback " + (if (ZVPUtils.isZVPMeeting()) "- ZVP" else "")
            )
        }
        return connection
    }

    override fun getFilePickerConfig(): FilePicker.Config {
        return filePickerHandler.buildFilePickerConfig()
    }

    override fun getDialogStyle(): Int {
        return R.style.FeedbackDialog
    }

    override fun getThemeId(): Int {
        // Inside a session the session-specific overlay is used, so the dialog matches the session
        // colours returned by the colour getters.
        return if (AppUtils.isAnySessionServiceRunning()) {
            R.style.ThemeOverlay_Session_Feedback
        } else {
            R.style.ThemeOverlay_Feedback
        }
    }

    override fun getAppVersion(): String {
        return MeetingApiUtils.getSessionUrl()
    }

    /**
     * Value sent in the X-App-BuildID header of every upload connection.
     */
    fun getBuildId(): String {
        return "922132"
    }

    override fun getTypeface(): Typeface? {
        val applicationContext = MyApplication.getInstance().applicationContext
        return FontProvider.getTypeface(applicationContext, FontProvider.DEFAULT_FONT)
    }

    override fun getSecondaryColor(): Int {
        // Secondary and text colours read the same source in both branches, so the two getters
        // always return the same value.
        return if (AppUtils.isAnySessionServiceRunning()) {
            ThemeManager.sessionColors.text.toArgb()
        } else {
            getColorValue(R.color.session_text_color)
        }
    }

    override fun getTextColor(): Int {
        return if (AppUtils.isAnySessionServiceRunning()) {
            ThemeManager.sessionColors.text.toArgb()
        } else {
            getColorValue(R.color.session_text_color)
        }
    }

    override fun getPrimaryColor(): Int {
        return if (AppUtils.isAnySessionServiceRunning()) {
            ThemeManager.sessionColors.primary.toArgb()
        } else {
            getColorValue(R.color.primary_color)
        }
    }

    override fun getAccentColor(): Int {
        // Accent and primary return the same colour in both branches.
        return if (AppUtils.isAnySessionServiceRunning()) {
            ThemeManager.sessionColors.primary.toArgb()
        } else {
            getColorValue(R.color.primary_color)
        }
    }

    /**
     * Asks the account manager for a token and hands its string form to submitCallback; a null
     * callback drops the token.
     */
    override fun fetchAuthToken(submitCallback: FeedbackFragment.SubmitCallback?) {
        AccountManager2.fetchToken(object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) {
                val token = iamToken.token.toString()
                submitCallback?.onTokenReceived(token)
            }

            // On failure only a toast is shown; submitCallback is never told, and the start of
            // the fetch does nothing.
            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                val app = MyApplication.getInstance()
                val text = app.getString(R.string.error_while_sending_feedback)
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
            }

            override fun onTokenFetchInitiated() {
            }
        })
    }

    private fun getColorValue(colorResId: Int): Int {
        return ContextCompat.getColor(MyApplication.getInstance().applicationContext, colorResId)
    }

    /**
     * Builds the extra JSON sent with a report. Client time details are always added first;
     * meeting details are added only while a meeting is in progress, taken from the first source
     * that applies: the presenter session's data, the ZVP feedbackData, or MeetingApiUtils'
     * current meeting data.
     */
    fun buildDeviceInfo(): JSONObject {
        val context = MyApplication.getInstance()
        val deviceDetail = JSONObject()
        try {
            val instant = Calendar.getInstance()
            // Local time in the default locale: a 12-hour clock with an AM/PM marker, then the
            // full weekday name, then day, abbreviated month and four-digit year.
            val formattedDateTime = SimpleDateFormat("hh:mm a, EEEE, dd-MMM-yyyy", Locale.getDefault()).format(instant.time)
            // With daylight passed as false this is the long standard-time name of the zone, even
            // while daylight saving is in effect.
            val timeZoneId = instant.timeZone.getDisplayName(false, TimeZone.LONG)
            val clientTime = JSONObject()
            clientTime.put(context.getString(R.string.key_for_client_time), formattedDateTime)
            clientTime.put(context.getString(R.string.key_for_client_timezone), timeZoneId)
            deviceDetail.put(context.getString(R.string.key_for_client_time_details), clientTime)
            val appUtils = AppUtils
            if (appUtils.isMeetingInProgress()) {
                // The presenter check runs first, so a presenter is always reported as a Meeting,
                // with the key from ThemeManager's session data.
                if (appUtils.isServiceRunning(SessionPresenterService::class.java)) {
                    val sessionData = ThemeManager.getSessionData()
                    val sessionDataJson = JSONObject()
                    val key = context.getString(R.string.key_for_meeting_type)
                    sessionDataJson.put(key, "Meeting")
                    sessionDataJson.put(context.getString(R.string.key_for_meeting_key), sessionData.meetingKey)
                    // The client id key is left out when params or clientid is null.
                    sessionData.params?.clientid?.let {
                        sessionDataJson.put(context.getString(R.string.key_for_client_id), it)
                    }
                    deviceDetail.put(context.getString(R.string.key_for_meeting_details), sessionDataJson)
                } else {
                    if (ZVPUtils.isZVPMeeting()) {
                        // With no feedbackData set, a ZVP meeting adds no meeting details at all.
                        feedbackData?.let {
                            val meetingKey: String = it.meetingKey
                            val meetingUserId: String = it.userId
                            val appSessionDetails = JSONObject()
                            appSessionDetails.put(context.getString(R.string.key_for_meeting_type), "ZVP Meeting")
                            appSessionDetails.put(context.getString(R.string.key_for_meeting_key), meetingKey)
                            appSessionDetails.put(context.getString(R.string.key_for_client_id), meetingUserId)
                            deviceDetail.put(context.getString(R.string.key_for_meeting_details), appSessionDetails)
                        }
                    } else {
                        // Null meeting data likewise leaves meeting details out; otherwise a
                        // running JoinWebinarService marks the type as Webinar instead of Meeting.
                        val appSessionData = MeetingApiUtils.meetingDataOrNull
                        appSessionData?.let {
                            val appSessionDetails = JSONObject()
                            if (appUtils.isServiceRunning(JoinWebinarService::class.java)) appSessionDetails.put(context.getString(R.string.key_for_meeting_type), "Webinar") else appSessionDetails.put(context.getString(R.string.key_for_meeting_type), "Meeting")
                            appSessionDetails.put(context.getString(R.string.key_for_meeting_key), appSessionData.meetingKey)

                            appSessionData.params?.clientid?.let {
                                appSessionDetails.put(context.getString(R.string.key_for_client_id), it)
                            }
                            deviceDetail.put(context.getString(R.string.key_for_meeting_details), appSessionDetails)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Catching Throwable means a failed lookup never stops the report; anything already
            // put into deviceDetail is still returned.
            throwable.printStackTrace()
            ZennonixNonFatals.recordThrowable(throwable)
        }

        return deviceDetail
    }

    fun clearFeedbackData() {
        // Call this when the ZVP meeting ends, so a later report does not carry its key and user
        // id.
        feedbackData = null
    }

    fun setFeedbackData(meetingKey: String, userId: String) {
        // Replaces any earlier value; both fields are non-null strings.
        this.feedbackData = FeedbackData(meetingKey, userId)
    }
}
