/*
 * A post-meeting feedback screen that collects a star rating and a comment, and fills in the
 * signed-in user's email as a read-only field. Launcher.createIntent packs the token, meeting key
 * and role as extras, and onCreate copies them into fields. The done icon and submit ids pass the
 * email and comment text to the view model's sendFeedback; skip and back go through closeFeedback
 * and onBackPressed, which start MainActivity on a cleared task and remove this one. A receiver
 * registered in onCreate and unregistered in onDestroy also removes the task when the
 * newMeetingStartedAction broadcast arrives.
 */
package com.zoho.meeting.view.activity

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvents
import app.binding.FeedbackBinding
import app.meeting.api.AnalyticsLogger.FeatureLogger
import app.meeting.ui.FeedbackViewModel
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.BaseBroadcastReceiver
import app.util3.MeetingApiUtils
import app.util3.MonitoringUtils
import app.util3.resetState
import app.util3.MeetingConstants
import ui.base.BaseActivity
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import android.text.TextUtils

internal class FeedBackActivity :
    BaseActivity<FeedbackBinding, FeedbackViewModel>(),
    View.OnClickListener {
    private val sessionId = "-1"
    private val userId = "-1"
    /**
     * Keeps "-1" when the launching intent has no TOKEN extra.
     */
    var token = "-1"
    var meetingKey = "-1"
    var role = "participant"

    /**
     * Overwrites the fields only when TOKEN is present, and then a missing key becomes "" rather
     * than its default: an intent with only TOKEN leaves meetingKey "" and role "".
     */
    private fun readIntentExtras(intent: Intent) {
        if (intent.hasExtra("TOKEN")) {
            token = intent.getStringExtra("TOKEN") ?: ""
            meetingKey = intent.getStringExtra("MEETING_KEY") ?: ""
            role = intent.getStringExtra("ROLE") ?: ""
        }
    }

    // Closes this screen's task when the registered broadcast arrives
    private val finishReceiver =
        object : BaseBroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                finishAndRemoveTask()
            }
        }

    override fun getBindingVariableId(): Int = 18

    override fun getLayoutId(): Int = AppResources.LayoutIds.feedbackLayout

    override fun createViewModel(): FeedbackViewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)

    /**
     * A no-op listener, because the rating is read from the bar only when feedback is submitted.
     */
    private fun ignoreRatingChange(
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean,
    ) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finishAndRemoveTask() }
        // ViewModelProvider returns the activity-scoped instance, so this call and the later ones
        // in onClick reach the same view model.
        createViewModel().initLoadingDialog(this)
        val intent = intent
        readIntentExtras(intent)
        binding.ratingBar.setOnRatingBarChangeListener(::ignoreRatingChange)
        val user = AccountManager.getCurrentUser()
        // With no current user, the email field stays empty and editable.
        user?.let {
            binding.etFeedbackEmail.setText(it.email.toString())
            binding.etFeedbackEmail.isEnabled = false
        }
        binding.doneIcon.setOnClickListener(this)
        observeKeyboardVisibility()
        // A registration failure is only printed, so the screen still opens, though it will not
        // close on the broadcast.
        try {
            finishReceiver.register(IntentFilter(MeetingConstants.ServiceActions.ServiceActionNames.newMeetingStartedAction))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FeatureLogger.flush()
        try {
            // Unregistering a receiver that was never registered throws, so the failure is caught
            // here.
            unregisterReceiver(finishReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null view, or any other id, does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            AppResources.ViewIds.submitButtonId, AppResources.ViewIds.doneIconId -> {
                ZennonixUtil.trackEvent(AnalyticsEvents.MeetingFeedbackEvents.FEEDBACK_ACTIVITY_SUBMIT_CLICKED)
                createViewModel().sendFeedback(
                    feedbackEmail = binding.etFeedbackEmail.text.toString(),
                    feedbackComment = binding.etFeedbackComment.text.toString(),
                )
            }

            AppResources.ViewIds.skipButtonId -> {
                ZennonixUtil.trackEvent(AnalyticsEvents.MeetingFeedbackEvents.FEEDBACK_ACTIVITY_SKIP_CLICKED)
                closeFeedback()
            }
        }
    }

    fun submitFeedback(
        email: String,
        comment: String,
    ) {
        ZennonixUtil.trackEvent(AnalyticsEvents.MeetingFeedbackEvents.FEEDBACK_SENT)
        binding.btnFeedback.isClickable = false
        // toInt truncates a fractional rating, so 3.5 stars becomes 3.
        val stars = binding.ratingBar.rating.toInt()
        // An empty comment skips the API call, but the rating is still logged, the toast is shown
        // and the screen closes.
        if (!TextUtils.isEmpty(comment)) {
            MeetingApiUtils.submitFeedback(
                email = email,
                meetingKey = meetingKey,
                token = token,
                rating = stars,
                comment = comment,
                version = MonitoringUtils.getAppVersion(),
                role = role,
            )
        }
        if (stars > 0) {
            val ratingEvent = HashMap<FeatureLogger.AnalyticsEventType, Any>()
            ratingEvent[FeatureLogger.AnalyticsEventType.SESSION_RATING] = stars
            FeatureLogger.track(ratingEvent)
        }
        // Only 4 or 5 stars set the flag: 4 gives true, and 3 gives false.
        MyApplication.isSplashPending = stars > 3
        Toast.makeText(MyApplication.INSTANCE, getString(AppResources.StringIds.feedbackSentMessage), Toast.LENGTH_SHORT).show()
        closeFeedback()
    }

    /**
     * While the keyboard is up, the floating btnFeedback replaces the toolbar done icon, and the
     * swap reverses when the keyboard hides.
     */
    fun observeKeyboardVisibility() {
        AppUtils.addLayoutListener(
            this,
            object : AppUtils.Callback2 {
                override fun onKeyboardShown() {
                    binding.btnFeedback.show()
                    binding.doneIcon.visibility = View.GONE
                }

                override fun onKeyboardHidden() {
                    binding.btnFeedback.hide()
                    binding.doneIcon.visibility = View.VISIBLE
                }
            },
        )
    }

    /**
     * resetState runs before navigation, so it happens while this activity is still alive.
     */
    fun closeFeedback() {
        resetState()
        onBackPressed()
    }

    override fun onBackPressed() {
        val intent =
            Intent(this, MainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK makes MainActivity the root of a fresh task, and then
                // this task is removed.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        startActivity(intent)
        finishAndRemoveTask()
    }

    override fun onKeyShortcut(
        keyCode: Int,
        event: KeyEvent?,
    ) = super.onKeyShortcut(keyCode, event)

    companion object Launcher {
        fun createIntent(
            context: Context,
            meetingKey: String,
            token: String,
            role: String,
        ) = Intent(context, FeedBackActivity::class.java).apply {
            // The keys must match the ones readIntentExtras reads.
            putExtra("TOKEN", token)
            putExtra("MEETING_KEY", meetingKey)
            putExtra("ROLE", role)
        }
    }
}
