/*
 * Runs the webinar app's launch screen: a splash animation reveals a link field and a four-page
 * intro pager, and the activity then routes the launch intent, an install-referrer link or a
 * pasted link into a join. A join goes proceedToJoin → checkUrlAndProceed →
 * MeetingJoiner.joinFromUrl → handleJoinResult, which opens a registration page or a deeplink
 * screen for result. That result returns through onActivityResult into handleIntent, where the
 * autoJoinPending flag decides whether to go on to credentials or the webinar fetch. Auto-join
 * events arrive through the JoinEventListener methods. While the screen is hidden, isStopped and
 * registeredState hold fetched details until onStart delivers them.
 */
package meeting.webinar

import chat.adapters.FragmentListPagerAdapter
import helpers.EventProperties
import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.webinar.notification.AutoJoinWebinarHelper
import app.webinar.notification.JoinEventListener
import autojoin.JoinResultCodes
import app.webinar.notification.JoinState
import app.webinar.notification.MeetingJoiner
import autojoin.SplashPage
import app.webinar.notification.WebinarJoinState
import app.webinar.notification.WebinarNotificationService
import ui.base.BaseActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.JsonElement
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinForegroundService
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.FeedbackActivityV2
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import app.binding.JoinSplashBinding
import app.meeting.dialog.StyledAlertBuilder
import app.analytics.AnalyticsEvents
import fragment.SplashScreenFragment
import app.webinar.WebinarNotStartedBottomSheetFragment
import handler.SplashScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import auth.ApiClientHolder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import app.util3.ZennonixUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util3.Analytics
import app.util3.AppUtils
import app.util3.BaseBroadcastReceiver
import app.util3.LogHelper
import app.util3.MeetingConstants
import utils.ScheduleRepository
import app.meeting.ui.SplashViewModel2
import java.net.MalformedURLException
import java.net.URL
import java.util.Observable
import java.util.Observer

/**
 * Registers itself as the view model's Observer and as the click handler for the join and settings
 * buttons. Outside SDK mode it is also the auto-join helper's JoinEventListener, from onCreate
 * until onDestroy.
 */
class WebinarLaunchActivity : BaseActivity<JoinSplashBinding, SplashViewModel2>(), Observer,
    View.OnClickListener, JoinEventListener {
    override fun getLayoutId(): Int = R.layout.activity_webinar_launch

    override fun getBindingVariableId(): Int = 19

    val TAG = WebinarLaunchActivity::class.java.simpleName

    /**
     * Assigned from the base class binding in setupContentView, and any read before that call
     * throws, so setupContentView must run before every other setup step in onCreate that touches
     * views.
     */
    lateinit var viewBinding: JoinSplashBinding

    /**
     * Each read asks a new ViewModelProvider, which hands back the one SplashViewModel2 instance
     * kept for this activity, so every read shares the same state.
     */
    val viewModel: SplashViewModel2
        get() = ViewModelProvider(this)[SplashViewModel2::class.java]

    override fun createViewModel(): SplashViewModel2 = viewModel

    /**
     * Title and image pairs indexed like the pager's fragments; onPageSelected looks up position n
     * in both lists.
     */
    var pages = ArrayList<SplashPage>()
    var alertDialog: AlertDialog? = null
    /**
     * True between onStop and the next onStart; handleDetailsResult reads it to decide whether to
     * deliver webinar details now or park them in registeredState.
     */
    private var isStopped = false
    /**
     * Set when onCreate receives a saved state. It clears the link field after the splash
     * animation and is logged with the launch event.
     */
    private var isActivityRecreated: Boolean = false
    /**
     * Set by handleJoinResult once a link has been resolved and reset by handleIntent. Only the
     * first webinar intent after a resolution goes to the credential screen or the webinar fetch;
     * later ones go back through proceedToJoin.
     */
    private var autoJoinPending = false
    /**
     * NotStarted after the not-started sheet is shown, Loaded while fetched details wait for
     * onStart; onStart consumes only the Loaded case.
     */
    private var registeredState: JoinState? = null
    /**
     * Registered for the close-webinar action in onCreate and unregistered in onDestroy. It
     * empties the link field and drops its focus, which in turn hides the keyboard through
     * setupFocusListener.
     */
    private val clearTextReceiver = object : BaseBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewBinding.joinLink.apply {
                setText("", TextView.BufferType.EDITABLE)
                clearFocus()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        AppUtils.applyStatusBarColor(this)

        super.onCreate(savedInstanceState)

        // Finishes only when the activity is not the task root and the intent is a bare launcher
        // start, so any intent carrying data, such as a link, passes through. A failure in the
        // check is logged and the launch continues.
        try {
            // dont allow re-launches of this activity
            if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN && intent.data == null) {
                finish()
                return
            }
        } catch (e: Exception) {
            LogHelper.logDebug("WebinarLaunchActivity", "Error in closing relaunched activity")
        }

        // Runs at most once per install. The referrer is read asynchronously and, when it holds an
        // http(s) link, fills the join field and starts a join.
        checkInstallReferrer()

        // Must come before setupScrollListener, registerStatusListener and the listeners below,
        // which all use viewBinding.
        setupContentView()
        // Because the join extras are stripped on recreate, the delayed block in the animation
        // listener then sees both flags as false and takes the plain startJoinFlow path.
        if (savedInstanceState != null) {
            isActivityRecreated = true
            intent.apply {
                // Remove extras that may trigger unintended actions on recreate.
                removeExtra(MeetingConstants.IntentExtras.IntentExtraNames.credentialFlagKey)
                removeExtra(MeetingConstants.IntentExtras.IntentExtraNames.deepLinkingIntentKey)
                removeExtra(MeetingConstants.IntentExtras.IntentExtraNames.meetingUrlKey)
                removeExtra(MainActivity.isWebinarExtra)
                removeExtra(MeetingConstants.IntentExtras.IntentExtraNames.webinarJoinKey)
                removeExtra(MeetingConstants.IntentExtras.IntentExtraNames.pasteLink)
                removeExtra(MeetingConstants.IntentExtras.IntentExtraNames.joinLink)
            }
        } else {
            isActivityRecreated = false
        }

        setupScrollListener()
        viewModel.initialize(this, this)
        // Outside SDK mode this makes the activity the auto-join helper's listener; onDestroy
        // clears it again.
        registerStatusListener()
        viewBinding.splashscreen.visibility = View.VISIBLE
        // All join routing waits for the splash animation to end and then another 500 ms, so the
        // link field and pager are in place before any intent is handled.
        viewBinding.splashLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                viewBinding.run {
                    val firstElement = innerContainer
                    animateSlideUp(firstElement)
                    setupViewPager()
                    showLoadingState()
                    if (isActivityRecreated) {
                        joinLink.setText("", TextView.BufferType.EDITABLE)
                    }

                    // Example: a launch with credentialFlagKey true and a meetingUrl extra puts
                    // that URL in the field and calls startJoinFlow(true), which still handles the
                    // intent when the privacy policy prompt is due. A plain launch calls
                    // startJoinFlow(), which skips the intent in that case.
                    innerContainer.postDelayed({
                        if (!intent.getBooleanExtra(MeetingConstants.IntentExtras.IntentExtraNames.credentialFlagKey, false) &&
                            !intent.getBooleanExtra(MeetingConstants.IntentExtras.IntentExtraNames.deepLinkingIntentKey, false)
                        ) {
                            startJoinFlow()
                        } else {
                            if (intent.getStringExtra(MeetingConstants.IntentExtras.IntentExtraNames.meetingUrlKey) != null) {
                                joinLink.setText(
                                    intent.getStringExtra(MeetingConstants.IntentExtras.IntentExtraNames.meetingUrlKey).toString(),
                                    TextView.BufferType.EDITABLE
                                )
                            }
                            startJoinFlow(true)
                        }
                    }, 500)
                }
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Only non-empty text clears the error, so deleting the text down to empty leaves any
        // shown error in place.
        viewBinding.joinLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear error when user starts typing
                if (!s.isNullOrEmpty()) {
                    viewBinding.pasteLinkLayout.error = null
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Log the launch along with whether the activity was recreated
        Analytics.trackEvent(
            AnalyticsEvents.WebinarAppSplashScreenEvents.WEBINAR_SPLASH_SCREEN_LAUNCHED,
            JSONObject().apply { put("isActivityRecreated", isActivityRecreated) })
        // Outside SDK mode, opening this screen stops the notification service if it is running.
        if (!Analytics.isSdkMode()) {
            stopService(Intent(this, WebinarNotificationService::class.java))
        }
        setupFocusListener()
        // A registration failure is only printed; onDestroy unregisters inside its own try.
        try {
            clearTextReceiver.register(IntentFilter(MeetingConstants.ServiceActions.ServiceActionNames.closeWebinarAction))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The preference is set only in handleInstallReferrer after an OK response. A failed or
     * unsupported setup therefore leaves it false, and the referrer is tried again on the next
     * launch. A service disconnect is ignored.
     */
    fun checkInstallReferrer() {
        if (ZennonixUtil.getPreference("app_install_prefs", false)) return
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    handleInstallReferrer(referrerClient)
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    /**
     * Empty: the activity registers as an observer of the view model and of any Observable passed
     * to addObservable, but changes are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
    }

    /**
     * Slides the view up from twice its own height below its place over 500 ms; for example, a 300
     * px view starts 600 px lower. fillAfter keeps the view at its end position. A view not yet
     * laid out has height 0 and does not move.
     */
    private fun animateSlideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, view.height.toFloat() * 2, 0f)
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Clears the static MeetingJoiner callback so later details are not handed to this screen. It
     * then undoes the receiver and the helper listener set up in onCreate, cancelling any pending
     * auto-join.
     */
    override fun onDestroy() {
        MeetingJoiner.detailsCallback = null
        try {
            clearTextReceiver.unregister()
            if (!Analytics.isSdkMode()) {
                AutoJoinWebinarHelper.getInstance().let { helper ->
                    helper.cancelPending()
                    helper.clearEventListener()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    @Throws(MalformedURLException::class)
    fun addOrReplaceUrlParam(urlString: String, keyToReplace: String, newValue: String): String {
        val urlLink = URL(urlString)
        val query = urlLink.query
        val queryParams = query!!.split('&').associate {
            val parts = it.split('=')
            // A pair without '=' maps to an empty value; for example, 'flag' comes back as 'flag='
            // in the rebuilt query.
            parts[0] to (if (1 < parts.size) parts[1] else "")
        }.toMutableMap()
        if (queryParams.containsKey(keyToReplace)) {
            queryParams[keyToReplace] = newValue
            val updatedQuery = queryParams.entries.joinToString("&") {
                "${it.key}=${it.value}"
            }
            val newUrl = URL(
                urlLink.protocol,
                urlLink.host,
                urlLink.port,
                urlLink.path + "?" + updatedQuery
            )
            return newUrl.toString()
        }
        return urlString
    }

    /**
     * Hides the keyboard whenever the link field loses focus, including when clearTextReceiver
     * clears that focus.
     */
    fun setupFocusListener() {
        viewBinding.joinLink.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }

    fun addObservable(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Uses viewBinding, so it has to run after setupContentView.
     */
    fun setupScrollListener() {
        viewBinding.root.setOnScrollChangeListener(
            SplashScrollListener(
                this
            )
        )
    }

    /**
     * Called from the end of the splash animation. The four SplashPage entries and the four
     * fragments must match in number and order, because onPageSelected indexes pages by fragment
     * position. offscreenPageLimit 2 keeps up to two pages on each side alive. The fragments are
     * added empty and get their title and image when their page is selected.
     */
    fun setupViewPager() {
        pages.add(SplashPage(R.string.splash_title_one, R.drawable.splash_image_one))
        pages.add(SplashPage(R.string.splash_title_two, R.drawable.splash_image_two))
        pages.add(SplashPage(R.string.splash_title_three, R.drawable.splash_image_three))
        pages.add(SplashPage(R.string.splash_title_four, R.drawable.splash_image_four))
        viewBinding.splashViewpager.offscreenPageLimit = 2
        val adapter = FragmentListPagerAdapter(supportFragmentManager, ArrayList())
        adapter.addFragment(SplashScreenFragment())
        adapter.addFragment(SplashScreenFragment())
        adapter.addFragment(SplashScreenFragment())
        adapter.addFragment(SplashScreenFragment())
        viewBinding.splashViewpager.adapter = adapter
        viewBinding.splashTablayout.setupWithViewPager(viewBinding.splashViewpager)
        viewBinding.splashViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Any exception while filling the selected fragment is printed, and that page is left
            // as it was.
            override fun onPageSelected(position: Int) {
                try {
                    val title = pages[position].title
                    val image = pages[position].image
                    val titleItem: SplashScreenFragment = adapter.getItem(position) as SplashScreenFragment
                    titleItem.requireBinding().splashTitle.setText(title)
                    val imageItem: SplashScreenFragment = adapter.getItem(position) as SplashScreenFragment
                    imageItem.requireBinding().splashImage.setImageResource(image)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Takes the binding the base class created and observes the view model. It then applies bottom
     * insets and the splash background colour to the window's content view.
     */
    private fun setupContentView() {
        viewBinding = binding
        viewBinding.viewModel
            ?.addObserver(this)
        val content: View? = findViewById(android.R.id.content)
        AppUtils.applyBottomInsets(content!!)
        content.setBackgroundColor(this.getColor(R.color.splash_background))
    }

    /**
     * Swaps the splash animation out for the main layout that holds the link field.
     */
    private fun showLoadingState() {
        viewBinding.run {
            splashLottie.visibility = View.GONE
            mainLayout.visibility = View.VISIBLE
            splashscreen.visibility = View.GONE
        }
    }

    fun registerStatusListener() {
        if (!Analytics.isSdkMode()) {
            AutoJoinWebinarHelper.getInstance().registerEventListener(this)
        }
    }

    /**
     * Both buttons run their action through AppUtils.showCheckedAction; clicks from any other view
     * id are ignored.
     */
    override fun onClick(view: View?) {
        val actionId = view?.id
        when (actionId) {
            R.id.btnJoinWithLink -> AppUtils.showCheckedAction(supportFragmentManager) { onJoinButtonClicked() }
            R.id.ivSetting -> AppUtils.showCheckedAction(supportFragmentManager) { onSettingsClicked() }
        }
    }

    /**
     * Every result is routed through handleIntent using the returned data, including the one from
     * WebinarJoinDeeplinkActivity started with request code 101. The result is then passed to the
     * in-app update library along with its request code.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleIntent(data)
        ZennonixInAppUpdates.onActivityResult(requestCode, resultCode)
    }

    /**
     * Checks the intent for, in order, a feedback request, a webinar flag, a webinar-join flag and
     * a pasted link, and acts on the first match only; a null intent matches none. Whatever
     * matched, a stored pending link is opened afterwards. Any exception is logged and reported
     * rather than thrown.
     */
    @Suppress("DEPRECATION")
    private fun handleIntent(intent: Intent?) {
        try {
            // Read before the branches, so the link is opened even when a branch below starts
            // another screen.
            val pendingLink = ScheduleRepository.pendingLink
            if (intent != null && intent.getBooleanExtra(
                    "SHOW_FEEDBACK",
                    false
                )
            ) {
                // Builds the feedback dialog's arguments from the intent extras one by one; the
                // three boolean flags default to true when absent.
                val feedbackFragment = FeedbackActivityV2()
                val args = Bundle()
                args.putString("SESSION_URL", intent.getStringExtra("MEETING_LINK").toString())
                args.putString("MEETING_TYPE", intent.getStringExtra("MEETING_TYPE").toString())
                args.putString("MEETING_KEY", intent.getStringExtra("MEETING_KEY").toString())
                args.putString("SESSION_TOKEN", intent.getStringExtra("SESSION_TOKEN").toString())
                args.putString("CLIENT_ID", intent.getStringExtra("CLIENT_ID").toString())
                args.putString("USER_ROLE", intent.getStringExtra("USER_ROLE").toString())
                args.putString("ATTENDEE_ID", intent.getStringExtra("ATTENDEE_ID").toString())
                args.putString("USER_NAME", intent.getStringExtra("USER_NAME").toString())
                args.putString("INSTANCE_ID", intent.getStringExtra("INSTANCE_ID").toString())
                args.putBoolean("", intent.getBooleanExtra("", false))
                args.putString("RTCP_USERID", intent.getStringExtra("RTCP_USERID").toString())
                args.putString("CONF_KEY", intent.getStringExtra("CONF_KEY").toString())
                args.putString("ORG_ID", intent.getStringExtra("ORG_ID").toString())
                args.putString("OS_VERSION", intent.getStringExtra("OS_VERSION").toString())
                args.putBoolean(
                    "ALLOW_ADDITIONAL_COMMENT",
                    intent.getBooleanExtra("ALLOW_ADDITIONAL_COMMENT", true)
                )
                args.putBoolean(
                    "SHOW_REPORT_ABUSE_IN_FEEDBACK",
                    intent.getBooleanExtra("SHOW_REPORT_ABUSE_IN_FEEDBACK", true)
                )
                args.putBoolean(
                    "SHOW_FEEDBACK_SHARE_CONTENT",
                    intent.getBooleanExtra("SHOW_FEEDBACK_SHARE_CONTENT", true)
                )
                feedbackFragment.isCancelable = true
                feedbackFragment.arguments = args
                feedbackFragment.show(supportFragmentManager, "FeedbackFragment")
            } else if (intent != null &&
                intent.getBooleanExtra(MainActivity.isWebinarExtra, false)) {
                // A link was resolved earlier by handleJoinResult, so the credential,
                // register-key, registered and webinar extras are forwarded to CredentialActivity.
                // Without a prior resolution, the link in the field is joined afresh.
                if (autoJoinPending) {
                    autoJoinPending = false
                    val intentCred = Intent(
                        this,
                        CredentialActivity::class.java
                    )
                    intentCred.putExtra(
                        MeetingConstants.IntentExtras.IntentExtraNames.credentialFlagKey,
                        intent.getBooleanExtra(MeetingConstants.IntentExtras.IntentExtraNames.credentialFlagKey, false)
                    )
                    intentCred.putExtra(
                        MainActivity.registerKeyExtra,
                        intent.getStringExtra(MainActivity.registerKeyExtra) ?: ""
                    )
                    intentCred.putExtra(
                        MeetingConstants.IntentExtras.IntentExtraNames.registeredFlagKey,
                        intent.getBooleanExtra(MainActivity.registeredUserExtra, false)
                    )
                    intentCred.putExtra(
                        MainActivity.isWebinarExtra,
                        intent.getBooleanExtra(MainActivity.isWebinarExtra, false)
                    )
                    // The activity's own intent is replaced by an empty one, so a later
                    // handleIntent(intent) from checkUpdateAndHandleIntent finds none of these
                    // flags.
                    setIntent(Intent())
                    startActivityForResult(
                        intentCred,
                        MeetingConstants.PermissionCodes.PermissionCodeValues.webinarJoinRequestCode
                    )
                    // Closes the auto-join service once the join has moved on to the credential
                    // screen.
                    stopAutoJoinService()
                } else {
                    proceedToJoin()
                }
            } else if (intent != null && intent.getBooleanExtra(MeetingConstants.IntentExtras.IntentExtraNames.webinarJoinKey, false)) {
                if (autoJoinPending) {
                    autoJoinPending = false
                    // Fetches the webinar and starts it through the view model on success. Invalid
                    // and expired sessions each show their own error, and cancelling does nothing.
                    AppUtils.fetchWebinarDetails(
                        isRetry = false,
                        activity = this,
                        onCancelled = { _: MeetingDetails -> },
                        onSuccess = { w -> viewModel.startWebinar(w, this) },
                        onInvalidSession = { showInvalidSessionError() },
                        onExpiredSession = { showExpiredSessionError() })
                    stopAutoJoinService()
                } else {
                    proceedToJoin()
                }
            } else if (intent != null && intent.getBooleanExtra(MeetingConstants.IntentExtras.IntentExtraNames.pasteLink, false)) {
                // Acts only when a link extra is present. The link is placed in the field because
                // checkUrlAndProceed reads it from there.
                val joinLink = if (intent != null) intent.getStringExtra(MeetingConstants.IntentExtras.IntentExtraNames.joinLink) else null
                joinLink?.let {
                    viewBinding.joinLink.setText(it, TextView.BufferType.EDITABLE)
                    proceedToJoin()
                }
            }

            // Open a pending link, if one was stored
            if (!pendingLink.isNullOrEmpty()) {
                // Cleared before the launch, so the link is opened at most once even if
                // handleIntent runs again.
                ScheduleRepository.pendingLink = null
                // No activity is started when createUrlIntent returns null.
                val linkIntent = AppUtils.createUrlIntent(pendingLink, MyApplication.allScopes)
                if (linkIntent != null) startActivity(linkIntent)
            }
        } catch (e: Exception) {
            LogHelper.logDebug(TAG, e.printStackTrace().toString())
            Analytics.logException(e)
        }
    }

    /**
     * Entry point for every join: the join button, an install-referrer link, a pasted link, and
     * webinar intents without a pending resolution. If a meeting is already in progress, the user
     * must first agree to leave it.
     */
    fun proceedToJoin() {
        if (AppUtils.isMeetingInProgress()) {
            showSessionExitDialog()
            return
        }
        checkUrlAndProceed()
    }

    @Suppress("TooGenericExceptionCaught")
    private fun showSessionExitDialog() {
        try {
            val builder = StyledAlertBuilder(this)
            builder.setTitle(getString(R.string.exit_current_session_title))
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.exit_and_join)) { dialogInterface, pos -> onExitAndJoinSelected(dialogInterface, pos)}
            builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            if (!isFinishing)
                builder.show()
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun onExitAndJoinSelected(dialogInterface: DialogInterface, pos: Int) {
        dialogInterface.dismiss()
        try {
            val props = JSONObject()
            props.put("currentSessionType", "Webinar")
            props.put("file", "WebinarLaunchActivity")
            Analytics.trackEvent("exit_and_join_another_session_selected-group_internal_events", props)

            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(MeetingConstants.ServiceActions.ServiceActionNames.serviceClosedBroadcast))

            val hasPendingSession = ScheduleRepository.hasPendingSession()
            if (hasPendingSession) {
                ScheduleRepository.clearPendingSession()
                finish()
            } else {
                checkUrlAndProceed()
            }
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    private fun onJoinButtonClicked() {
        Analytics.trackEvent(AnalyticsEvents.WebinarAppSplashScreenEvents.WEBINAR_JOIN_BUTTON_CLICKED)
        proceedToJoin()
    }

    private fun onSettingsClicked() {
        Analytics.trackEvent(AnalyticsEvents.WebinarAppSplashScreenEvents.WEBINAR_SETTINGS_CLICKED)
        viewModel.openSettingsActivity()
    }

    /**
     * The not-started sheet is dismissed on the UI thread for every state, while the state itself
     * is handled on the calling thread. Details go to handleDetailsResult and Active changes
     * nothing. Any other state ends the auto-join by closing its service and dropping the pending
     * details callback.
     */
    override fun onWebinarState(reason: WebinarJoinState) {
        runOnUiThread {
            val fragment = supportFragmentManager.findFragmentByTag("WebinarNotStartedViewBottomSheetFragment")
            if (fragment is WebinarNotStartedBottomSheetFragment && fragment.isVisible) {
                fragment.dismissAllowingStateLoss()
            }
        }
        when (reason) {
            is WebinarJoinState.Active -> {
            }
            is WebinarJoinState.DetailsState -> handleDetailsResult(reason.webinarDetails)
            else -> {
                stopAutoJoinService()
                MeetingJoiner.detailsCallback = null
            }
        }
    }

    /**
     * Fetches the join details for the key and, on a successful response, shows the not-started
     * sheet. Missing fields fall back to an empty topic and name, a null photo, and the current
     * time as the start. The start time is also stored on the auto-join helper. A failed call, an
     * unsuccessful response or a null API client leaves the screen unchanged.
     */
    override fun onJoinKey(key: String) {
        ApiClientHolder.meetingApi()?.getJoinDetails(key)?.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.isSuccessful) {
                    val body = response.body()?.asJsonObject
                    val session = body?.getAsJsonObject("session")
                    val topic = session?.get("topic")?.asString ?: ""
                    val startTime = session?.get("startTimeMillisec")?.asLong ?: System.currentTimeMillis()
                    val photoUrl = session?.get("photoUrl")?.asString
                    val displayName = session?.get("displayName")?.asString ?: ""

                    val helper = AutoJoinWebinarHelper.getInstance()
                    helper.scheduledTime = startTime

                    runOnUiThread {
                        setPendingStateSafely(topic, startTime, photoUrl, displayName)
                    }

                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
            }
        })
    }

    /**
     * Skipped once the state is saved, because showing a dialog fragment after onSaveInstanceState
     * throws. Otherwise it shows the sheet and the not-started notification and records
     * NotStarted.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun setPendingStateSafely(
        topic: String,
        startTime: Long,
        photoUrl: String?,
        displayName: String
    ) {
        try {
            if (!supportFragmentManager.isStateSaved) {
                WebinarNotStartedBottomSheetFragment.newInstance(topic, startTime, photoUrl, displayName)
                    .show(supportFragmentManager, "WebinarNotStartedViewBottomSheetFragment")
                showNotStartedNotification(topic)
                registeredState = JoinState.NotStarted
            }
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    /**
     * Reads the referrer string, closes the connection and marks the referrer as handled before
     * checking it, so even a referrer that is not a link is read only once. Only a string that
     * OkHttp parses as an http or https URL is put in the field and joined.
     */
    fun handleInstallReferrer(installReferrerClient: InstallReferrerClient) {
        val url = installReferrerClient.installReferrer.installReferrer
        installReferrerClient.endConnection()
        ZennonixUtil.setPreference("app_install_prefs", true)
        if (url.toHttpUrlOrNull() != null) {
            viewBinding.joinLink.setText(url, TextView.BufferType.EDITABLE)
            proceedToJoin()
        }
    }

    /**
     * While the activity is stopped, the details are parked in registeredState and a
     * trying-to-join notification is shown; onStart delivers them later. Otherwise they are
     * delivered at once. The callback runs at most once, because it is nulled after use.
     */
    fun handleDetailsResult(details: MeetingDetails) {
        runOnUiThread {
            if (isStopped) {
                registeredState = JoinState.Loaded(details)
                showStartedNotification(details.topic ?: "")
            } else {
                stopAutoJoinService()
                MeetingJoiner.detailsCallback?.invoke(details)
                MeetingJoiner.detailsCallback = null
            }
        }
    }

    /**
     * Both session errors log their own analytics event before showing the message.
     */
    private fun showExpiredSessionError() {
        Analytics.trackEvent(AnalyticsEvents.GroupInternalEvents.TRIED_TO_START_EXPIRED_SESSION)
        AppUtils.showErrorMessage(this, getString(R.string.expired_session_message))
    }

    private fun showInvalidSessionError() {
        Analytics.trackEvent(AnalyticsEvents.GroupInternalEvents.TRIED_TO_START_INVALID_SESSION)
        AppUtils.showErrorMessage(this, getString(R.string.invalid_session_message))
    }

    /**
     * Reports true when no update is stored or the check throws, meaning the intent may be handled
     * now. When an update is stored, it asks the update library on the main thread and reports
     * false, so this call does not handle the intent. True results are reported on the IO
     * dispatcher and false results on the main thread.
     */
    fun checkForUpdate(onResult: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The update the analytics SDK's last fetch published (its launch fetch); the prompt then asks afresh
                if (ZennonixInAppUpdates.config.getStoredUpdate() == null) {
                    onResult(true)
                } else {
                    // The update prompt has to be shown on the main thread
                    GlobalScope.launch(Dispatchers.Main) {
                        ZennonixInAppUpdates.requestUpdateCheck(ZennonixInAppUpdates.INSTANCE, this@WebinarLaunchActivity)
                        onResult(false)
                    }
                }
            } catch (e: Exception) { onResult(true) }
        }
    }

    /**
     * runOnUiThread is needed because a true result arrives on an IO thread, and handleIntent
     * touches views.
     */
    fun checkUpdateAndHandleIntent() {
        checkForUpdate { value ->
            if (value) runOnUiThread { handleIntent(intent) }
        }
    }

    /**
     * Reads the link field and resolves it in lifecycleScope, so the work is cancelled when the
     * activity is destroyed; the outcome arrives in handleJoinResult.
     */
    fun checkUrlAndProceed() {
        val key = viewBinding.joinLink?.text?.toString()

        lifecycleScope.launch {
            MeetingJoiner.joinFromUrl(
                this@WebinarLaunchActivity,
                key.toString(),
                viewBinding.pasteLinkLayout
            ) { type, link ->
                handleJoinResult(type, link)
            }
        }
    }


    /**
     * Ignores results that arrive after the lifecycle scope is cancelled. Every other result sets
     * autoJoinPending, so the intent that later returns to onActivityResult continues the join. An
     * unregistered link opens the registration page. The three other known types open
     * WebinarJoinDeeplinkActivity for result, using the field's link after swapping the resolved
     * value into its query. An unknown type opens nothing but is still logged.
     */
    private fun handleJoinResult(
        type: Int?,
        link: String
    ) {
        if (!lifecycleScope.isActive) return

        autoJoinPending = true
        if (type == JoinResultCodes.UrlTypes.unregisteredCode) {
            AppUtils.openRegistrationLink(this, link)
        } else if (type == JoinResultCodes.UrlTypes.coorgCode
            || type == JoinResultCodes.UrlTypes.registeredCode
            || type == JoinResultCodes.UrlTypes.directRegistrationCode
        ) {
            val url = try {
                val param = when (type) {
                    JoinResultCodes.UrlTypes.coorgCode -> "key"
                    JoinResultCodes.UrlTypes.registeredCode -> "sessionId"
                    else -> ""
                }
                if (param.isEmpty()) viewBinding.joinLink.text.toString()
                else addOrReplaceUrlParam(viewBinding.joinLink.text.toString(), param, link)
            } catch (ex: Exception) {
                viewBinding.joinLink.text.toString()
            }

            val deeplinkIntent = Intent(this, WebinarJoinDeeplinkActivity::class.java)
            deeplinkIntent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.joinLink, url)
            startActivityForResult(deeplinkIntent, 101)
        }

        // Any type outside the three named codes, null included, is logged as
        // DIRECT_REGISTRATION_URL.
        val urlType = when (type) {
            JoinResultCodes.UrlTypes.registeredCode -> "REGISTERED_URL"
            JoinResultCodes.UrlTypes.unregisteredCode -> "UNREGISTERED_URL"
            JoinResultCodes.UrlTypes.coorgCode -> "WEBINAR_COORG_URL"
            else -> "DIRECT_REGISTRATION_URL"
        }
        // The event name depends on the activity's own intent, which a recreate or the credential
        // branch of handleIntent may already have stripped or replaced.
        val eventName = if (intent.getBooleanExtra(
                MeetingConstants.IntentExtras.IntentExtraNames.credentialFlagKey,
                false
            )
        ) "JOINED_VIA_DEEPLINKING_WEBINAR-CredentialScreenActions" else "JOINED_VIA_PASTING_WEBINAR-CredentialScreenActions"
        Analytics.trackEvent(eventName, EventProperties.of("" to urlType))
    }

    /**
     * When the privacy policy still has to be shown, only a forced flow handles the intent after
     * the checked action; an unforced one stops there. Otherwise the update check runs first and
     * the intent is handled afterwards.
     */
    fun startJoinFlow(force: Boolean = false) {
        if (AppUtils.shouldShowPrivacyPolicy()) {
            AppUtils.showCheckedAction(supportFragmentManager) { if (force) checkUpdateAndHandleIntent() }
            return
        }
        checkUpdateAndHandleIntent()
    }

    /**
     * Starts the notification service in the foreground with the topic extra;
     * showStartedNotification below differs only in the action it sends.
     */
    fun showNotStartedNotification(topic: String) {
        Intent(this, WebinarNotificationService::class.java).apply {
            action = MeetingConstants.ServiceActions.ServiceActionNames.webinarNotStartedAction
            putExtra(
                "topic",
                topic
            )
        }.let { intent -> startForegroundServiceSafely(intent) }
    }

    fun showStartedNotification(topic: String) {
        Intent(this, WebinarNotificationService::class.java).apply {
            action = MeetingConstants.ServiceActions.ServiceActionNames.tryingToJoinWebinarAction
            putExtra(
                "topic",
                topic
            )
        }.let { intent -> startForegroundServiceSafely(intent) }
    }

    /**
     * Sends a close action to whichever auto-join service matches the mode, and only when that
     * service is already running, so no new service is started just to close it.
     */
    fun stopAutoJoinService() {
        if (Analytics.isSdkMode()) {
            if (AppUtils.isServiceRunning(AutoJoinForegroundService::class.java)) {
                val intent = Intent(
                    this,
                    AutoJoinForegroundService::class.java
                ).apply { action = "com.acme.meeting.sdk.autojoin.CLOSE" }
                startForegroundServiceSafely(intent)
            }
        } else if (AppUtils.isServiceRunning(WebinarNotificationService::class.java)) {
            Intent(this, WebinarNotificationService::class.java).apply {
                action = MeetingConstants.ServiceActions.ServiceActionNames.closeAutoJoinAction
            }.let { intent ->
                startForegroundServiceSafely(
                    intent
                )
            }
        }
    }

    /**
     * Catches start failures, such as the platform refusing a foreground service start, and logs
     * the stack trace instead of crashing.
     */
    @Suppress("TooGenericExceptionCaught")
    fun startForegroundServiceSafely(intent: Intent?) {
        try {
            startForegroundService(intent)
        } catch (ex: Exception) {
            LogHelper.logDebug(
                WebinarLaunchActivity::class.java.simpleName,
                ex.stackTraceToString()
            )
        }
    }

    /**
     * The out-projected permissions array is copied into an Array<String> before it is handed to
     * the view model.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.handlePermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    /**
     * Clears isStopped before anything else, so details arriving from now on are delivered
     * directly. Details parked while the screen was stopped are delivered here once, then the
     * callback is cleared and the auto-join service closed. A NotStarted state is left in place.
     */
    override fun onStart() {
        isStopped = false
        super.onStart()
        try {
            val resume = registeredState
            if (resume is JoinState.Loaded) {
                MeetingJoiner.detailsCallback?.invoke(resume.webinarDetails)
                registeredState = null
                MeetingJoiner.detailsCallback = null
                stopAutoJoinService()
            }
        } catch (ex: Exception) {
            LogHelper.logVerbose(localClassName, ex.stackTraceToString())
        }
    }

    /**
     * From this point handleDetailsResult parks details instead of delivering them.
     */
    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    companion object {
        /**
         * A plain intent with no extras, so handleIntent matches none of its flag branches.
         */
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, WebinarLaunchActivity::class.java)
        }
    }
}
