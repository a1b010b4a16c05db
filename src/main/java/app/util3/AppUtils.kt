package app.util3

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.graphics.BitmapFactory
import java.io.File
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import auth.MeetingDomainResolver
import com.zoho.meeting.data.MeetingDetails
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zoho.meeting.R
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import com.zoho.meeting.view.JoinWebinarService
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.FeedBackActivity
import com.zoho.meeting.view.activity.InAppFeedbackActivity
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import sharedpreference.PreferenceStore
import app.account.AccountManager2
import app.meeting.components.getPdfDirectory
import com.zoho.meeting.MyApplication
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import app.analytics.AnalyticsEvents
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import app.binding.CaptchaBinding
import app.session.model.FeatureAvailability
import auth.ApiClientHolder
import com.google.gson.Gson
import com.zoho.meeting.data.ZsoAuth

object AppUtils {
    /**
     * True while a service of the given class runs in this app's process; asking for
     * Integer.MAX_VALUE entries returns every running service, so none is missed.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = MyApplication.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.name == service.service.className) return true
        return false
    }

    /** The same check by the service's class name, for a service class this code cannot name. */
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClassName: String): Boolean {
        val manager = MyApplication.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == serviceClassName }
    }

    /** Deletes the downloaded shared PDFs kept in the pdf folder of getPdfDirectory. */
    fun clearPdfCache() {
        getPdfDirectory(MyApplication.INSTANCE).listFiles()?.forEach { it.delete() }
    }

    fun deleteProfilePicture() {
        MyApplication.INSTANCE.deleteProfilePic()
    }

    /**
     * Shows the signed-in user's photo, saved as profile_pic.png in the app's files (the file
     * MyApplication.deleteProfilePic removes on sign-out); with none saved, or one that cannot be
     * read, [placeholder] stands in its place. Name, email and initials name the user the photo is of.
     */
    fun loadProfileImage(name: String?, email: String?, initials: String?, imageView: ImageView, placeholder: Int) {
        val photo = File(MyApplication.INSTANCE.filesDir, "profile_pic.png")
        val bitmap = if (photo.exists()) BitmapFactory.decodeFile(photo.path) else null
        if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageResource(placeholder)
    }

    /**
     * The asker's picture beside the Q&A question field (QuestionsFragment2): an anonymous asker shows the anonymous
     * picture; otherwise the user's saved photo as [loadProfileImage] above shows it (with showPhoto false only the
     * placeholder). The field's own text and hint are the screen's.
     */
    fun loadProfileImage(imageView: ImageView, isAnonymous: Boolean, field: android.widget.EditText, name: String?, showPhoto: Boolean, email: String?) {
        when {
            isAnonymous -> imageView.setImageResource(R.drawable.ic_anonymous_user)
            showPhoto -> loadProfileImage(name, email, null, imageView, R.drawable.profile_placeholder)
            else -> imageView.setImageResource(R.drawable.profile_placeholder)
        }
    }

    /** A logout asked for while it could not run (MyApplication.isLogoutPending) still waits. */
    fun hasPendingLogout(): Boolean = MyApplication.isLogoutPending

    /**
     * Carries out a waiting logout: the user is signed out and the app starts again at the splash.
     * Without a waiting logout the session goes on as it is.
     */
    fun restartSession() {
        if (hasPendingLogout()) MyApplication.INSTANCE.logout()
    }

    /** A screen coming back (ui.base.BaseActivity.onResume) carries out a logout left pending, as a start and a returning network do. */
    fun handleResume(activity: Activity) = restartSession()

    /** Tells callback when the soft keyboard opens or closes over activity's content. */
    fun addLayoutListener(activity: Activity, callback: Callback2) {
        val content = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
        content.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(content, callback))
    }

    /** The dialog AppUtils showed last; while it shows, the screens show no other. */
    private var shownDialog: WeakReference<Dialog>? = null

    private fun <D : Dialog> remember(dialog: D): D {
        shownDialog = WeakReference(dialog)
        return dialog
    }

    fun isDialogShowing(): Boolean = shownDialog?.get()?.isShowing == true

    fun getString(resId: Int): String = MyApplication.INSTANCE.getString(resId)

    /** The string resId with its format arguments filled in. */
    fun getFormattedString(resId: Int, vararg args: Any): String = MyApplication.INSTANCE.getString(resId, *args)

    fun getAppName(): String =
        MyApplication.INSTANCE.applicationInfo.loadLabel(MyApplication.INSTANCE.packageManager).toString()

    /** The app's name as its resources give it (MyApplication.appName), beside the launcher's label. */
    fun getAppName2(): String = MyApplication.INSTANCE.appName

    /** A meeting key typed in place of a link: digits only. */
    fun isNumeric(text: String): Boolean = text.isNotEmpty() && text.all { it.isDigit() }

    /** The key is the meeting's the user is in now (stored as "meetingkey" while a meeting or webinar runs). */
    fun isValidSessionKey(key: String): Boolean =
        key.isNotEmpty() && key == PreferenceStore.getString("meetingkey") && (isServiceRunning(JoinWebinarService::class.java)
            || isServiceRunning(SessionPresenterService::class.java) || ZVPUtils.isSessionActive())

    /**
     * Before a start or join from the home list: while a meeting or webinar runs, asks whether to leave it (the running
     * session's prompt, as the webinar short link asks); Leave and join ends it and goes on with onSwitch, Cancel keeps
     * it. With none running, onSwitch runs at once.
     */
    fun showSwitchMeetingAppCompatDialog(activity: AppCompatActivity, onSwitch: () -> Unit) {
        val isWebinarSession = isServiceRunning(JoinWebinarService::class.java)
        if (!isWebinarSession && !isServiceRunning(SessionPresenterService::class.java) && !ZVPUtils.isSessionActive()) {
            onSwitch()
            return
        }
        if (activity.isFinishing) return
        remember(
            AlertDialog.Builder(activity)
                .setMessage(if (isWebinarSession) R.string.webinar_in_progress else R.string.meeting_in_progress)
                .setCancelable(false)
                .setPositiveButton(R.string.exit_and_join) { _, _ ->
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.applicationContext)
                        .sendBroadcast(Intent(MeetingConstants.ServiceActions.ServiceActionNames.END_SESSION_ACTION))
                    // The SDK's session of this run has no receiver of that broadcast: it is left here.
                    if (ZVPUtils.isSessionActive()) app.events.handlers.MeetingHandlerImpl.handler.stop()
                    onSwitch()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        )
    }

    /**
     * Before a start from the home list by a user whose plan is not stored as paid or trial: the checkbox dialog
     * (CustomCheckboxBinding, "Don't show again"); OK goes on with onProceed, a ticked box asks no more. What it tells
     * the user no file gives: it shows no message.
     */
    fun showDialogWithCheckbox(activity: AppCompatActivity, onProceed: () -> Unit) {
        if (PreferenceStore.getBoolean(DIALOG_WITH_CHECKBOX_OFF)) {
            onProceed()
            return
        }
        if (activity.isFinishing) return
        val binding = app.binding.CustomCheckboxBinding.inflate(activity.layoutInflater)
        binding.customCheckbox.setText(R.string.crash_popup_dont_show)
        remember(
            AlertDialog.Builder(activity)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (binding.customCheckbox.isChecked) PreferenceStore.putBoolean(DIALOG_WITH_CHECKBOX_OFF, true)
                    onProceed()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        )
    }

    /** Set once the checkbox dialog's box was ticked (a key no file gives: homelist24's). */
    private const val DIALOG_WITH_CHECKBOX_OFF = "dialog_with_checkbox_dont_show"

    /** A non-cancelable progress dialog; the caller closes it. */
    fun showLoader(activity: Activity): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .create()
        dialog.show()
        return remember(dialog)
    }

    fun showErrorMessage(activity: Activity, message: String) {
        if (activity.isFinishing) return
        remember(
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        )
    }

    /**
     * The session asks for a signed-in user: Sign in opens the sign-in screen and onSignedIn runs
     * once it gives a token; Cancel runs onCancel.
     */
    fun showLoginRequiredDialog(activity: Activity, message: String?, onSignedIn: () -> Unit, onCancel: () -> Unit) {
        if (activity.isFinishing) return
        remember(
            AlertDialog.Builder(activity)
                .setTitle(R.string.login_required_title)
                .setMessage(message ?: activity.getString(R.string.login_required_message))
                .setCancelable(false)
                .setPositiveButton(R.string.login_required_sign_in) { _, _ ->
                    IAMOAuth2SDK.getInstance(activity).presentLoginScreen(activity, object : IAMTokenCallback() {
                        override fun onTokenFetchComplete(iamToken: IAMToken) = onSignedIn()

                        override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {}
                    })
                }
                .setNegativeButton(R.string.login_required_cancel) { _, _ -> onCancel() }
                .show()
        )
    }

    /**
     * Asks for what a session needs: the microphone (and the camera when withCamera), or with
     * forNotifications the notification permission (Android 13 on). onResult gets true when all
     * are granted, false when one is refused, null when the screen can no longer ask.
     */
    fun requestAppPermissions(
        withCamera: Boolean = false,
        activity: AppCompatActivity,
        forNotifications: Boolean = false,
        onResult: (Boolean?) -> Unit
    ) {
        val permissions = when {
            forNotifications && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            forNotifications -> emptyArray()
            withCamera -> arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            else -> arrayOf(Manifest.permission.RECORD_AUDIO)
        }
        requestPermissions(activity, permissions, onResult)
    }

    /** Bluetooth headsets need the connect permission from Android 12 on. */
    fun requestBluetoothPermission(activity: AppCompatActivity, onResult: (Boolean?) -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            emptyArray()
        }
        requestPermissions(activity, permissions, onResult)
    }

    private fun requestPermissions(activity: AppCompatActivity, permissions: Array<String>, onResult: (Boolean?) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult(true)
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            onResult(null)
            return
        }
        // Registered straight on the registry, so it can be asked at any point of the screen's
        // life; it is unregistered once the answer came.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "app_permissions_" + permissionRequests.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            onResult(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }

    private val permissionRequests = AtomicInteger()

    /** The status bar takes the launch screen's background colour. */
    fun applyStatusBarColor(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.splash_background)
    }

    /** The status bar's icons are drawn dark, for a light screen behind them. */
    fun setLightStatusBars(window: android.view.Window) {
        androidx.core.view.WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** The view keeps its content above the navigation bar: its bottom padding is the bar's height. */
    fun applyBottomInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            insets
        }
    }

    /**
     * An edge-to-edge screen: the window's decor view takes the colour that shows behind the system
     * bars, and the content view is padded off the navigation bar (and off the status bar when
     * applyTopPadding).
     */
    fun applyEdgeToEdgePadding(decorView: View, view: View, color: Int, applyTopPadding: Boolean = false) {
        decorView.setBackgroundColor(color)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, if (applyTopPadding) bars.top else v.paddingTop, bars.right, bars.bottom)
            insets
        }
    }

    /**
     * Opens a stored web link: an intent to view it, or null when it is no web link. The scopes
     * are those the signed-in session carries; the link opens outside the app, so they are not sent.
     */
    fun createUrlIntent(link: String, scopes: String): Intent? {
        val url = link.toHttpUrlOrNull() ?: return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** An account of the China data centre must accept its privacy policy before it joins or is tracked. */
    fun shouldShowPrivacyPolicy(): Boolean =
        AccountManager2.isChinaDataCenter() &&
            !PreferenceStore.getBoolean2(MeetingPrefs.isCnPrivacyPolicyAccepted, false)

    /** Events may be tracked: no privacy policy waits for acceptance. */
    fun shouldShowPrivacyPolicy2(): Boolean = !shouldShowPrivacyPolicy()

    /** The small icon of the app's notifications. */
    object IconProvider {
        fun getTitleResId(): Int = R.drawable.ic_notification_app

        /** The app's mark where a screen shows the app itself (the exit sheet's redirection row): the same icon. */
        fun getAppIconResId(): Int = R.drawable.ic_notification_app
    }

    fun getTitleResId(): Int = IconProvider.getTitleResId()

    /** True while a meeting (presenter service) or a webinar (join service) runs. */
    fun isAnySessionServiceRunning(): Boolean =
        isServiceRunning(SessionPresenterService::class.java) || isServiceRunning(JoinWebinarService::class.java)

    fun isMeetingInProgress(): Boolean = isAnySessionServiceRunning()

    /** An organisation's id (zsoid) as the service gives one: a positive number. */
    fun isValidId(id: String?): Boolean = (id?.toLongOrNull() ?: 0L) > 0L

    /** The user's plan (its edition) as the user's details named it (UserDataApiManager keeps it). */
    fun getPlanInfo(): String = PreferenceStore.getString(MeetingPrefs.userEdition)

    /** Opens [link] in a browser, as showUrl does. */
    fun openLink(context: Context?, link: String) {
        context?.let { showUrl(link, it) }
    }

    fun copyToClipboard(context: Context?, text: String) {
        context?.let { app.audio2.CommonUtil.copyToClipboard(it, text, text) }
    }

    /** Offers [link] to the apps that share text. */
    fun shareLink(context: Context?, link: String) {
        context?.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
    }

    /** A recording's link outside the app is shared as it is. */
    fun buildShareLink(link: String): String = link

    /** Takes the user back to the running session's screen (the screen the session notifications open). */
    fun openSessionActivity(context: Context) {
        context.startActivity(Intent(context, SessionActivityV1::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens url in a browser; the browser is asked for by selector, so a link this app handles does
     * not come back to it. Throws when no browser can take it.
     */
    fun showUrl(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        context.startActivity(intent)
    }

    /**
     * The signed-in user's feedback screen (InAppFeedbackActivity) over the screen named by targetClassName (a Class's
     * toString, which it resolves to return there).
     */
    fun openFeedback(activity: Activity, targetClassName: String) {
        activity.startActivity(
            Intent(activity, InAppFeedbackActivity::class.java)
                .putExtra(MeetingConstants.IntentExtras.IntentExtraNames.targetClassNameKey, targetClassName)
        )
    }

    /**
     * A guest's feedback on the session it joined (FeedBackActivity, sent with the joined session's token and role,
     * MeetingApiUtils.meetingDataLocal) for the meeting meetingKey; clientId is the guest's client in that session. Before
     * the join there is no session to rate and nothing opens.
     */
    fun openGuestFeedback(activity: Activity, meetingKey: String, clientId: String?) {
        val session = MeetingApiUtils.meetingDataOrNull ?: return
        activity.startActivity(FeedBackActivity.createIntent(activity, meetingKey, session.token, session.params?.role ?: ""))
    }

    /** The dev options' tap counter (DevOptionsClickListener) on view, for the screen that shows it. */
    fun attachActivityClick(view: View) {
        (view.context as? AppCompatActivity)?.let { view.setOnClickListener(DevOptionsClickListener(it)) }
    }

    /** Opens the registration page of a webinar link in the browser; a value that is no web link opens nothing. */
    fun openRegistrationLink(activity: Activity, link: String) {
        val url = link.toHttpUrlOrNull() ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
    }

    /**
     * Opens a meeting link in the app (the webinar short-link screen hands its link on): the app's link
     * router (DeeplinkRouterActivity) opens the join screen the link names; without a link the app's
     * start (SplashActivity) opens.
     */
    fun openMeetingActivity(activity: Activity, link: String?) {
        val intent = if (link == null) Intent(activity, com.zoho.meeting.view.activity.SplashActivity::class.java)
        else Intent(activity, ui.handlers.DeeplinkRouterActivity::class.java).setData(Uri.parse(link))
        activity.startActivity(intent)
    }

    /** Hands a session's link to the app's link router with no other settings, as a link the app was opened with. */
    fun sendSessionUrlWithDefaults(sessionUrl: String, activity: Activity) = openMeetingActivity(activity, sessionUrl)

    /** Told when the soft keyboard opens or closes over a screen (KeyboardVisibilityListener). */
    interface Callback2 {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    /** Shows the picture at url in imageView once it is fetched (Glide), the profile placeholder until then and on failure. */
    fun loadImageAsync(imageView: ImageView, url: String) {
        com.bumptech.glide.Glide.with(imageView).load(url)
            .placeholder(R.drawable.profile_placeholder).error(R.drawable.profile_placeholder).into(imageView)
    }

    /**
     * Offers the meeting's invitation to the apps that share text: who invites, the topic, the join
     * link and the meeting key, and the password when the meeting has one.
     */
    fun shareMeetingInvite(activity: Activity, presenterName: String, topic: String, link: String, meetingKey: String, pwd: String?) {
        var text = activity.getString(R.string.invite_text, presenterName, topic, link, meetingKey)
        if (!pwd.isNullOrEmpty()) text += activity.getString(R.string.invite_text_password, pwd)
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.invite_subject, topic))
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * Runs action once the privacy policy is accepted: at once when none waits for acceptance,
     * else after the user accepts it in the consent dialog (which records the acceptance).
     */
    fun showCheckedAction(fragmentManager: FragmentManager, action: () -> Unit) {
        if (!shouldShowPrivacyPolicy()) {
            action()
            return
        }
        PrivacyPolicyConsentDialog(action).show(fragmentManager, PrivacyPolicyConsentDialog.TAG)
    }

    /** The privacy-policy consent asked before a join; accepting records it and goes on. */
    class PrivacyPolicyConsentDialog(private val onAccepted: () -> Unit = {}) : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_policy_consent_title)
                .setMessage(R.string.privacy_policy_consent_message)
                .setPositiveButton(R.string.privacy_policy_accept) { _, _ ->
                    PreferenceStore.putBoolean(MeetingPrefs.isCnPrivacyPolicyAccepted, true)
                    onAccepted()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()

        companion object {
            const val TAG = "PrivacyPolicyConsentDialog"
        }
    }

    /**
     * Fetches the details of the webinar being joined (its key stored as "meetingkey") from its
     * server and hands them on: no details means an invalid session, an expired one has its own
     * callback, a started one is joined and any other (not started yet, ended) goes to onCancelled.
     */
    fun fetchWebinarDetails(
        isRetry: Boolean,
        activity: Activity,
        onCancelled: (MeetingDetails) -> Unit,
        onSuccess: (MeetingDetails) -> Unit,
        onInvalidSession: () -> Unit,
        onExpiredSession: () -> Unit
    ) {
        val key = PreferenceStore.getStringOrDefault("meetingkey", "")
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, MeetingDomainResolver.getDomain(key), isRetry, { details ->
            if (activity.isFinishing) return@fetchMeetingDetails
            activity.runOnUiThread {
                when {
                    details == null || details.status == null || details.status == "INVALID_KEY" -> onInvalidSession()
                    details.status == "EXPIRED" -> onExpiredSession()
                    details.status == "STARTED" -> onSuccess(details)
                    else -> onCancelled(details)
                }
            }
        })
    }

    /** A deep link the join details could not settle is opened by the webinar deep-link screen. */
    fun handleDeepLink(conferenceId: String, activity: Activity, url: HttpUrl, deepLink: String) {
        val intent = Intent(activity, WebinarJoinDeeplinkActivity::class.java)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.joinLink, deepLink)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.meetingKeyKey, conferenceId)
        activity.startActivity(intent)
    }

    /**
     * Joins the webinar of a deep link through the credential screen: as co-organizer (its digest
     * stored as a co-organizer join of the key) or as a registered user (its register key).
     */
    fun routeMeetingJoin(isDeepLink: Boolean, coOrganizerDigest: String?, registerKey: String?, identity: String?, conferenceId: String, activity: Activity) {
        if (coOrganizerDigest != null) {
            PreferenceStore.putString("meetingkey", conferenceId)
            PreferenceStore.putString("digest_key", coOrganizerDigest)
            PreferenceStore.putBoolean("is_co_org", true)
        }
        val intent = Intent(activity, CredentialActivity::class.java)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.isFromDeeplink, isDeepLink)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.meetingKeyKey, conferenceId)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.isCoorgJoin, coOrganizerDigest != null)
        intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.registeredUser, registerKey != null)
        intent.putExtra(MainActivity.registerKeyExtra, registerKey ?: "")
        intent.putExtra(MainActivity.isWebinarExtra, true)
        if (identity != null) intent.putExtra("USER_NAME", identity)
        activity.startActivity(intent)
    }

    /** A start goes on for a signed-in user; anyone else is asked to sign in first (onSignedIn runs once signed in). */
    fun showSignInDialog(activity: Activity, onSignedIn: () -> Unit) {
        if (AccountManager2.isUserSignedIn()) onSignedIn() else showLoginRequiredDialog(activity, null, onSignedIn) {}
    }

    /**
     * The captcha the meeting server may ask before it gives the stored meeting ("meetingkey"): its details are
     * fetched; when they ask a captcha, its image is shown and the typed text goes back with its digest until the
     * server takes it. onVerified runs then, or at once when none is asked; no details end the flow.
     */
    fun showCaptchaFlow(activity: Activity, onVerified: () -> Unit) {
        val key = PreferenceStore.getStringOrDefault("meetingkey", "")
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, meetingDetailsCallback = { details ->
            val captcha = details?.captcha
            when {
                details == null || activity.isFinishing -> Unit
                captcha?.showCaptcha == true -> showCaptcha(activity, key, captcha.digest, onVerified)
                else -> onVerified()
            }
        })
    }

    /** The captcha card in a dialog; its refresh asks the server for another captcha. */
    private fun showCaptcha(activity: Activity, key: String, firstDigest: String?, onVerified: () -> Unit) {
        val binding = CaptchaBinding.inflate(activity.layoutInflater)
        val domain = MeetingDomainResolver.getDomain(key)
        var digest = firstDigest
        val load = {
            binding.captchaProgressbar.visibility = View.VISIBLE
            MeetingApiUtils.getDomainUrlFromCaptcha(domain, digest) { loaded, bitmap ->
                binding.captchaProgressbar.visibility = View.GONE
                binding.captchaErrorImage.visibility = if (loaded) View.GONE else View.VISIBLE
                bitmap?.let { binding.captchaImage.setImageBitmap(it) }
            }
        }
        binding.captchaRefresh.setOnClickListener {
            MeetingApiUtils.generateNewCaptcha(domain, digest) { newDigest -> digest = newDigest; load() }
        }
        load()
        remember(
            AlertDialog.Builder(activity)
                .setView(binding.root)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val text = binding.captchaEdittext.text?.toString().orEmpty()
                    MeetingApiUtils.fetchMeetingDetails(key, null, null, text, digest, meetingDetailsCallback = { details ->
                        val captcha = details?.captcha
                        when {
                            activity.isFinishing -> Unit
                            // a wrong text: the server names the next captcha, or a new one is asked for
                            details == null -> MeetingApiUtils.generateNewCaptcha(domain, digest) {
                                showCaptcha(activity, key, it, onVerified)
                            }
                            captcha?.showCaptcha == true -> showCaptcha(activity, key, captcha.digest, onVerified)
                            else -> onVerified()
                        }
                    })
                }
                .setNegativeButton(R.string.login_required_cancel, null)
                .show()
        )
    }

    /**
     * A start from a link: the devices the join settings left on (micOn, cameraOn; the camera only with
     * withCamera) need their permissions first; onStart runs once they are given, or at once when none is needed.
     */
    fun startMeetingLink(micOn: Boolean, cameraOn: Boolean, activity: Activity, withCamera: Boolean, onStart: () -> Unit) {
        val compat = activity as? AppCompatActivity
        if (compat == null || (!micOn && !(withCamera && cameraOn))) return onStart()
        requestAppPermissions(withCamera && cameraOn, compat) { if (it == true) onStart() }
    }

    /** An activity's permission result: onGranted when every one asked was granted, else (an empty result too) onDenied. */
    fun requestPermissions(activity: Activity, permissions: Array<String>, grantResults: IntArray, onDenied: () -> Unit, onGranted: () -> Unit) {
        if (activity.isFinishing) return
        if (permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) onGranted() else onDenied()
    }

    /**
     * The user check before a start (destination: the home's screen code the caller keeps): a signed-out user
     * signs in first; then, behind a loader, the user's details are fetched from the meeting server and handed
     * on: the plan's features and whether the user's meetings run as the meeting SDK's sessions (isZVPMeeting).
     * The loader closes first (not every caller closes a dialog it is handed), so no dialog goes on; without
     * details no features go on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkUserAndStart(activity: Activity, destination: Int, onChecked: (FeatureAvailability?, Boolean, AlertDialog?) -> Unit) {
        showSignInDialog(activity) {
            val loader = showLoader(activity)
            val noDetails = { activity.runOnUiThread { loader.cancel(); onChecked(null, false, null) } }
            val checked = { feature: FeatureAvailability, zvp: Boolean ->
                activity.runOnUiThread { loader.cancel(); onChecked(feature, zvp, null) }
            }
            val call = ApiClientHolder.meetingApi()?.getZsoid(false) ?: return@showSignInDialog noDetails()
            call.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    val user = response.body()?.let { Gson().fromJson(it, ZsoAuth::class.java) }?.userDetails
                        ?: return noDetails()
                    val plan = user.featureAvailability
                    val feature = FeatureAvailability(
                        recording = plan?.meetingRecording == true, polls = plan?.meetingPolls == true,
                        lockMeeting = plan?.lockMeeting == true, phoneAudio = plan?.meetingPhoneAudio == true,
                        coHostLimit = plan?.coHostLimit ?: 0, durationLimit = plan?.sessionDurationLimit,
                        isAdmin = user.isAdmin() == true, webinarHandout = plan?.webinarHandout == true
                    )
                    checked(feature, user.isZVPMeeting)
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) = noDetails()
            })
        }
    }

    /**
     * The join settings before a start: switches turn the camera and the microphone off (without showCamera the
     * camera row is left out and the camera counts as on). Proceed reports the choice (camera on, microphone on)
     * to onChoice, then asks the permissions (the camera's when it stays on); onResult gets the answer.
     */
    fun showPermissionFlow(showCamera: Boolean, activity: Activity, onChoice: (Boolean, Boolean) -> Unit, onResult: (Boolean?) -> Unit) {
        if (activity.isFinishing) return
        val view = activity.layoutInflater.inflate(R.layout.join_settings, null)
        val cameraSwitch = ViewCompat.requireViewById<SwitchCompat>(view, R.id.audioDisableSwitch)
        val micSwitch = ViewCompat.requireViewById<SwitchCompat>(view, R.id.videoDisableSwitch)
        ViewCompat.requireViewById<View>(view, R.id.audioDisableContainer).let { row ->
            row.setOnClickListener { cameraSwitch.toggle() }
            if (!showCamera) row.visibility = View.GONE
        }
        ViewCompat.requireViewById<View>(view, R.id.videoDisableContainer).setOnClickListener { micSwitch.toggle() }
        remember(
            AlertDialog.Builder(activity)
                .setTitle(if (showCamera) R.string.VideoSettingsActivity_Label_3 else R.string.AudioSettingsActivity_Label_2)
                .setView(view)
                .setPositiveButton("Proceed") { dialog, _ ->
                    val cameraOn = !showCamera || !cameraSwitch.isChecked
                    dialog.dismiss()
                    onChoice(cameraOn, !micSwitch.isChecked)
                    val compat = activity as? AppCompatActivity ?: return@setPositiveButton onResult(null)
                    requestAppPermissions(cameraOn, compat) { onResult(it) }
                }
                .show()
        )
    }

    /**
     * The notification permission (Android 13 on) when canRequest; a refusal is explained by the dialog that leads
     * to the app's settings unless forceHideAlert. onResult gets the answer (null when it may not be asked).
     */
    fun requestNotificationFlow(forceHideAlert: Boolean, compatActivity: Activity, canRequest: Boolean, onResult: (Boolean?) -> Unit) {
        val activity = compatActivity as? AppCompatActivity
        if (!canRequest || activity == null) return onResult(null)
        requestAppPermissions(activity = activity, forNotifications = true) { granted ->
            if (granted == false && !forceHideAlert) showPermissionSettings(activity)
            onResult(granted)
        }
    }

    /**
     * After a refused start: when the system will no longer ask for a refused permission (the microphone, with
     * the camera unless single), the dialog that leads to the app's settings is shown; else action runs.
     */
    fun checkUserOrRun(single: Boolean, activity: Activity, action: () -> Unit) {
        val asked = if (single) listOf(Manifest.permission.RECORD_AUDIO)
        else listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val blocked = asked.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        if (blocked) showPermissionSettings(activity) else action()
    }

    private fun showPermissionSettings(activity: Activity) = with(PermissionUtil) {
        activity.showGoToSettingsDialog(activity.getString(R.string.app_settings_permission_alert))
    }

/**
 * Runs the scale and offset animations of the zoomable content at the same time.
 */
internal class ZoomAnimationLauncher(
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val targetScale: Float,
    private val offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    private val offset: Offset
) {
    /**
     * Animates the scale to its target value.
     */
    internal class ZoomScaleAnimationAsync(
        private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
        private val targetScale: Float
    ) {
        /**
         * Executes the scale animation and returns its result.
         */
        internal suspend fun run(): AnimationResult<Float, AnimationVector1D> {
            return scaleAnimatable.animateTo(targetScale)
        }
    }

    /**
     * Animates the offset to its target position.
     */
    internal class ZoomOffsetAnimationAsync(
        private val offsetAnimatable: Animatable<Offset, AnimationVector2D>,
        private val offset: Offset
    ) {
        /**
         * Executes the offset animation and returns its result.
         */
        internal suspend fun run(): AnimationResult<Offset, AnimationVector2D> {
            return offsetAnimatable.animateTo(offset)
        }
    }

    /**
     * Launches asynchronous scale and offset animations and awaits their completion.
     */
    internal suspend fun CoroutineScope.run() {
        // Both animations start together and awaitAll returns only when both finish; if either
        // fails, the other is cancelled and the failure is rethrown.
        listOf(
            async { ZoomScaleAnimationAsync(scaleAnimatable, targetScale).run() },
            async { ZoomOffsetAnimationAsync(offsetAnimatable, offset).run() }
        ).awaitAll()
    }
}

/**
 * Animates the zoom offset to the given position.
 */
internal class ZoomOffsetSnap(
    private val offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    private val offset: Offset
) {
    /**
     * Executes the offset animation.
     */
    internal suspend fun run() {
        offsetAnimatable.animateTo(offset)
    }
}

/**
 * Snaps the zoom scale to its target and the offset to the sum of both offsets, clamped to the given bounds.
 */
internal class ZoomOffsetAnimation(
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val targetScale: Float,
    private val offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    private val startOffset: Offset,
    private val endOffset: Offset,
    private val minX: Float,
    private val maxX: Float,
    private val minY: Float,
    private val maxY: Float
) {
    /**
     * Snaps scale first, then the clamped offset.
     */
    internal suspend fun run() {
        // Scale is snapped before the offset so the offset lands on bounds computed for the new
        // scale.
        scaleAnimatable.snapTo(targetScale)
        // Example: start (10, 0) plus end (50, -20) with bounds x in [0, 40], y in [-10, 10] snaps
        // to (40, -10).
        val newX = (endOffset.x + startOffset.x).coerceIn(minX, maxX)
        val newY = (endOffset.y + startOffset.y).coerceIn(minY, maxY)
        offsetAnimatable.snapTo(Offset(newX, newY))
    }
}


/**
 * Handles the join details returned for a meeting opened from a deep link.
 */
internal class JoinDeeplinkCallback(private val conferenceId: String, private val activity: Activity, private val url: HttpUrl, private val deepLink: String) : Callback<JsonElement> {
        override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
            if (response.isSuccessful) {
                val eventContent: JsonElement? = response.body()
                val jsonObject: JsonObject? = eventContent?.asJsonObject?.getAsJsonObject("joinDetails")
                // The role must be present: a successful body without joinDetails or role throws
                // here, since the !! applies to the whole safe-call chain.
                val userType: Int = jsonObject?.get("role")?.asInt!!
                val coOrganizerDigest: String? = jsonObject?.get("coOrganiserDigest")?.asString
                val registerKey: String? = jsonObject?.get("registerKey")?.asString
                val identity: String? = jsonObject?.get("name")?.asString

                // Co-organizer joining takes priority and needs both the digest and role 3; role 3
                // without a digest falls through to the generic deep-link handling below.
                if (coOrganizerDigest != null && userType == 3) {
                    Analytics.trackEvent(AnalyticsEvents.GroupInternalEvents.JOINED_AS_COORGANIZER_FROM_DEEPLINKING)
                    AppUtils.routeMeetingJoin(true, coOrganizerDigest, null, identity, conferenceId, activity)
                    return
                }

                // Any non-zero role other than a co-organizer with a digest is handed back to
                // generic deep-link handling; only role 0 can join with a register key.
                if (userType != 0) {
                    AppUtils.handleDeepLink(conferenceId, activity, url, deepLink)
                    return
                }

                // Role 0 without a register key reaches the end with no navigation at all.
                if (registerKey != null) {
                    Analytics.trackEvent(AnalyticsEvents.GroupInternalEvents.JOINED_AS_REGISTERED_USER_FROM_DEEPLINKING)
                    AppUtils.routeMeetingJoin(true, null, registerKey, identity, conferenceId, activity)
                    return
                }
            } else {
                val errorMessage: String? = response.errorBody()?.string()
                // An unsuccessful response with no error body is ignored; retrying the deep link
                // needs a readable error body.
                if (errorMessage != null) {
                    AppUtils.handleDeepLink(conferenceId, activity, url, deepLink)
                }
            }
        }

        override fun onFailure(call: Call<JsonElement>, t: Throwable) {
            // A transport failure, unlike an HTTP error, falls back to the registration link.
            AppUtils.openRegistrationLink(activity, conferenceId)
        }
    }

}
