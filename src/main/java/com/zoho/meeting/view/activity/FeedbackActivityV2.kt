/*
 * A bottom-sheet fragment that hosts a Compose feedback sheet. onCreateView returns a ComposeView
 * whose content calls renderFeedbackContent with the host context, the application context and the
 * fragment. That function initialises the Brisalix, emoji and attachment stores, builds a
 * FeedbackConfig from the fragment's argument bundle, and hands it to feedbackSheet together with
 * three callbacks. Those callbacks send analytics events to EventLogger with the meeting key and
 * client id, send ratings to MyApplication.isSplashPending, and dismiss the fragment. Arguments
 * must be set before the sheet is shown, because every value is read from them and missing ones
 * fall back to "", false or true.
 */
package com.zoho.meeting.view.activity

import account.AccountManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.account.CliqUser
import app.brisalix.BrisalixManager
import o00.AttachmentStorage
import app.device.BuildConfig
import app.meeting.schedule.AnalyticsEvent
import app.session.model.ConferenceType
import app.support.EmojiProcessor
import app.util3.ZennonixUtil
import app.util3.EventLogger
import app.util3.SdkHostProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import postsession.feedback.FeedbackConfig
import postsession.feedback.feedbackSheet
import sharedpreference.PreferenceStore
import sheets.SheetOptions
import ui.handlers.ComposableSingletons

class FeedbackActivityV2 : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext throws when the fragment is not attached, so a context is obtained before
        // any composition runs.
        val activity = requireContext()
        val appContext = MyApplication.getInstance().applicationContext

        return ComposeView(requireContext()).apply {
            setContent {
                // The fragment itself is passed in so the companion's static helpers can read its
                // arguments and dismiss it.
                renderFeedbackContent(activity, appContext, this@FeedbackActivityV2)
            }
        }
    }

    fun dismissSheet() {
        dismiss()
    }

    companion object {

        @Composable
        private fun renderFeedbackContent(
            activity: Context?,
            appContext: Context,
            sheet: FeedbackActivityV2,
        ) {
            val currentUser = AccountManager.getCurrentUser()
            if (activity != null) {
                // With no signed-in user, zuid is null and the CliqUser is built with a null id.
                val zuid = currentUser?.zuid
                val userId = PreferenceStore.getString("user_zsoid")
                val cliqUser = CliqUser(zuid, userId)
                // Brisalix, emoji and photo caches are set up before the sheet is built, since it
                // draws with them.
                BrisalixManager.init(appContext, cliqUser)
                EmojiProcessor.init(appContext)
                AttachmentStorage.INSTANCE.Initialize(appContext)

                // An empty email is turned into null, so the config never carries "".
                val userEmail  =
                    if (currentUser?.email.isNullOrEmpty()) {
                        null
                    } else {
                        currentUser?.email
                    }

                val config =
                    FeedbackConfig(
                        sessionUrl = sheet.arguments?.getString("SESSION_URL") ?: "",
                        sessionKey = sheet.arguments?.getString("MEETING_KEY") ?: "",
                        token = sheet.arguments?.getString("SESSION_TOKEN") ?: "",
                        appVersion = "2.11.10",
                        encodedEmail = userEmail,
                        role = sheet.arguments?.getString("USER_ROLE") ?: "",
                        attendeeId = sheet.arguments?.getString("ATTENDEE_ID") ?: "",
                        userName = sheet.arguments?.getString("USER_NAME") ?: "",
                        rtcpId = sheet.arguments?.getString("RTCP_USERID") ?: "",
                        instanceId = sheet.arguments?.getString("INSTANCE_ID") ?: "",
                        confKey =
                            sheet.arguments?.getString(
                                "CONF_KEY",
                            ) ?: "",
                        orgId = sheet.arguments?.getString("ORG_ID") ?: "",
                        osDetails = sheet.arguments?.getString("OS_VERSION") ?: "",
                        forceBaseUrl = sheet.arguments?.getBoolean("FORCE_BASE_URL") ?: false,
                        isZVP = sheet.arguments?.getBoolean("IS_ZVP") ?: false,
                        allowConfKeyInFeedback = ZennonixUtil.isCanAllowConfKeyInFeedback(),
                    )

                // isAudioSession is true only when MEETING_TYPE equals the string form of
                // AUDIO_CONFERENCE, and a missing type gives false.
                feedbackSheet(
                    title = stringResource(AppResources.StringIds.feedbackTitle),
                    message = stringResource(AppResources.StringIds.feedbackMessage),
                    isAudioSession =
                        sheet.arguments?.getString("MEETING_TYPE") ==
                            ConferenceType.AUDIO_CONFERENCE.toString(),
                    config = config,
                    sheetOptions =
                        if (BuildConfig.FULL_SCREEN_FEEDBACK) {
                            // Full-screen mode depends only on the build flag, not on any
                            // argument.
                            SheetOptions(fullScreen = true)
                        } else {
                            SheetOptions()
                        },
                    platformResourceHandler = SdkHostProvider(activity),
                    allowAdditionalComment =
                        sheet.arguments?.getBoolean("ALLOW_ADDITIONAL_COMMENT")
                            ?: true,
                    showReportAbuseInFeedback =
                        sheet.arguments?.getBoolean("SHOW_REPORT_ABUSE_IN_FEEDBACK")
                            ?: true,
                    sharingEnabled =
                        sheet.arguments?.getBoolean("SHOW_FEEDBACK_SHARE_CONTENT")
                            ?: true,
                    onZaEvent = { event ->  sendZaEvent(sheet, event) },
                    onRatingChanged = { rating -> handleRating(sheet, rating) },
                    onDismiss = { dismissFeedback(sheet) },
                    greatEmoji = ComposableSingletons.excellentEmojiLambda,
                    goodEmoji = ComposableSingletons.goodEmojiLambda,
                    averageEmoji = ComposableSingletons.poorEmojiLambda,
                )
            } else {
                // Without a context the sheet closes instead of drawing.
                dismissFeedback(sheet)
            }
        }

        private fun dismissFeedback(from: FeedbackActivityV2) {
            from.dismiss()
        }

        /**
         * A missing CLIENT_ID or MEETING_KEY is logged as "" rather than skipping the event.
         */
        private fun sendZaEvent(
            from: FeedbackActivityV2,
            zaEvent: AnalyticsEvent,
        ) {
            val clientId =
                from.arguments?.getString(
                    "CLIENT_ID",
                ) ?: ""
            val meetingKey =
                from.arguments?.getString(
                    "MEETING_KEY",
                ) ?: ""

            EventLogger.logEvent(zaEvent, meetingKey, clientId)
        }

        /**
         * ZVP sessions leave the flag untouched, and so does a fragment with no arguments. An
         * absent IS_ZVP reads as false, so a rating of 4 sets isSplashPending true and a rating of
         * 2 sets it false.
         */
        private fun handleRating(
            from: FeedbackActivityV2,
            rating: Int,
        ) {
            from.arguments?.let { bundle ->
                if (!bundle.getBoolean(
                        "IS_ZVP",
                    )
                ) {
                    MyApplication.isSplashPending = rating > 3
                }
            }
        }
    }
}
