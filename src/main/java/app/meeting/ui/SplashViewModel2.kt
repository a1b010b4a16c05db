/*
 * Drives a webinar join flow from the splash screen: it fetches webinar details, lets the user
 * pick audio and video choices in a dialog, and walks through audio, Bluetooth and notification
 * permission requests before launching the webinar join screen. The routing after each permission
 * step depends on whether the IAM SDK reports a signed-in user: signed-out users go through the
 * Bluetooth step, signed-in users skip it. Activity results come back through
 * handlePermissionsResult, which feeds the same routing. The camera and mic flags set in the
 * dialog, the stored Bluetooth request count and the bound activity are shared across these steps.
 * initialize must run before any method that touches the activity.
 */
package app.meeting.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import account.AccountManager
import app.analytics.AnalyticsEvents
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.SettingActivity
import com.zoho.meeting.view.activity.SplashActivity
import com.zoho.meeting.view.activity.WebinarJoinActivity
import app.util3.Analytics
import app.util3.AppUtils
import common.Constants
import app.util3.LogHelper
import utils.ScheduleRepository
import app.talk.runSafely
import app.device.BuildConfig
import app.meeting.dialog.StyledAlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import meeting.webinar.WebinarLaunchActivity
import okhttp3.HttpUrl
import sharedpreference.PreferenceStore
import sharedpreference.PreferenceUtil
import meeting.result.MeetingError
import meeting.result.MeetingError2

/**
 * Holds the bound activity, the preferences and the choices made in the join dialog, so that
 * callbacks from permission prompts, dialogs and repository calls can continue the same flow.
 */
class SplashViewModel2:BaseViewModel() {
    private val tag = SplashViewModel2::class.java.simpleName
    /**
     * Index 0 is read as the audio permission by checkAudioPermission and by the rationale check
     * in handlePermissionsResult, so callers of setPermissions need to keep that order.
     */
    private var permissions: Array<String> = arrayOf(
        "android.permission.RECORD_AUDIO",
        "android.permission.CAMERA"
    )
    /**
     * Only stored and returned through setBaseUrl and getBaseUrl; no other method here reads it.
     */
    private var baseUrl: HttpUrl? = null
    /**
     * Cleared when the user switches the camera off in the join settings dialog.
     */
    private var cameraAllowed = true

    /**
     * Cleared when the user switches the microphone off in the join settings dialog.
     */
    private var micAllowed = true
    /**
     * Set by initialize; while it is null, every read of the Bluetooth request count falls back to
     * 0.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Stores the application context.
     */
    private var context: Context? = null


    /**
     * lateinit, so calling any method that uses it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Both token callbacks required by BaseViewModel are left empty, so token results do not
     * affect this flow.
     */
    override fun onTokenFetched(token: String) {

    }

    override fun onTokenFetchFailed() {

    }

    /**
     * Must run first; it binds the activity used for dialogs, permission requests and launches,
     * and loads the shared preferences.
     */
    fun initialize(context: Context, activity: AppCompatActivity) {
        this.context = context
        this.activity = activity
        preferences = PreferenceUtil.getCommonPrefs()
    }

    /**
     * On Android 13 and later asks for the permission through [AppUtils];
     * on older versions reports it as granted.
     *
     * @param isPermissionGranted Receives the result of the permission request.
     */
    fun requestPermission(isPermissionGranted: (Boolean?) -> Unit) {
        // Runtime notification permission exists only from API 33, so older devices go straight to
        // the callback with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppUtils.requestAppPermissions(
                activity = activity,
                forNotifications = true
            ) { granted ->
                isPermissionGranted(granted)
            }
        } else {
            isPermissionGranted(true)
        }
    }

    /**
     * Fetches the webinar details and continues to the join flow.
     *
     * For webinars with zvp set, the session is only started when [Analytics.isHostUser]
     * is true or the status is "STARTED"; otherwise a toast is shown.
     */
    fun startWebinar(
        webinarDetails: MeetingDetails,
        context: AppCompatActivity
    )
    {


        // Three cases: without zvp the details are fetched and the settings dialog opens; with zvp
        // a host, or any user once the status is "STARTED", gets a session check; any other user
        // sees only a toast.
        if (!webinarDetails.zvp) {
            ScheduleRepository.getWebinarDetail(
                context,
                webinarDetails,
                {
                    showSettingsDialog(true)
                }
            )
        }
        else if (Analytics.isHostUser() || webinarDetails.status == "STARTED") {

            // The session check runs only after the details have been fetched, inside the
            // repository's callback.
            ScheduleRepository.getWebinarDetail(
                context,
                webinarDetails,
                {
                    checkAndStartWebinarSession(context, webinarDetails)
                }
            )
        } else {
            Toast.makeText(context, context.getString(R.string.MoreSettingsActivity_Label_8),Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * Decides whether the Bluetooth prompt comes before media permissions, using a stored count of
     * earlier Bluetooth requests.
     */
    private fun handleBluetoothCheck()
    {

        val preferenceValue = preferences?.getInt(Constants.PreferenceKeys.BLUETOOTH_PERMISSION_REQUEST_COUNT, 0) ?: 0
        // Example: a count of 1 still allows a prompt on API 31 or later, while a count of 2 or
        // more skips straight to media permissions; below API 31 the prompt is always skipped.
        val bluetoothAlreadyRequested = preferenceValue >= 2
        val shouldRequestBluetooth =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !bluetoothAlreadyRequested

        if (shouldRequestBluetooth) {
            // The prompt is posted to the UI thread because this can be reached from permission
            // and dialog callbacks.
            getCurrentActivity().runOnUiThread { requestBluetoothPermissionNow() }
        } else {
            requestMediaPermissions()
        }
    }

    /**
     * Requests the permission needed before joining, then opens the webinar join screen.
     */
    fun requestMediaPermissions() {
        // The join screen opens whatever the callback receives, including false or null, so a
        // denied notification permission does not block joining.
        requestPermission {
            openWebinarJoinActivity()
        }
    }

    fun handlePermissionResultFlow() {
        // Both branches ask AppUtils for permissions and route a true result through the same
        // signed-in check; a false or null result ends the flow here.
        if (cameraAllowed && micAllowed) {
            AppUtils.requestAppPermissions(true, activity) {
                onLoginStatus(it)
            }
        } else {
            AppUtils.requestAppPermissions(cameraAllowed, activity) {
                onLogoutStatus(it)
            }
        }
    }

    /**
     * Checks for runtime audio permission and handles the result.
     */
    fun checkAudioPermission() {
        // permissions[0] is the audio permission only while setPermissions keeps it in first place.
        val selfPermission: Boolean = ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
        // When audio is not yet granted this method does nothing; the request and its result are
        // handled elsewhere, through handlePermissionsResult.
        if (selfPermission) {
            // Whether the user is signed in chooses the path: when it is false the Bluetooth step runs before
            // media permissions, and when it is true the Bluetooth step is skipped.
            if (!IAMOAuth2SDK.getInstance(getCurrentActivity()).isUserSignedIn()) {
                handleBluetoothCheck()
            } else {
                requestMediaPermissions()
            }
        }
    }

    /**
     * Handles errors returned by the IAM SDK.
     */
    fun handleIamError(error: IAMErrorCodes, activity: AppCompatActivity) {
        // Any exception thrown while building toasts or dialogs is caught, logged and reported to
        // Analytics instead of crashing the caller.
        try {
            when (error) {
                // A user cancellation, like OK below, is ignored without any message.
                IAMErrorCodes.user_cancelled -> {}
                IAMErrorCodes.NETWORK_ERROR -> {
                    Toast.makeText(activity, error.description, Toast.LENGTH_SHORT).show()
                }

                // These token and account errors offer a dialog whose button logs the account out
                // through LogoutToastListener.
                IAMErrorCodes.invalid_mobile_code,
                IAMErrorCodes.no_user,
                IAMErrorCodes.inactive_refreshtoken,
                IAMErrorCodes.INVALID_OAUTHTOKEN -> {
                    AlertDialog.Builder(activity).setTitle("Generate OAUTHtoken")
                        .setMessage(activity.getString(R.string.SignInActivity_message))
                        .setPositiveButton(activity.getString(R.string.CacheClearActivity_Label_13))
                        { _, _ -> logoutAccount(activity) }
                        .show()
                }


                // Token limit errors end the screen: the dialog's button finishes the activity,
                // and the dialog is shown only while the activity is not already finishing.
                IAMErrorCodes.access_token_limit_reached,
                IAMErrorCodes.refresh_token_limit_reached,
                IAMErrorCodes.token_limit_reached -> {
                    val error_mesg: String =
                        AppUtils.getString(R.string.token_limit_reached_message)
                    val alert_builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    alert_builder.setTitle(activity.getString(R.string.ErrorScreenActivity_Label_1))
                        .setMessage(error_mesg)
                        .setPositiveButton(
                            activity.getString(R.string.CacheClearActivity_Label_13),
                            { _, _ ->
                                activity.finish()
                            }).create()
                    if (!activity.isFinishing) {
                        alert_builder.show()
                    }
                }

                IAMErrorCodes.OK -> {}
                else -> {
                    // Every other error code falls back to a generic long toast, posted to the UI
                    // thread.
                    activity.runOnUiThread(Runnable {
                        showToastMessage(activity)
                    })
                }
            }
        } catch (e: Exception) {
            // The logged text is the result of printStackTrace(), i.e. "kotlin.Unit".
            LogHelper.logDebug(tag, e.printStackTrace().toString())
            Analytics.logException(e)
        }
    }

    /**
     * Only failure is reported to the user; a successful logout triggers nothing further here.
     */
    private fun logoutAccount(activity: AppCompatActivity) {
        AccountManager.logout(listener = LogoutToastListener(activity))
    }

    private fun showToastMessage(activity: AppCompatActivity) {
        Toast.makeText(
            activity,
            activity.getString(R.string.IncomingActivity_message_33),
            Toast.LENGTH_LONG
        ).show()
    }

    fun getPermissions(): Array<String> {
        return permissions
    }

    fun getBaseUrl(): HttpUrl? {
        return baseUrl
    }

    fun getTag(): String {
        return tag
    }

    /**
     * This is the only place that triggers the Bluetooth prompt; below API 31, or once the stored
     * count reaches 2, it returns without continuing to media permissions.
     */
    fun requestBluetoothPermissionNow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissionCount: Int =
                preferences?.getInt(Constants.PreferenceKeys.BLUETOOTH_PERMISSION_REQUEST_COUNT, 0) ?: 0
            if (permissionCount < 2) {
                AppUtils.requestBluetoothPermission(activity
                ) { granted ->
                    handlePermissionResult(granted)
                }
            }
        }
    }

    /**
     * Shared result handler for the Bluetooth prompt started by requestBluetoothPermissionNow.
     */
    private fun handlePermissionResult(Success: Boolean?) {
        // Only an explicit false is logged; true and null skip the analytics step.
        if (Success == false) {
            logBluetoothPermission()
        }
        // Signed-in users get no further step from here, because their path reaches media
        // permissions without going through the Bluetooth prompt.
        if (!IAMOAuth2SDK.getInstance(getCurrentActivity()).isUserSignedIn()) {
            requestMediaPermissions()
        }
    }

    /**
     * Logs analytics events related to the state of Bluetooth permission.
     */
    fun logBluetoothPermission() {
        // The grant check counts only on API 31 or later; 0 is PackageManager.PERMISSION_GRANTED.
        val permissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
            getCurrentActivity(),
            "android.permission.BLUETOOTH_CONNECT"
        ) == 0
        val permissionCount: Int =
            preferences?.getInt(Constants.PreferenceKeys.BLUETOOTH_PERMISSION_REQUEST_COUNT, 0) ?: 0

        // The first matching branch wins: a grant is logged regardless of the count, and a denial
        // is logged only for counts 1 and 2, so any other count logs nothing.
        when {
            permissionGranted -> {
                Analytics.addEvent(
                    AnalyticsEvents.PermissionActionsEvents.PERMISSION_BLUETOOTH_GRANTED
                )
            }

            permissionCount == 1 -> {
                Analytics.addEvent(
                    AnalyticsEvents.PermissionActionsEvents.PERMISSION_BLUETOOTH_DENIED_1ST_TIME
                )
            }

            permissionCount == 2 -> {
                Analytics.addEvent(
                    AnalyticsEvents.PermissionActionsEvents.PERMISSION_BLUETOOTH_DENIED_2ND_TIME
                )
            }


        }
    }




    /**
     * Handles the result of a permission request from `ActivityCompat.requestPermissions` in an Activity.
     */
    fun handlePermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {

        // The request code picks the permission that came back; unknown codes are ignored.
        when (i) {
            Constants.RequestCodes.RECORD_AUDIO -> {
                // Example: a granted audio result goes through the same signed-in check as
                // checkAudioPermission, so a signed-out user continues with the Bluetooth step.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!IAMOAuth2SDK.getInstance(getCurrentActivity()).isUserSignedIn()) {
                        handleBluetoothCheck()
                    } else {
                        requestMediaPermissions()
                    }
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        this.permissions[0]
                    )
                ) {
                    // When Android reports that no rationale should be shown, only a toast is
                    // displayed and no new request is made.
                    Toast.makeText(
                        getAppContext(),
                        activity.getString(R.string.SplashActivity_Toast),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // When a rationale should be shown, a dialog lets the user retry, which sends
                    // a new request that comes back here under the same request code.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.FrameworkAuth_possible_causes_for_overlay_text))
                    val msg: String =
                        activity.getString(R.string.SplashActivity_Label_1, AppUtils.getAppName())
                    builder.setMessage(msg)

                    builder.setPositiveButton(
                        activity.getString(R.string.AndroidManifest_app_name)
                    ) { dialog: DialogInterface, _: Int ->
                        requestAudioPermission(dialog)
                    }

                    builder.setNegativeButton(
                        activity.getString(R.string.CallSettingsActivity_Label_3)
                    ) { dialog: DialogInterface, _: Int -> dialog.cancel() }

                    if (!activity.isFinishing()) {
                        builder.show()
                    }
                }
            }

            // The Bluetooth result is logged from the stored count, and signed-out users then
            // continue to media permissions.
            Constants.RequestCodes.BLUETOOTH_PERMISSION -> {
                logBluetoothPermission()
                if (!IAMOAuth2SDK.getInstance(getCurrentActivity()).isUserSignedIn()) {
                    requestMediaPermissions()
                }
            }

            // The notification result, whatever it is, leads straight to the join screen.
            Constants.RequestCodes.NOTIFICATION_PERMISSION -> {
                openWebinarJoinActivity()
            }
        }
    }

    /**
     * The dialog is cancelled before the system prompt appears, so the two do not overlap.
     */
    private fun requestAudioPermission(dialog: DialogInterface) {
        dialog.cancel()
        ActivityCompat.requestPermissions(
            activity,
            arrayOf("android.permission.RECORD_AUDIO"),
            Constants.RequestCodes.RECORD_AUDIO
        )
    }

    /**
     * Opens the credentials screen.
     */
    fun openCredentials() {
        try {
            val intent = Intent(getCurrentActivity(), CredentialActivity::class.java)
            // The result of the credentials screen returns to the current activity under
            // Constants.RequestCodes.CREDENTIALS.
            getCurrentActivity().startActivityForResult(
                intent,
                Constants.RequestCodes.CREDENTIALS
            )
        } catch (e: Exception) {
            LogHelper.logDebug(tag, e.printStackTrace().toString())
            Analytics.logException(e)
        }
    }

    /**
     * Opens the application's settings activity.
     */
    fun openSettingsActivity() {
        try {
            val intent = Intent(getCurrentActivity(), SettingActivity::class.java)
            // The extra records which launcher screen opened settings: the webinar launcher in the
            // webinar build, and the splash screen otherwise.
            when {
                BuildConfig.IS_WEBINAR_APP -> {
                    intent.putExtra(
                        Constants.IntentKeys.CALLING_ACTIVITY,
                        WebinarLaunchActivity::class.java.toString()
                    )
                }

                else -> {
                    intent.putExtra(
                        Constants.IntentKeys.CALLING_ACTIVITY,
                        SplashActivity::class.java.toString()
                    )
                }
            }
            getCurrentActivity().startActivity(intent)
        } catch (e: Exception) {
            LogHelper.logDebug(tag, e.printStackTrace().toString())
            Analytics.logException(e)
        }
    }

    /**
     * Final step of every permission path; the camera and mic flags from the join dialog are
     * passed to the join screen as extras.
     */
    fun openWebinarJoinActivity() {

        Analytics.logFeatureUsage("useWms")

        val nextActivity = Intent(activity, WebinarJoinActivity::class.java)
        // These flags start the join screen in a new task and clear the existing task, so the
        // splash screen is removed from the back stack.
        nextActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        nextActivity.putExtra("USER_DISABLED_CAMERA", cameraAllowed)
        nextActivity.putExtra("USER_DISABLED_MIC", micAllowed)
        activity.startActivityForResult(
            nextActivity,
            Constants.RequestCodes.WEBINAR_JOIN
        )



    }

    /**
     * Sets the permissions required by this ViewModel.
     */
    fun setPermissions(permissions: Array<String>) {
        this.permissions = permissions
    }

    /**
     * Sets the base URL.
     */
    fun setBaseUrl(baseUrl: HttpUrl?) {
        this.baseUrl = baseUrl
    }

    /**
     * With showCamera false the audio row is hidden, and camera access is kept on whatever that
     * row's switch holds.
     */
    fun showSettingsDialog(showCamera: Boolean) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(getAppContext())
        if (!showCamera) {
            builder.setTitle(activity.getString(R.string.AudioSettingsActivity_Label_2))
        } else {
            builder.setTitle(activity.getString(R.string.VideoSettingsActivity_Label_3))
        }

        val settingsView: View = activity.layoutInflater.inflate(
            R.layout.join_settings,
            null
        )

        val audioDisableContainer: View =
            ViewCompat.requireViewById(settingsView, R.id.audioDisableContainer)

        val videoDisableContainer: View =
            ViewCompat.requireViewById(settingsView, R.id.videoDisableContainer)

        val audioDisableSwitch: SwitchCompat =
            ViewCompat.requireViewById(settingsView, R.id.audioDisableSwitch)

        val videoDisableSwitch: SwitchCompat =
            ViewCompat.requireViewById(settingsView, R.id.videoDisableSwitch)

        audioDisableContainer.setOnClickListener { _: View? ->
            audioDisableSwitch.toggle()
        }

        videoDisableContainer.setOnClickListener { _: View? ->
            videoDisableSwitch.toggle()
        }

        if (!showCamera) {
            audioDisableContainer.setVisibility(View.GONE)
        }

        // Both switches start unchecked each time, so earlier choices are not carried into a new
        // dialog.
        audioDisableSwitch.isChecked = false
        videoDisableSwitch.isChecked = false

        builder.setView(settingsView)
        // Proceed stores the switch states in the shared flags before handlePermissionResultFlow
        // reads them.
        builder.setPositiveButton("Proceed") { dialog: DialogInterface, _: Int ->
            cameraAllowed = !audioDisableSwitch.isChecked
            micAllowed = !videoDisableSwitch.isChecked
            if (!showCamera) {
                cameraAllowed = true
            }
            dialog.dismiss()
            handlePermissionResultFlow()
        }
        // The dialog is skipped while the activity is finishing or while AppUtils reports another
        // dialog on screen, and in that case the flow stops here.
        if (!activity.isFinishing && !AppUtils.isDialogShowing()) {
            builder.show()
        }
    }

    /**
     * Retrieves the application context.
     *
     * If `context` has not been set, it defaults to the context from `MyApplication`.
     */
    private fun getAppContext(): Context {
        return context ?: MyApplication.getInstance().applicationContext
    }

    /**
     * Sets the application context.
     */
    private fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Called with the permission result when both camera and mic are allowed; only an explicit
     * true continues.
     */
    private fun onLoginStatus(status: Boolean?) {

        if (status == true) {


            if (!IAMOAuth2SDK.getInstance(getCurrentActivity()).isUserSignedIn()) {
                handleBluetoothCheck()
            } else {
                requestMediaPermissions()
            }
        }
    }

    /**
     * Same routing as onLoginStatus, for the case where the camera or the mic was turned off in
     * the dialog.
     */
    private fun onLogoutStatus(status: Boolean?) {
        if (status == true) {
            if (!IAMOAuth2SDK.getInstance(getCurrentActivity()).isUserSignedIn()) {
                handleBluetoothCheck()
            } else {
                requestMediaPermissions()

            }

        }
    }

    /**
     * Reads the stored credentials, shows a loader, and asks the repository to start the session;
     * meetingKey is forced non-null, so a null details object or key throws here.
     */
    private fun checkAndStartWebinarSession(activity: AppCompatActivity, webinarDetails: MeetingDetails?)
    {

        // Both stored values fall back to the default given here when nothing has been saved under
        // the key.
        val digestKey = PreferenceStore.getStringOrDefault(
            "digest_key",
            ""
        )
        val username = PreferenceStore.getStringOrDefault(
            "username",
            ""
        )

        // The loader is cancelled by whichever callback the repository calls.
        val loaderDialog = AppUtils.showLoader(activity)
        ScheduleRepository.startSession(
            activity,
            username,
            webinarDetails?.meetingKey!!,
            digestKey, true,
            { cancelLoaderSafely(loaderDialog) },
            { handleSessionFetched(loaderDialog, activity, webinarDetails, it) }
        )

    }

    /**
     * Nested listener passed to AccountManager.logout by logoutAccount.
     */
    class LogoutToastListener(private val activity: AppCompatActivity) :
        IAMOAuth2SDK.OnLogoutListener {
        /**
         * Shows a 'Logout failed' toast message.
         */
        override fun onLogoutFailed() {
            // The toast is posted to the UI thread because the listener may be called from another
            // thread.
            activity.runOnUiThread {
                Toast.makeText(activity, "Logout failed", Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Left empty, so a successful logout brings no visible change from this listener.
         */
        override fun onLogoutSuccess() {
        }
    }

    /**
     * Switches to the main thread before touching the dialog, so it can be called from repository
     * callbacks on any thread.
     */
    private fun cancelLoaderSafely(loaderDialog: AlertDialog) {
        viewModelScope.launch(Dispatchers.Main) {
            runSafely {
                // Skips a dialog that is already gone or an activity that is finishing, avoiding
                // window errors.
                if (!activity.isFinishing && loaderDialog.isShowing) {
                    loaderDialog.cancel()
                }
            }


        }
    }

    /**
     * Error path of the session start: it always cancels the loader first, then either asks for a
     * login or shows an error dialog.
     */
    private fun handleSessionFetched(loaderDialog: AlertDialog, activity: AppCompatActivity, details: MeetingDetails?, meetingError: MeetingError2)
    {
            viewModelScope.launch {
                cancelLoaderSafely(loaderDialog)
                // A login-mandated error opens the login dialog, whose confirm action restarts
                // startWebinar with the same details.
                if (meetingError.error is MeetingError.LoginMandatedError) {
                    AppUtils.showLoginRequiredDialog(activity, meetingError.message, {

                        startWebinar(details!!, activity)

                    }, {

                    })
                } else {
                    val dialog = StyledAlertBuilder(activity)
                    // A blocked token gets its own message; every other error shows the generic
                    // session-check message.
                    if (meetingError is MeetingError2.TokenBlockedError) {
                        dialog.setMessage(R.string.label37)
                    } else {
                        dialog.setMessage(R.string.SplashActivity_sessionCheckIssue_)
                    }
                    // The dialog can be dismissed, and its only button closes it without further
                    // action.
                    dialog.setCancelable(true)

                    dialog.setNegativeButton(R.string.Decline_Text) { _, _ ->
                    }

                    dialog.show()
                }
        }
    }



}
