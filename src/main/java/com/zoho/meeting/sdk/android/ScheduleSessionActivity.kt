/*
 * Shows the Compose screen for scheduling a meeting, backed by a ScheduleViewModel. A caller first
 * invokes start(), which stores the host callbacks, ids, config and feature flags in companion
 * fields and launches the activity with an empty Intent. onCreate reads those fields to build the
 * view model, so the activity closes at once if start() never set the callbacks. Session messages
 * from the view model become toasts, and permission and activity results go back to it by request
 * code. A local broadcast registered in onCreate and unregistered in onDestroy finishes the
 * screen.
 */
package com.zoho.meeting.sdk.android

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.window.layout.WindowMetricsCalculator
import com.zoho.meeting.sdk.android.session.UiMessage
import app.meeting.schedule.LimitConstants
import androidx.appcompat.app.AppCompatActivity
import app.meeting.MeetingHost
import listeners.DataManagerFactory
import host.ScheduleViewModelFactory
import app.meeting2.ScheduleMeetingData
import app.schedule.ScheduleParameters
import app.schedule.ScheduleViewModel
import app.schedule.UserBaseUrl
import app.session.model.FeatureAvailability
import auth.LocalTokenProvider
import auth.TokenProvider
import meeting.ui.theme.MeetingTheme
import app.audio2.LocalBroadcastReceiver
import app.audio2.collectAsEffect
import app.audio2.computeUsableDp
import app.audio2.runCatchingLogging

class ScheduleSessionActivity : AppCompatActivity() {
    private lateinit var viewModel: ScheduleViewModel
    private var sessionToast: Toast? = null

    private val sessionReceiver = object : LocalBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only broadcasts carrying the SCHEDULE_SESSION_RECEIVER action close the screen; any
            // other action is ignored.
            if (intent?.action == "SCHEDULE_SESSION_RECEIVER") {
                intent?.let {
                    it.getBooleanExtra("CLOSE_SELF", false)
                    finish()
                }
            }
        }
    }

    // Organisation id that the host app passes in its API headers
    fun popInit(): String {
        // Both !! operators throw if the host returns no headers or no X-MEETING-ORG entry, and
        // onCreate calls this while building the view model, so that header must be present.
        return mBaseCallBacks.getHeaders("API_HEADERS")!!["X-MEETING-ORG"]!!
    }

    fun registerReceiver() {
        // Registers on the host's application context rather than this activity; releaseSession in
        // onDestroy is the matching unregister.
        sessionReceiver.register(
            mBaseCallBacks.applicationContext,
            IntentFilter("SCHEDULE_SESSION_RECEIVER")
        )
    }

    fun lockOrientation() {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        // Screens of 600dp and wider follow the sensor, smaller ones stay in portrait
        requestedOrientation =
            if (computeUsableDp(window, resources, windowMetrics) >= 600f) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    fun releaseSession() {
        // unregister runs inside runCatchingLogging, because onDestroy also reaches here when
        // onCreate finished early and never registered.
        runCatchingLogging { sessionReceiver.unregister() }
    }

    private fun showToast(context: Context, msg: String, duration: Int) {
        // Cancelling the previous toast makes a new message replace the one on screen instead of
        // queueing behind it.
        sessionToast?.cancel()
        sessionToast = Toast.makeText(context, msg, duration).also { it.show() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 triggers sharing; other results get only the default handling from
        // super.
        if (requestCode == 101) viewModel.shareMeeting(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        // Narrow windows keep whatever lockOrientation set, while wide ones lock to the
        // orientation just reported, for example landscape becomes sensor-landscape.
        if (computeUsableDp(window, resources, windowMetrics) >= 600f) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE ->
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                Configuration.ORIENTATION_PORTRAIT ->
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The companion fields are set only by start(), so if this activity is launched any other
        // way, mBaseCallBacks is uninitialised and the screen closes before any of them is read.
        if (!hasBaseCallBacks) {
            finish()
            return
        }

        // ViewModelProvider returns the existing ScheduleViewModel after a configuration change,
        // so the factory and its parameters are used only when the model is first created.
        viewModel = ViewModelProvider(
            this, ScheduleViewModelFactory(
                DataManagerFactory.getMeetingsDataManager(mBaseCallBacks, this),
                ScheduleParameters(
                    baseUrl = userName.orEmpty(),
                    zsoid = popInit(),
                    zuid = sessionKey.orEmpty(),
                    activityCallbacks = mBaseCallBacks,
                    applicationContext = getApplicationContextCallBack,
                    appContext = this
                ),
                meetingConfig
            )
        )[ScheduleViewModel::class.java]

        setContent {
            // remember keeps one TokenProvider across recompositions, and each getToken call asks
            // the host afresh, yielding null when it returns no token.
            CompositionLocalProvider(LocalTokenProvider provides remember {
                object : TokenProvider {
                    override suspend fun getToken(): String? =
                        mBaseCallBacks.getAuthToken(null)?.accessToken
                }
            }, content = {
                MeetingTheme(
                    isDark = false, true, true
                ) {
                    viewModel.sessionState.collectAsEffect { msg ->
                        when (msg) {
                            is UiMessage.ShowMessage -> showToast(this, msg.message, msg.duration)
                            is UiMessage.ShowMessageFromResource -> showToast(
                                this,
                                getString(msg.messageId),
                                msg.duration
                            )
                        }
                    }
                    // onBack runs the default back handling and then finishes explicitly, so the
                    // screen closes even if the back handling does not.
                    ScheduleSession(
                        viewModel = viewModel,
                        onBack = {
                            onBackPressed()
                            finish()
                        },
                        showSessionDetails = showLoader,
                        featureAvailability = ScheduleSessionActivity.theme ?: FeatureAvailability()
                    )
                }
            })
        }
        // Reached only when the host callbacks exist, because the early return above skips
        // receiver registration and the orientation lock.
        registerReceiver()
        lockOrientation()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseSession()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Permission results are forwarded as a copied array together with the grant results.
            LimitConstants.LOW_LIMIT -> viewModel.onRequestPermissionsResult(
                arrayOf(*permissions), grantResults, this
            )

            // The invite opens for this request code whatever the grant results were.
            LimitConstants.HIGH_LIMIT -> viewModel.openMeetingInvite(this)
        }
    }

    companion object {
        const val TAG = "ScheduleSessionActivity"
        /**
         * These fields are process-wide and shared by every instance, and each start() call
         * overwrites them.
         */
        lateinit var mBaseCallBacks: MeetingHost
        var sessionKey: String? = null
        var showLoader: Boolean = false
        private lateinit var getApplicationContextCallBack: () -> Context
        var userName: String? = null
        var meetingConfig: ScheduleMeetingData? = null
        var theme: FeatureAvailability? = null

        val hasBaseCallBacks: Boolean
            get() {
                return ::mBaseCallBacks.isInitialized
            }

        fun start(
            context: Context,
            baseCallBacks: MeetingHost,
            sessionKey: String? = null,
            getApplicationContext: () -> Context,
            userName: String? = null,
            meetingConfig: ScheduleMeetingData? = null,
            showLoader: Boolean? = false,
            theme: FeatureAvailability? = null
        ) {
            getApplicationContextCallBack = getApplicationContext
            this.userName = userName
            // userName defaults to null, but this !! throws on null after only the context
            // callback and userName have been stored, so callers must pass it.
            UserBaseUrl.setBaseUrl(userName!!)
            mBaseCallBacks = baseCallBacks
            this.sessionKey = sessionKey
            this.meetingConfig = meetingConfig
            // A null showLoader is treated like false.
            this.showLoader = showLoader == true
            this.theme = theme
            // The Intent carries no extras, so every value reaches the activity through the
            // companion fields set above.
            context.startActivity(
                Intent(context, ScheduleSessionActivity::class.java)
            )
        }
    }
}
