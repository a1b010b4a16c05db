/*
 * Bridges the meeting SDK's MeetingListener callbacks to the app. Requests for signed URLs,
 * headers, user info and tokens go to SdkAuthenticator with the application instance. Meeting
 * events are pushed into meetingBaseViewModel, ReturnToMeetingUtil and PreferenceStore. Poll,
 * report-abuse and resume events open MeetingBaseActivity, whose FRAGMENT_TYPE extra picks the
 * screen. The listener shares object-level state with SdkUtils (meetingDetails, meetingController,
 * isReconnecting, isConnecting, activityRef), so a value it writes is what the rest of SdkUtils
 * reads next.
 */
package com.zoho.meeting.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.meeting.MeetingListener
import app.meeting.SessionAccess
import app.meeting.api.ChatRestrictions
import app.meeting.schedule.AnalyticsEvent
import app.network3.AuthToken
import app.network3.DefaultUserMediaAction
import app.network3.UserInfo
import app.participants.SessionParameters
import app.session.model.ConnectionState
import app.session.model.MeetingAttendee
import app.session.model.MeetingDetails2
import app.session.model.SessionInfo2
import auth.ApiClientHolder
import com.zoho.meeting.MyApplication
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.session.ElapsedTimer
import com.zoho.meeting.view.activity.MeetingBaseActivity
import config.PollConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.SheetOptions
import org.json.JSONObject
import session.view.MeetingFlow
import sharedpreference.PreferenceStore
import kotlin.jvm.internal.Ref

object SdkUtils {

    /**
     * joinToken is an ObjectRef, and its element is only read inside
     * setMeetingDetailsAndInitializeChat, so the token saved is whatever the holder contains at
     * that moment, not at construction.
     */
    private class MeetingCallbackImpl(
        private val context: Context,
        private val sheetOptions: SheetOptions,
        private val meetingFlow: MeetingFlow,
        private val joinToken: Ref.ObjectRef<String?>
    ) : MeetingListener {

        override fun onAttachActivity(activity: Activity) {
            attachActivity(activity)
        }

        override fun onDetachActivity(activity: Activity) {
            // Resources are released only when the background launch reports failure; on success
            // the return-to-meeting state is left running.
            AppUtils.launchInBackground(activity) { success ->
                if (!success) {
                    releaseResource()
                }
            }
        }

        override fun getSignedUrl(url: String): String {
            // Auth lookups use the application instance rather than the listener's context, so
            // they do not depend on an activity still being alive.
            return SdkAuthenticator.getSignedUrl(MyApplication.getAppInstance(), url)
        }

        override fun getDeviceId(): String {
            return getCachedText()
        }

        override fun getClientInfo(): String {
            return AppUtils.getClientInfo()
        }

        override fun getRequestHeaders(headerType: String): Map<String, String> {
            return SdkAuthenticator.getHeaders(MyApplication.getAppInstance(), headerType)
        }

        override fun getUserInfo(): UserInfo {
            return SdkAuthenticator.getUserInfo(MyApplication.getAppInstance())
        }

        override suspend fun fetchAuthToken(scope: String?): AuthToken {
            return SdkAuthenticator.getAuthToken(MyApplication.getAppInstance())
        }

        // Guests joining a meeting are reported as "QUEST", everyone else by plan.
        override fun getPlanType(callback: (String) -> Unit) {
            if (meetingFlow == MeetingFlow.JOIN) {
                callback("QUEST")
                return
            }
            val planType =
                if (PreferenceStore.getBoolean("is_meeting_paid_and_trial_user", false)) {
                    "Paid"
                } else {
                    "Free"
                }
            callback(planType)
        }

        override fun clearPendingActions() {
        }

        override fun recordException(throwable: Throwable, extras: String?) {
            // A null extras gives null through let, and malformed JSON makes JSONObject throw,
            // which is caught; either way the exception is still logged, just without extras.
            val extrasJson = try {
                extras?.let { JSONObject(it) }
            } catch (_: Exception) {
                null
            }
            ZennonixUtil.logException(throwable, extrasJson)
        }

        override fun getMeetingRecordingCount(): Int {
            return ZennonixUtil.getRecordingCount()
        }

        override fun addZennonixEvent(
            event: AnalyticsEvent,
            eventCategory: String?,
            eventProperties: String?,
            extras: JSONObject?
        ) {
            EventLogger.logEvent(event, eventCategory, eventProperties, extras)
        }


        // Forwards each elapsed-time update of the meeting to ReturnToMeetingUtil.
        object MCollector : FlowCollector<String> {
            override suspend fun emit(value: String) {
                ReturnToMeetingUtil.setElapsedTime(value)
            }
        }


        /**
         * Holds the collector job of this listener instance so a later details update can cancel
         * it before starting another.
         */
        private var elapsedTimeJob: Job? = null

        override fun onRecordingStateChanged(recordingType: String?) {
            meetingBaseViewModel?.setMeetingKey(recordingType)
        }

        override fun onMeetingUnlocked() {
            RecentMeetingCache.clearRecentMeeting()
        }


        override fun setMeetingDetailsAndInitializeChat(meetingDetail: SessionInfo2, fromCache: Boolean) {
            // Details are saved and published to the view model before the chat token is stored
            // and before any cached start, so those later steps see the new session.
            saveMeetingDetails(context, meetingDetail)
            meetingDetails = meetingDetail
            meetingBaseViewModel?.setMeetingInfo(meetingDetail)
            // Only this method writes the "meetingkey" preference; setMeetingDetails leaves the
            // stored key unchanged.
            PreferenceStore.putString("meetingkey", meetingDetail.meetingKey)
            ReturnToMeetingUtil.setSession(meetingDetail.topic, meetingDetail.sessionType)

            // A new collector starts on every call, replacing the one started by an earlier call.
            elapsedTimeJob?.cancel()
            elapsedTimeJob = getScope().launch {
                ElapsedTimer.getInstance().timeFlow.collect(MCollector)
            }

            // Only the JOIN flow stores a join token, paired with the default chat restrictions;
            // the stored element may be null if the holder was never filled.
            if (meetingFlow == MeetingFlow.JOIN) {
                ApiClientHolder.saveJoinToken(
                    joinToken.element,
                    ChatRestrictions.defaultRestriction
                )
            }

            // For details served from cache, the meeting is started here directly with false as
            // the third argument.
            if (fromCache) {
                startMeeting(context, meetingDetail, false)
            }
        }

        /**
         * Refreshes details without the chat setup: no preference write, no new elapsed-time
         * collector, no join token and no meeting start.
         */
        override fun setMeetingDetails(meetingDetail: SessionInfo2) {
            saveMeetingDetails(context, meetingDetail)
            meetingDetails = meetingDetail
            meetingBaseViewModel?.setMeetingInfo(meetingDetail)
            ReturnToMeetingUtil.setSession(meetingDetail.topic, meetingDetail.sessionType)
        }

        override fun onSessionResult(result: SessionParameters) {
        }

        override fun onAudioStateChanged(isEnabled: Boolean) {
        }

        override fun onVideoStateChanged(isEnabled: Boolean) {
        }

        override fun onTranscriptionStateChanged(isEnabled: Boolean) {
        }

        override fun onWhiteboardAdmitted() {
        }

        override fun onPollClosed(pollId: String, isClosed: Boolean) {
            meetingBaseViewModel?.setKnockRequestsVisible(false)
        }

        override fun onPollAnswered(
            pollId: String,
            isUpdate: Boolean,
            isSuccess: Boolean
        ) {
            // The poll sheet is hidden whatever the outcome; for example isSuccess true with
            // isUpdate true shows poll_response_updated, and isSuccess false shows
            // poll_response_failed regardless of isUpdate.
            meetingBaseViewModel?.setPollSheetVisible(false)
            if (isSuccess) {
                meetingBaseViewModel?.showToast(
                    context.getString(
                        if (isUpdate) R.string.poll_response_updated else R.string.poll_response_submitted
                    ),
                    Toast.LENGTH_SHORT
                )
            } else {
                meetingBaseViewModel?.showToast(
                    context.getString(R.string.poll_response_failed),
                    Toast.LENGTH_SHORT
                )
            }
        }

        override fun onPollLaunched(pollId: String, isSuccess: Boolean) {
            // The sheet is hidden even when polls are disabled; only the toast depends on
            // PollConfig.isPollEnabled.
            meetingBaseViewModel?.setPollSheetVisible(false)
            if (PollConfig.isPollEnabled) {
                if (isSuccess) {
                    meetingBaseViewModel?.showToast(
                        context.getString(R.string.poll_launch_success),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    meetingBaseViewModel?.showToast(
                        context.getString(R.string.poll_launch_failure),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }

        override fun onReportAbuse() {
            // FRAGMENT_TYPE tells MeetingBaseActivity which screen to show, and DISABLE_SCREENSHOT
            // carries the sheet option so that screen follows the same screenshot setting.
            val intent = Intent(context, MeetingBaseActivity::class.java)
            intent.putExtra(
                "FRAGMENT_TYPE",
                "REPORT_ABUSE_FRAGMENT"
            )
            intent.putExtra("DISABLE_SCREENSHOT", sheetOptions.disableScreenshot)
            context.startActivity(intent)
        }

        override fun onRtmpStateChanged(isEnabled: Boolean) {
            meetingBaseViewModel?.setLoadingState(isEnabled)
        }

        override fun onMeetingSettingsOpened() {
            meetingBaseViewModel?.showPollAddedSnackBar(context)
        }

        override fun onPollResultRequested(pollId: String) {
            if (PollConfig.isPollEnabled) {
                meetingBaseViewModel?.openPollResult(pollId, context)
            }
        }

        override fun onPollDetailRequested(pollId: String) {
            if (PollConfig.isPollEnabled) {
                meetingBaseViewModel?.openPollDetail(pollId, context)
            }
        }

        override fun onPollClicked(message: String?) {
            val intent = Intent(context, MeetingBaseActivity::class.java)
            intent.putExtra(
                "FRAGMENT_TYPE",
                "POLLS_LIST_FRAGMENT"
            )
            // A null message becomes an empty POLL_ID, so the extra is always present as a String.
            intent.putExtra(
                "POLL_ID",
                message ?: ""
            )
            intent.putExtra("DISABLE_SCREENSHOT", sheetOptions.disableScreenshot)
            context.startActivity(intent)

        }

        override fun onAttendeesUpdated(participantList: List<MeetingAttendee>) {
            meetingBaseViewModel?.setParticipantList(participantList)
            // The count comes from the list size, so an update with 5 attendees sets the count to
            // 5.
            ReturnToMeetingUtil.setCount(participantList.size)
        }

        override fun getParticipantCount(): Int {
            // The SdkUtils qualifier targets the object's function that takes a context, not this
            // zero-argument override.
            return SdkUtils.getParticipantCount(context)
        }

        override fun onSessionChanged(meetingController: SessionAccess) {
            // The qualifier is needed because the parameter has the same name and would otherwise
            // shadow the object-level field.
            SdkUtils.meetingController = meetingController
        }

        override fun onPollEvent(state: ConnectionState) {
            meetingBaseViewModel?.setJoinStatus(state)
        }

        override fun onMeetingReconnecting() {
            // The reconnecting flag is raised and the return-to-meeting display stopped together,
            // before any later rejoin callback arrives.
            isReconnecting = true
            ReturnToMeetingUtil.stop()
        }

        override fun onMeetingRejoined() {
            meetingBaseViewModel?.setPollEnabled(false)
        }

        override fun onMeetingResumed() {
            val intent = Intent(context, MeetingBaseActivity::class.java)
            intent.putExtra(
                "FRAGMENT_TYPE",
                "PARTICIPANT_FRAGMENT"
            )
            intent.putExtra("DISABLE_SCREENSHOT", sheetOptions.disableScreenshot)
            context.startActivity(intent)
        }

        override fun onMeetingPaused() {
            // Pausing takes the same finishMeeting path as finishing, so both end the meeting UI
            // the same way.
            finishMeeting(context)
        }

        override fun onMeetingFinished() {
            finishMeeting(context)
        }

        override fun onWaitingRoomEntered() {
            meetingBaseViewModel?.refreshKnockStatus()
        }

        override fun onMeetingLocked() {
            ReturnToMeetingUtil.notifyCallbackHidden()
        }

        override fun onMeetingInfoRequested() {
            // The held activity is finished and the reference cleared, so a repeated call finds
            // null and does nothing.
            activityRef?.get()?.let {
                it.finish()
                activityRef = null
            }
        }

        override fun onError(message: String) {
            // Only the connecting flag is reset here; nothing else changes on error.
            isConnecting = false
        }

        override fun onMeetingEnded(details: MeetingDetails2?) {
            // details may be null and is passed through as is.
            handleMeetingEnded(context, details)
        }

        override suspend fun suspendSync(userType: String?, action: DefaultUserMediaAction?) {
        }
    }

    /**
     * Returns at once; the stop runs later on the main thread.
     */
    fun releaseResource() {
        getScope().launch {
            withContext(Dispatchers.Main) {
                // delay suspends rather than blocking the main thread, so ReturnToMeetingUtil.stop
                // runs about one second (1000 ms) after the call.
                delay(1000)
                ReturnToMeetingUtil.stop()
            }
        }
    }
}
