package utils

import android.app.Activity
import android.widget.Toast
import app.account.AccountManager2
import app.events.handlers.MeetingHandlerImpl
import app.session.SessionConfig
import app.session.model.FeatureAvailability
import app.util3.SdkHostProvider
import auth.ChatServiceProvider
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import meeting.result.MeetingResult
import session.view.MeetingFlow

/**
 * Hosts a meeting from the home's start flows through the meeting SDK: a scheduled one by its key, or (flow
 * START_NEW_MEETING) a new one with the title as its topic, as userName (else the account's email). micOff /
 * cameraOff: the join settings left that device off, so the session asks its permission once it is turned on;
 * the plan's features set the phone audio; an empty zuid (no user signed in) starts without the user's token.
 * The duration is not sent: the server sets the session's. A refused start is shown.
 */
object MeetingStarter {
    fun startMeeting(
        activity: Activity,
        zuid: String,
        flow: MeetingFlow,
        micOff: Boolean,
        cameraOff: Boolean,
        title: String,
        meetingKey: String,
        userName: String?,
        @Suppress("UNUSED_PARAMETER") duration: String?,
        feature: FeatureAvailability
    ) {
        val config = SessionConfig(isMediaPermissionRequired = micOff || cameraOff, phoneAudioRestricted = !feature.phoneAudio)
        val email = AccountManager2.getUserData()?.email ?: ""
        val name = userName ?: email
        MainScope().launch {
            val sdk = MeetingHandlerImpl.handler.getSdk()
            val host = SdkHostProvider(activity)
            val result = if (flow == MeetingFlow.START_NEW_MEETING) {
                sdk.startNewMeeting(
                    activity, meetingKey, name, "", null, email, false, host, name, "", title, null,
                    MainActivity::class.java, config, zuid.isEmpty()
                )
            } else {
                @Suppress("DEPRECATION")
                sdk.startScheduledMeeting(
                    activity, meetingKey, name, "", email, ChatServiceProvider.getToken(), host, name, "", "", title,
                    null, MainActivity::class.java, config, false, zuid.isEmpty()
                )
            }
            if (result is MeetingResult.Failure && !activity.isFinishing) {
                Toast.makeText(activity, R.string.common_error_occurred, Toast.LENGTH_LONG).show()
            }
        }
    }
}
