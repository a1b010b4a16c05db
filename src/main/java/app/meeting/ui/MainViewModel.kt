/*
 * Backs the join-by-key credential screen and the meeting-launch callbacks of the main screen.
 * showCredentialDialog fills the screen's two-way fields and LiveData. joinFromCredentialScreen
 * reads them and checks the key, then the password, then the knock through MeetingApi in
 * viewModelScope, and joinWithKey hands the name and camera state to the SDK and joins. The nested
 * ScheduleCallback implements MeetingHost: its host, guest, link and join-screen entries pass
 * through captcha, sign-in, permission and user checks in AppUtils, then reach either the
 * scheduled-meeting starter or a ZVP start, and a ZVP start that reports itself disabled falls
 * back to the scheduled start. Two shared BooleanRef flags, written by the permission flow and
 * read at start time, carry state between those steps.
 */
package app.meeting.ui

import app.account.AccountManager2
import app.meeting.schedule.AnalyticsEvent
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import com.zoho.meeting.view.JoinWebinarService
import app.meeting.dialog.StyledAlertBuilder
import app.session.model.FeatureAvailability
import session.view.MeetingFlow
import app.meeting.MeetingHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network3.TokenCallback
import app.network3.UserInfo
import app.network3.AuthToken
import org.json.JSONObject
import sharedpreference.PreferenceStore
import meeting.result.MeetingError2
import app.util3.Analytics
import app.util3.EventLogger
import com.zoho.meeting.AppResources
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.MeetingApiUtils
import utils.MeetingStarter
import app.util3.SdkAuthenticator
import app.util3.ZVPUtils
import app.util3.getCachedText
import app.util3.joinZvpSession
import app.events.handlers.MeetingHandlerImpl
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.meeting.BottomViewHandler
import app.meeting.request.MeetingState
import app.network3.Result2
import app.util3.SdkHostProvider
import kotlinx.coroutines.flow.first
import meeting.util2.MeetingApi

/**
 * Every Context this ViewModel uses itself is the application instance, and its coroutines run in
 * viewModelScope, so its own work is tied to the ViewModel's lifetime rather than to a screen.
 */
class MainViewModel : ViewModel() {

    /**
     * Reset to 0 by validateAndSetKey each time a join-screen key opens the credential screen; the
     * preference openMeeting writes under the key "destination" is separate from this field.
     */
    var destination: Int = 0

    // The credential screen's inputs (JoinMeetingBinding: the key, the name, the password, the captcha typed).
    @JvmField val meetingKeyInput = ObservableField("")
    @JvmField val meetingKeyDisplay = ObservableField("")
    @JvmField val usernameInput = ObservableField("")
    @JvmField val passwordInput = ObservableField("")
    @JvmField val captchaInput = ObservableField("")

    /** Set while the credential screen's check or knock runs: another tap on its join waits for it. */
    @JvmField var isPendingJoin = false

    /** The credential screen is shown while true. */
    val credentialScreen = MutableLiveData(false)

    /** The credential screen's error: a string id on its password field (first true) or its key field; null: none. */
    val credentialError = MutableLiveData<Pair<Boolean, Int>?>()

    /** The credential screen's progress text (a string id) while its check or knock runs; null: none. */
    val credentialProgress = MutableLiveData<Int?>()

    /**
     * Returns the application singleton rather than an Activity, so toasts, SDK calls and account
     * lookups made from this ViewModel do not hold a reference to a screen.
     */
    fun getContext(): Application {
        return MyApplication.INSTANCE
    }

    /**
     * Takes a nullable dialog so the ZVP start paths can pass their loader without a check of
     * their own; a null dialog is skipped.
     */
    fun cancelLoaderSafely(meetingLoader: AlertDialog?) {
        meetingLoader?.cancel()
    }

    /**
     * Opens the credential screen on the meeting key id with its password passCode (empty: typed there), the name
     * the signed-in user's.
     */
    fun showCredentialDialog(id: String, passCode: String) {
        // The key and password are overwritten on every opening, so an empty passCode clears any
        // password left from an earlier opening.
        meetingKeyInput.set(id)
        passwordInput.set(passCode)
        // A name typed earlier is kept; only an empty or null name is filled from the signed-in
        // user, and with no current user it becomes the empty string.
        if (usernameInput.get().isNullOrEmpty()) {
            usernameInput.set(IAMOAuth2SDK.getInstance(getContext()).getCurrentUser()?.displayName.orEmpty())
        }
        // Clears any error left from the last attempt before the screen shows, so a new key does
        // not open under a stale message.
        credentialError.value = null
        credentialScreen.value = true
    }

    fun closeCredentialScreen() {
        credentialScreen.value = false
    }

    /**
     * Layout click handler: the View parameter only matches the binding's listener signature, and
     * the screen closes the same way as closeCredentialScreen.
     */
    fun onCloseClick(view: View) {
        closeCredentialScreen()
    }

    /**
     * The credential screen's join: the typed key is checked on the meeting server (MeetingApi.checkKey); a meeting
     * with a password goes on once the password is typed and the server takes it (verifyPassword), a locked one once
     * its host lets the knock in (knockMeeting); then joinWithKey joins it under the typed name. A refusal shows on
     * the field it concerns.
     */
    fun joinFromCredentialScreen() {
        // Trimmed before the numeric test and before every request, so " 123 " is checked and sent
        // as "123".
        val key = meetingKeyInput.get().orEmpty().trim()
        // Returns at once while an earlier check or knock runs, so a second tap starts no parallel
        // request; the flag is cleared only inside the coroutine below.
        if (isPendingJoin) return
        // A key that AppUtils.isNumeric refuses is reported on the key field (first value false)
        // with no network request and no progress text.
        if (!AppUtils.isNumeric(key)) {
            credentialError.value = false to com.zoho.meeting.R.string.invalid_meeting_key
            return
        }
        // Set before the launch, on the calling thread, so a tap arriving before the coroutine
        // starts already sees the flag.
        isPendingJoin = true
        credentialError.value = null
        credentialProgress.value = com.zoho.meeting.R.string.join_checking
        val name = usernameInput.get().orEmpty().trim()
        // A new MeetingApi is built for every tap, on a data manager created over the application
        // context.
        val api = MeetingApi(BottomViewHandler.createDataManager(SdkHostProvider(getContext()), getContext()))
        viewModelScope.launch {
            val error = checkCredentials(api, key, name)
            // Cleared before the result is acted on, so the join can be tapped again whether the
            // check passed or was refused.
            isPendingJoin = false
            credentialProgress.value = null
            // An error pair goes straight to the field it names; null means every check passed.
            // The camera choice mirrors the SDK's current videoOnJoin: true gives isCameraOff
            // false, and joinWithKey writes videoOnJoin back as true, leaving the setting
            // unchanged.
            if (error != null) credentialError.value = error
            else joinWithKey(key, name, !MeetingHandlerImpl.handler.getSdk().getVideoSettings().videoOnJoin)
        }
    }

    /** The key, then the password and the knock the meeting asks for; the error to show, or null to join. */
    private suspend fun checkCredentials(api: MeetingApi, key: String, name: String): Pair<Boolean, Int>? {
        // Only the first emission of checkKey is read; any non-Success result, or a Success
        // without a session, is reported as an invalid key on the key field.
        val details = (api.checkKey(key, false).first() as? Result2.Success)?.response?.session
            ?: return false to com.zoho.meeting.R.string.invalid_meeting_key
        // The password comes before the knock, so a locked meeting is knocked on only once its
        // password, if it has one, has been accepted.
        if (details.isPwdProtectEnabled) {
            val password = passwordInput.get().orEmpty()
            // An empty password is refused locally on the password field, without a request.
            if (password.isEmpty()) return true to com.zoho.meeting.R.string.join_password_needed
            // The first emission of verifyPassword decides: Success with recording false is a
            // wrong password on the password field; any other result type is a generic error on
            // the key field.
            when (val checked = api.verifyPassword(key, password, false).first()) {
                // StatusRequest: recording is the password's isPwdValidated (MeetingsNetworkApi).
                is Result2.Success -> if (!checked.response.recording) return true to com.zoho.meeting.R.string.join_password_wrong
                else -> return false to com.zoho.meeting.R.string.common_error_occurred
            }
        }
        // For a locked meeting the progress text switches to the knock wait for as long as the
        // knock request runs.
        if (details.isLocked) {
            credentialProgress.value = com.zoho.meeting.R.string.join_knock_waiting
            var state: MeetingState? = null
            // collect suspends until the knock flow completes and keeps only the last emission's
            // status; a non-Success emission resets it to null, which counts as refused.
            api.knockMeeting(key, details.zsoid.toString(), name).collect { state = (it as? Result2.Success)?.response?.knockStatus }
            // Only AcceptState or UnlockedState lets the join go on; any other status, or none at
            // all, shows the refusal on the key field.
            if (state != MeetingState.AcceptState && state != MeetingState.UnlockedState) {
                return false to com.zoho.meeting.R.string.join_knock_refused
            }
        }
        // Reached only when the key is valid, the password (if required) is accepted and the knock
        // (if locked) is admitted.
        return null
    }

    /**
     * Logout listener that reacts only to failure; it keeps the activity to reach its UI thread
     * and the ViewModel for the application context.
     */
    class LogoutFailureListener(
        private val activity: AppCompatActivity,
        private val viewModel: MainViewModel
    ) : IAMOAuth2SDK.OnLogoutListener {

        // Called when the logout fails
        override fun onLogoutFailed() {
            // The toast is posted through the activity's UI thread, so it shows on the main thread
            // whichever thread reports the failure.
            activity.runOnUiThread { showLogoutToast(viewModel) }
        }

        /**
         * A successful logout needs nothing from this listener.
         */
        override fun onLogoutSuccess() {
        }

        companion object {
            /**
             * Shows the same toast as a failed logout callback, for callers that hold no listener
             * instance.
             */
            fun showLogoutError(viewModel: MainViewModel) {
                showLogoutToast(viewModel)
            }

            fun showLogoutToast(viewModel: MainViewModel) {
                // Uses the application context, so the toast does not depend on the activity still
                // being shown.
                Toast.makeText(viewModel.getContext(), "Logout failed", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * MeetingHost implementation. startedFlag and joinedFlag are shared holders: updateFlags
     * writes them from the permission flow, startMeetingLink passes on their current values, and
     * startScheduledMeeting passes them negated to the starter. The first entry of
     * permissionsHolder is the permission that startMeetingLink requires before it does anything.
     */
    class ScheduleCallback(
        private val startedFlag: Ref.BooleanRef,
        private val joinedFlag: Ref.BooleanRef,
        private val viewModel: MainViewModel,
        private val permissionsHolder: Ref.ObjectRef<Array<String>>
    ) : MeetingHost {

        /**
         * The sign-in, token, header, URL-signing and user-info queries below all delegate to
         * AccountManager2 or SdkAuthenticator, using the application instance.
         */
        override fun isSignedIn(): Boolean {
            return AccountManager2.isUserSignedIn()
        }

        override suspend fun getAuthToken(url: String?): AuthToken? {
            return SdkAuthenticator.getAuthToken(MyApplication.INSTANCE)
        }

        override fun getApplicationContext(): MyApplication {
            return MyApplication.INSTANCE
        }

        override fun getAppName(): String {
            return AppUtils.getAppName()
        }

        override fun getUserInfo(): UserInfo? {
            return SdkAuthenticator.getUserInfo(MyApplication.INSTANCE)
        }

        override fun getHeaders(headerType: String): Map<String, String>? {
            return SdkAuthenticator.getHeaders(MyApplication.INSTANCE, headerType)
        }

        override fun getSignedUrl(url: String): String {
            return SdkAuthenticator.getSignedUrl(MyApplication.INSTANCE, url)
        }

        /**
         * Returns the user agent text cached by getCachedText.
         */
        override fun getCachedUserAgent(): String {
            return getCachedText()
        }

        /**
         * deviceId is read as a JSON object; text that does not parse, such as plain "abc", leaves
         * userObj null, and the throwable is then recorded without user data.
         */
        override fun recordException(throwable: Throwable, deviceId: String?) {
            var userObj: JSONObject? = null
            if (deviceId != null) {
                try {
                    userObj = JSONObject(deviceId)
                } catch (ignored: Exception) {
                }
            }
            Analytics.recordError(throwable, userObj)
        }

        /**
         * Analytics events and token fetches are forwarded unchanged to EventLogger and
         * SdkAuthenticator.
         */
        override fun addZennonixEvent(event: AnalyticsEvent, status: String?, message: String?, properties: JSONObject?) {
            EventLogger.logEvent(event, status, message, properties)
        }

        override suspend fun fetchToken(messageType: String?, viewCode: TokenCallback) {
            SdkAuthenticator.fetchToken(messageType, viewCode)
        }

        override fun startMeetingHost(
            context: Activity,
            mMeetingKey: String,
            duration: String?,
            name: String?,
            mMeetingTitle: String,
            e2ee: Boolean
        ) {
            // Goes to joinMeetingNoForce with its e2ee default of false; that method logs the
            // feature use and runs the user check before startWmsFlow.
            joinMeetingNoForce(context, mMeetingKey, duration, name, mMeetingTitle)
        }

        override fun startMeetingGuest(
            context: Activity,
            mMeetingKey: String,
            duration: String?,
            name: String?,
            mMeetingTitle: String,
            e2ee: Boolean
        ) {
            // Rejoin shortcut: when the key equals the stored "meetingkey" and a webinar or
            // presenter service, or a ZVP meeting, is running, the running session is brought
            // forward instead of a second join starting.
            if (mMeetingKey == PreferenceStore.getString("meetingkey")) {
                if (AppUtils.isServiceRunning(JoinWebinarService::class.java)
                    || AppUtils.isServiceRunning(SessionPresenterService::class.java)
                    || ZVPUtils.isZVPMeeting()
                ) {
                    AppUtils.openSessionActivity(context)
                    return
                }
            }

            // Both branches end at openMeeting. With the paid-and-trial flag unset, the sign-in
            // dialog comes first and then the captcha through startMeetingWithPaidCheck; with the
            // flag set, only the captcha runs.
            if (!PreferenceStore.getBoolean2("is_meeting_paid_and_trial_user", false)) {
                AppUtils.showSignInDialog(context) {
                    startMeetingWithPaidCheck(context, this, mMeetingKey, duration, name, mMeetingTitle, e2ee)
                }
            } else {
                AppUtils.showCaptchaFlow(context) {
                    joinMeetingFlagRelay(this, context, mMeetingKey, duration, name, mMeetingTitle, e2ee)
                }
            }
        }

        override fun startMeetingLink(
            context: Activity,
            mMeetingKey: String,
            duration: String?,
            name: String?,
            mMeetingTitle: String,
            flag: Boolean
        ) {
            // Requires permissionsHolder to hold at least one entry, since element[0] is read; if
            // that first permission is not granted, the link start stops silently.
            if (ContextCompat.checkSelfPermission(context, permissionsHolder.element[0]) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // The flag values are read at this moment, so later writes by updateFlags do not reach
            // this call; the callback joins through joinMeetingNoForce.
            AppUtils.startMeetingLink(
                startedFlag.element,
                joinedFlag.element,
                context,
                flag,
            ) {
                joinMeetingDirectRelay(this, context, mMeetingKey, duration, name, mMeetingTitle)
            }
        }

        override fun openJoinScreen(context: Activity, key: String, pwd: String) {
            // Runs the same live-meeting test as isMeetingLive inline; when it holds, the session
            // screen opens and no captcha runs.
            if (key == PreferenceStore.getString("meetingkey")) {
                if (AppUtils.isServiceRunning(JoinWebinarService::class.java)
                    || AppUtils.isServiceRunning(SessionPresenterService::class.java)
                    || ZVPUtils.isZVPMeeting()
                ) {
                    AppUtils.openSessionActivity(context)
                    return
                }
            }
            AppUtils.showCaptchaFlow(context) {
                // pwd is passed as the meeting key. Nothing happens unless id is non-empty; an
                // empty pwd is typed on the credential screen.
                validateAndEnter(key, pwd, viewModel)
            }
        }

        /**
         * Uses the same numeric test as the credential screen, so a key that passes here also
         * passes the first check in joinFromCredentialScreen.
         */
        override fun isValidMeetingId(meetingKey: String): Boolean {
            return AppUtils.isNumeric(meetingKey)
        }

        /** Live here: the stored meeting while one of the session services or a ZVP meeting runs (the rejoin shortcut's test). */
        override fun isMeetingLive(meetingKey: String): Boolean =
            meetingKey == PreferenceStore.getString("meetingkey") && (AppUtils.isServiceRunning(JoinWebinarService::class.java)
                || AppUtils.isServiceRunning(SessionPresenterService::class.java) || ZVPUtils.isZVPMeeting())

        /** The stored recurring-meeting flag (MeetingPrefs.isRecurringMeeting); unset is false. */
        override fun isRecurringEditEnabled(): Boolean =
            PreferenceStore.getBoolean2(app.util3.MeetingPrefs.isRecurringMeeting, false)

        /** Opens the calendar's new event, titled by the meeting's topic, its join link and key as the description. */
        override fun addToCalendar(context: Activity, mMeetingKey: String, joinLink: String?, type: String?, mMeetingTitle: String, isVideo: Boolean) {
            // ACTION_INSERT on the events URI opens a calendar editor prefilled by the extras, and
            // startActivity throws if no activity handles it. The description is trimmed, so with
            // no join link and key 123 it is just "123".
            context.startActivity(
                android.content.Intent(android.content.Intent.ACTION_INSERT, android.provider.CalendarContract.Events.CONTENT_URI)
                    .putExtra(android.provider.CalendarContract.Events.TITLE, mMeetingTitle)
                    .putExtra(android.provider.CalendarContract.Events.DESCRIPTION, "${joinLink.orEmpty()}\n$mMeetingKey".trim())
            )
        }

        override fun handlePermissionResult(
            permissions: Array<String>,
            grantResults: IntArray,
            context: Activity,
            mMeetingKey: String,
            duration: String?,
            name: String?,
            mMeetingTitle: String,
            e2ee: Boolean
        ) {
            // Hands the raw permission results to AppUtils.requestPermissions. A denial goes to
            // the user check with an empty action; a grant goes on to the notification step and
            // then to joinMeetingNoForce.
            AppUtils.requestPermissions(
                context,
                permissions,
                grantResults,
                onDenied = { handlePermissionDeniedRelay(permissions, context) },
                onGranted = {
                    startJoinAfterPermissionsRelay(
                        permissions,
                        context,
                        this,
                        mMeetingKey,
                        duration,
                        name,
                        mMeetingTitle,
                    )
                },
            )
        }

        // Checks the user, then starts the meeting through the WMS flow
        private fun joinMeetingNoForce(
            context: Activity,
            meetingId: String,
            duration: String?,
            name: String?,
            password: String,
            e2ee: Boolean = false
        ) {
            // The feature use is logged before the user check, so it is counted even when the
            // check stops the start.
            Analytics.logFeatureUsage("useWms")
            // The user check's result (feature, canProceed and any dialog it showed) goes
            // unchanged to startWmsFlow, together with e2ee.
            AppUtils.checkUserAndStart(context, 3) { feature, canProceed, dialog ->
                startWmsFlowRelay(e2ee, this, context, meetingId, duration, name, password, feature, canProceed, dialog)
            }
        }

        fun openMeeting(
            context: Activity,
            mMeetingKey: String,
            chipIndex: String?,
            name: String?,
            mMeetingTitle: String,
            e2ee: Boolean
        ) {
            // Records destination 3 in PreferenceStore before the user check; joinScheduledOrStart
            // then decides whether meeting details are fetched first.
            PreferenceStore.putInt("destination", 3)
            AppUtils.checkUserAndStart(context, 3) { feature, canProceed, dialog ->
                joinScheduledRelay(context, mMeetingKey, this, chipIndex, name, mMeetingTitle, e2ee, feature, canProceed, dialog)
            }
        }

        private fun joinMeetingInternal(
            contextE2ee: Boolean,
            context: Activity,
            meetingId: String,
            duration: String?,
            name: String?,
            password: String,
            e2ee: Boolean
        ) {
            // When contextE2ee is true, the call goes back through joinMeetingNoForce with e2ee
            // true, so startWmsFlow tries ZVP whatever canProceed is. When it is false, the
            // permission flow runs: its first callback stores the started and joined flags, and
            // its second joins with e2ee false.
            if (contextE2ee) {
                joinMeetingNoForce(context, meetingId, duration, name, password, true)
            } else {
                AppUtils.showPermissionFlow(
                    e2ee,
                    context,
                    { flag, flag2 -> updateFlagsRelay(joinedFlag, startedFlag, flag, flag2) },
                    { ignorePermissionResultRelay(this, context, meetingId, duration, name, password, null) },
                )
            }
        }

        private fun startScheduledMeeting(
            context: Activity,
            mid: String,
            duration: String?,
            name: String?,
            mail: String,
            feature: FeatureAvailability
        ) {
            // With no user data the id is the empty string rather than null.
            val userId = AccountManager2.getUserData()?.zuid ?: ""
            // The starter gets the inverse of each shared flag: startedFlag true is passed as
            // false.
            MeetingStarter.startMeeting(
                context,
                userId,
                MeetingFlow.START_SCHEDULED_MEETING,
                !startedFlag.element,
                !joinedFlag.element,
                mail,
                mid,
                name,
                duration = duration,
                feature = feature,
            )
        }

        private fun startZvpFromScheduled(
            context: Activity,
            mid: String,
            duration: String?,
            name: String?,
            feature: FeatureAvailability,
            dialog: AlertDialog?,
            then: () -> Unit
        ) {
            // The user check's dialog doubles as the loader; a new loader is shown only when there
            // is none.
            val loader = dialog ?: AppUtils.showLoader(context)
            val userId = AccountManager2.getUserData()?.zuid ?: ""
            // Success dismisses the loader. An error goes to launchStartZvp, where a disabled ZVP
            // runs then, the scheduled start.
            ZVPUtils.startZvpMeeting(
                mid,
                name,
                context,
                duration,
                userId,
                { dismissLoadingRelay(viewModel, loader) },
                { error -> launchStartZvpRelay(viewModel, loader, then, context, error) },
                feature,
            )
        }

        companion object {
            private fun validateAndSetKey(meetingId: String, meetingKey: String, viewModel: MainViewModel) {
                // An empty meeting id does nothing: the credential screen stays closed and
                // destination keeps its value.
                if (meetingId.isNotEmpty()) {
                    viewModel.destination = 0
                    viewModel.showCredentialDialog(meetingId, meetingKey)
                }
            }

            private fun validateAndEnter(id: String, meetingKey: String, viewModel: MainViewModel) {
                validateAndSetKey(id, meetingKey, viewModel)
            }

            private fun ignorePermissionResult(granted: Boolean?) {
            }

            private fun startJoinAfterPermissions(
                permissions: Array<String>,
                context: Activity,
                meetingHost: ScheduleCallback,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String
            ) {
                // From API 33 (TIRAMISU), where notifications need their own runtime permission,
                // the notification step runs first, with forceHideAlert set when the request held
                // a single permission. Below API 33 the join starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AppUtils.requestNotificationFlow(
                        forceHideAlert = permissions.size == 1,
                        compatActivity = context,
                        canRequest = true,
                    ) { granted ->
                        joinMeetingAndEmp(meetingHost, context, meetingId, duration, name, password, granted)
                    }
                } else {
                    meetingHost.joinMeetingNoForce(context, meetingId, duration, name, password)
                }
            }

            private fun joinMeetingAndEmp(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                granted: Boolean?
            ) {
                // Joins whatever granted holds, so the answer to the notification request does not
                // change the outcome.
                meetingHost.joinMeetingNoForce(context, meetingId, duration, name, password)
            }

            private fun handlePermissionDenied(permissions: Array<String>, context: Activity) {
                // A refusal runs the user check with an empty action and passes whether the
                // request held only one permission.
                AppUtils.checkUserOrRun(permissions.size == 1, context) { }
            }

            private fun joinMeetingOnPermission(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String
            ) {
                meetingHost.joinMeetingNoForce(context, meetingId, duration, name, password)
            }

            private fun ignorePermissionResultRelay(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                granted: Boolean?
            ) {
                // Relays the permission flow's second callback to joinMeetingAndEmp, which joins
                // regardless of granted.
                joinMeetingAndEmp(meetingHost, context, meetingId, duration, name, password, granted)
            }

            private fun joinMeetingNow(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean
            ) {
                // joinMeetingNow, joinMeetingSetFlag, joinMeetingLater and joinMeetingFlagRelay
                // all call openMeeting with their arguments unchanged.
                meetingHost.openMeeting(context, meetingId, duration, name, password, e2ee)
            }

            private fun joinMeetingSetFlag(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean
            ) {
                meetingHost.openMeeting(context, meetingId, duration, name, password, e2ee)
            }

            private fun joinMeetingDirect(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String
            ) {
                // Reached from startMeetingLink's callback through joinMeetingDirectRelay; e2ee
                // stays at its default of false.
                meetingHost.joinMeetingNoForce(context, meetingId, duration, name, password)
            }

            private fun joinMeetingLater(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean
            ) {
                meetingHost.openMeeting(context, meetingId, duration, name, password, e2ee)
            }

            // Starts the meeting directly, or through ZVP when allowed or requested
            private fun startWmsFlow(
                e2ee: Boolean,
                meetingHost: ScheduleCallback,
                context: Activity,
                mid: String,
                duration: String?,
                name: String?,
                mail: String,
                feature: FeatureAvailability?,
                canProceed: Boolean,
                dialog: AlertDialog?
            ) {
                // Without a feature result nothing starts, and the dialog is left as it is.
                if (feature == null) return
                // Only canProceed false together with e2ee false starts the scheduled meeting at
                // once. With canProceed true, or e2ee true, ZVP is tried first and the scheduled
                // start is kept as its fallback.
                if (!canProceed && !e2ee) {
                    dialog?.cancel()
                    meetingHost.startScheduledMeeting(context, mid, duration, name, mail, feature)
                } else {
                    meetingHost.startZvpFromScheduled(context, mid, duration, name, feature, dialog) {
                        startMeetingAfterCancel(meetingHost, context, mid, duration, name, mail, feature, dialog)
                    }
                }
            }

            @JvmStatic
            fun startMeetingAfterCancel(
                meetingHost: ScheduleCallback,
                context: Activity,
                mid: String,
                duration: String?,
                name: String?,
                mail: String,
                feature: FeatureAvailability,
                dialog: AlertDialog?
            ) {
                dialog?.cancel()
                meetingHost.startScheduledMeeting(context, mid, duration, name, mail, feature)
            }

            private fun dismissLoadingDialog(viewModel: MainViewModel, dialog: AlertDialog?) {
                viewModel.cancelLoaderSafely(dialog)
            }

            private fun launchStartZvp(
                viewModel: MainViewModel,
                dialog: AlertDialog?,
                then: () -> Unit,
                context: Activity,
                error: MeetingError2
            ) {
                // Dispatchers.Main keeps the loader cancel, the fallback and the alert on the main
                // thread, whatever thread reports the error.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.cancelLoaderSafely(dialog)
                    // A disabled ZVP is not shown as an error: then() runs, which is the scheduled
                    // start from startWmsFlow.
                    if (error is MeetingError2.ZvpDisabledError) {
                        then()
                    } else {
                        val builder = StyledAlertBuilder(context)
                        // An E2EE error gets the SDK's own message; every other error gets the
                        // app's generic start error.
                        if (error is MeetingError2.E2eeEnabledError) {
                            builder.setMessage(com.zoho.meeting.sdk.android.R.string.e2ee_enabled_message)
                        } else {
                            builder.setMessage(com.zoho.meeting.R.string.start_meeting_error)
                        }
                        builder.setCancelable(true)
                        // The dismiss button only closes the alert; no retry is offered.
                        builder.setNegativeButton(com.zoho.meeting.R.string.dismiss) { dialog: DialogInterface?, id: Int ->
                        }
                        builder.show()
                    }
                }
            }

            private fun launchStartZvpRelay(
                viewModel: MainViewModel,
                dialog: AlertDialog?,
                then: () -> Unit,
                context: Activity,
                error: MeetingError2
            ) {
                launchStartZvp(viewModel, dialog, then, context, error)
            }

            private fun joinMeetingFallback(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String
            ) {
                // Fallback join through joinMeetingOnPermission, which ends in joinMeetingNoForce.
                joinMeetingOnPermission(meetingHost, context, meetingId, duration, name, password)
            }

            private fun updateFlags(started: Ref.BooleanRef, joined: Ref.BooleanRef, flag1: Boolean, flag2: Boolean) {
                // Writes into the shared holders, so startMeetingLink and startScheduledMeeting
                // see the new values on their next call.
                started.element = flag1
                joined.element = flag2
            }

            private fun updateFlagsRelay(started: Ref.BooleanRef, joined: Ref.BooleanRef, flag1: Boolean, flag2: Boolean) {
                updateFlags(started, joined, flag1, flag2)
            }

            private fun startJoinWithDetails(
                meetingHost: ScheduleCallback,
                z: Boolean,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean,
                details: MeetingDetails?,
                it: String?
            ) {
                // contextE2ee is true when fetched details say zvp; otherwise it is z, the user
                // check's canProceed. For example, details null and z false runs the permission
                // flow.
                meetingHost.joinMeetingInternal(
                    context = context,
                    meetingId = meetingId,
                    duration = duration,
                    name = name,
                    password = password,
                    contextE2ee = if (details != null && details.zvp) true else z,
                    e2ee = e2ee,
                )
            }

            private fun startJoinWithDetailsRelay(
                meetingHost: ScheduleCallback,
                z: Boolean,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean,
                details: MeetingDetails?,
                it: String?
            ) {
                startJoinWithDetails(meetingHost, z, context, meetingId, duration, name, password, e2ee, details, it)
            }

            private fun startWmsFlowRelay(
                e2ee: Boolean,
                meetingHost: ScheduleCallback,
                context: Activity,
                mid: String,
                duration: String?,
                name: String?,
                mail: String,
                feature: FeatureAvailability?,
                canProceed: Boolean,
                dialog: AlertDialog?
            ) {
                // Relays such as this one forward their arguments unchanged to the function they
                // name.
                startWmsFlow(e2ee, meetingHost, context, mid, duration, name, mail, feature, canProceed, dialog)
            }

            private fun joinMeetingDirectRelay(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String
            ) {
                joinMeetingDirect(meetingHost, context, meetingId, duration, name, password)
            }

            private fun joinMeetingFlagRelay(
                meetingHost: ScheduleCallback,
                context: Activity,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean
            ) {
                meetingHost.openMeeting(context, meetingId, duration, name, password, e2ee)
            }

            private fun handlePermissionDeniedRelay(permissions: Array<String>, context: Activity) {
                handlePermissionDenied(permissions, context)
            }

            private fun startJoinAfterPermissionsRelay(
                permissions: Array<String>,
                context: Activity,
                meetingHost: ScheduleCallback,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String
            ) {
                startJoinAfterPermissions(permissions, context, meetingHost, meetingId, duration, name, password)
            }

            private fun joinScheduledRelay(
                context: Activity,
                eventId: String,
                meetingHost: ScheduleCallback,
                chipIndex: String?,
                name: String?,
                password: String,
                e2ee: Boolean,
                feature: FeatureAvailability?,
                canProceed: Boolean,
                dialog: AlertDialog?
            ) {
                joinScheduledOrStart(context, eventId, meetingHost, chipIndex, name, password, e2ee, feature, canProceed, dialog)
            }

            private fun startMeetingRelay(
                context: Activity,
                meetingHost: ScheduleCallback,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                flag: Boolean
            ) {
                // Relays the paid-check start, with its flag passed on as e2ee.
                startMeetingWithPaidCheck(context, meetingHost, meetingId, duration, name, password, flag)
            }

            private fun ignoreResultRelay(flag: Boolean?) {
                ignorePermissionResult(flag)
            }

            private fun startMeetingWithPaidCheck(
                context: Activity,
                meetingHost: ScheduleCallback,
                meetingId: String,
                duration: String?,
                name: String?,
                password: String,
                e2ee: Boolean
            ) {
                // Captcha first, then openMeeting; startMeetingGuest reaches this after the
                // sign-in dialog.
                AppUtils.showCaptchaFlow(context) {
                    joinMeetingNow(meetingHost, context, meetingId, duration, name, password, e2ee)
                }
            }

            private fun dismissLoadingRelay(viewModel: MainViewModel, dialog: AlertDialog?) {
                dismissLoadingDialog(viewModel, dialog)
            }

            private fun startMeetingAfterCancelRelay(
                meetingHost: ScheduleCallback,
                context: Activity,
                mid: String,
                duration: String?,
                name: String?,
                mail: String,
                feature: FeatureAvailability,
                dialog: AlertDialog?
            ) {
                // Same as startMeetingAfterCancel, reached through the relay.
                startMeetingAfterCancel(meetingHost, context, mid, duration, name, mail, feature, dialog)
            }

            // From the schedule screen the meeting details are fetched first to see whether ZVP is on
            private fun joinScheduledOrStart(
                context: Activity,
                mid: String,
                meetingHost: ScheduleCallback,
                duration: String?,
                name: String?,
                mail: String,
                e2ee: Boolean,
                feature: FeatureAvailability?,
                canProceed: Boolean,
                dialog: AlertDialog?
            ) {
                // Only ScheduleSessionActivity pays for a details request before joining. Other
                // callers go straight to joinMeetingInternal with canProceed alone.
                // (the SDK's schedule screen, named by its class: it is built apart from this file)
                if (context.javaClass.name == "com.zoho.meeting.sdk.android.ScheduleSessionActivity") {
                    // Only the meeting id is sent. The details may arrive null, and then
                    // startJoinWithDetails falls back to canProceed alone.
                    MeetingApiUtils.fetchMeetingDetails(
                        mid,
                        password = null,
                        isShortened = null,
                        captchaText = null,
                        captchaDigest = null,
                        meetingDetailsCallback = { details ->
                            startJoinWithDetailsRelay(meetingHost, canProceed, context, mid, duration, name, mail, e2ee, details, null)
                        },
                    )
                } else {
                    meetingHost.joinMeetingInternal(canProceed, context, mid, duration, name, mail, e2ee)
                }
            }
        }
    }

    /**
     * Joins the meeting of the typed key as username, with the credential screen's password, through the app's starter
     * (joinZvpSession): the SDK takes the name to show and the camera's state at join (off when isCameraOff) first.
     * Once joined the credential screen closes; a refused join is shown.
     */
    fun joinWithKey(meetingKey: String, username: String, isCameraOff: Boolean) {
        // The name and the camera setting are written to the SDK before the join coroutine starts,
        // so the join uses them.
        val sdk = MeetingHandlerImpl.handler.getSdk()
        sdk.setDisplayName(username)
        // copy changes videoOnJoin only and keeps every other video setting.
        sdk.setVideoSettings(sdk.getVideoSettings().copy(videoOnJoin = !isCameraOff))
        viewModelScope.launch {
            // The password is read when the coroutine runs. The success callback closes the
            // credential screen, and the failure callback shows a generic error toast.
            joinZvpSession(getContext(), IAMOAuth2SDK.getInstance(getContext()), meetingKey, "", passwordInput.get(), viewModelScope, { closeCredentialScreen() }) {
                Toast.makeText(getContext(), com.zoho.meeting.R.string.common_error_occurred, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun loadImage(scaledText: String, cachedText: String, textVariant: String, qrImage: ImageView) {
        // Tied to viewModelScope, which is cancelled when the ViewModel is cleared; the profile
        // placeholder drawable is passed along with the image view.
        viewModelScope.launch {
            AppUtils.loadProfileImage(scaledText, cachedText, textVariant, qrImage, AppResources.DrawableIds.profilePlaceholder)
        }
    }
}
