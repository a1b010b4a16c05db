/*
 * Routes each SessionEvent to the session activity, its view model, the foreground service, the
 * meeting repository or the SDK listener held by MeetingHandlerImpl. A flow collected with this
 * object calls emit once per event, and emit passes it to one branch of a single when. Because
 * emit suspends until that branch returns, events from one collection are handled one at a time,
 * in order. Several branches check whether the activity is resumed and choose between an in-app
 * toast or view-model update and a service notification. A few branches launch delayed work on the
 * view model's or the activity's lifecycle scope instead of running it inline.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.schedule.AnalyticsEvent as ZennonixEvent
import app.meeting.schedule.PollEvent
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.meeting.action.BottomSheetState
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.core.service.MeetingEvent
import app.session.FeatureFlags
import meeting.dialog.MeetingDialog
import dnd.DNDUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import material.ShareMaterialDialog
import meeting.AudioDevice
import meeting.MeetingMember
import meeting.ReactionSource
import meeting.ConnectionState2
import meeting.SessionEvent
import meeting.ViewType
import presentation.util.ActivityStackUtil
import app.notification.NotificationUtil
import app.events.handlers.MeetingHandlerImpl
import app.audio2.CaptureTarget
import screen.ScreenMode
import usecase.BluetoothPermissionResult
import app.meeting.usecase.BottomSheetShower
import chat.ChatOption
import app.meeting.usecase.QaSubmitter
import app.meeting.usecase.MeetingLeaver
import app.meeting.usecase.LeaveMeetingUseCase
import app.meeting.usecase.MeetingEnder
import app.meeting.usecase.RequestPermissionAction
import app.meeting.usecase.SubmitQuestionCommand
import app.meeting.usecase.MeetingDialogShower
import meeting.MediaType2
import app.audio2.SdkLogger as Logger
import app.meeting.repository.hasPermission

/**
 * Handles the [SessionEvent]s collected by [SessionActivityV1].
 *
 * All view interaction goes through [activity] so this class owns no Android view state.
 */
internal class SessionEventCollector(
    private val activity: SessionActivityV1
) : FlowCollector<SessionEvent> {

    // Read on each access, as the activity's view model is initialised late.
    private val viewModel get() = activity.viewModel

    /**
     * Implements FlowCollector, so collecting a flow of session events with this instance sends
     * every item through handleSessionEvent.
     */
    override suspend fun emit(value: SessionEvent) = handleSessionEvent(value)

    /**
     * Events with no branch of their own fall into the closing else and are dropped silently, so a
     * new SessionEvent subtype needs a branch here before it has any effect.
     */
    private suspend fun handleSessionEvent(event: SessionEvent) {
        // A local copy of the property with the same value; every branch below reads it instead of
        // the field.
        val activity  = activity

        when (event) {
            is SessionEvent.ResetLayout      -> viewModel.resetLayout()
            is SessionEvent.OnProceedFromPreviewPage -> viewModel.onProceedFromPreviewPage(event.details)

            is SessionEvent.AddZennonixEvent -> viewModel.addZennonixEvent(event.event)

            is SessionEvent.UpdateNotificationTitle -> {
                // With no running service the title update is skipped; the connection text is
                // resolved from a string resource before it is passed on.
                activity.service?.let {
                    it.updateConnectionState(activity.getString(event.connection), event.state, true)
                }
            }

            SessionEvent.ShowMeetingDetails -> {
                // Does nothing until the view model holds session info.
                viewModel.sessionInfo?.let { activity.showMeetingDetails(it, activity) }
            }

            SessionEvent.SelfSharingStopped -> viewModel.stopSelfSharing()

            // Uses the same notification id that UpdateAudioStateInNotification cancels when audio
            // is on.
            SessionEvent.StayMuted -> activity.service?.cancelNotificationById(1003)

            is SessionEvent.ScreenSharingStopped -> {
                // The notification is cancelled before the view model stops sharing. Only a user
                // stop notifies others; a stop caused by a do-not-disturb change does not.
                activity.service?.cancelNotificationById(1002)
                viewModel.stopScreenSharing(activity, notifyOthers = !event.isDueToDNDStateChange)
                // The toast text depends on the cause. A do-not-disturb change shows the
                // DND-specific message, and any other cause shows the DND request message.
                showShortToast(if (event.isDueToDNDStateChange) R.string.dnd_turned_on_ss_stopped_snackbar_text else R.string.dnd_request_bottomsheet_message)
                // The repository receives the cause as well, so Stopped(true) marks a stop forced
                // by do-not-disturb.
                activity.meetingRepository.updateScreenState(ConnectionState2.Stopped(event.isDueToDNDStateChange))
            }

            SessionEvent.SelfSharingScreen -> {
                // Hands the ScreenShare action to the service for its notification, then shows a
                // confirmation toast.
                activity.service?.handleNotificationAction(activity, MeetingEvent.ScreenShare)
                showShortToast(R.string.ss_host_mic_unmute_request_sent_snackbar_text)
            }

            is SessionEvent.RequestPermissionAndStartSS -> {
                // This toast is shown whichever path follows, even when the DND sheet is shown in
                // place of screen capture.
                if (event.isSSApprovedByHost) showShortToast(R.string.host_allowed_ss_snackbar_text)
                // With policy access not yet granted and not denied, the do-not-disturb sheet is
                // shown first and screen capture is not requested here.
                if (!DNDUtils.isPolicyAccessGranted(activity) && !DNDUtils.isPolicyDenied(activity)) {
                    // The analytics event is dispatched before the sheet, so the sheet is recorded
                    // even if showing it fails.
                    activity.meetingRepository.dispatchEvent(SessionEvent.AddZennonixEvent(ZennonixEvent.DND_PERMISSION_BOTTOM_SHEET_SHOWN))
                    // BottomSheetShower is built and invoked on the spot; the sheet's later result
                    // decides what happens next.
                    activity.meetingRepository.let { BottomSheetShower(BottomSheetState.DNDPermissionRequestBottomSheet, meetingRepository = it)() }
                } else {
                    // Reached when policy access is already granted or was denied, so capture
                    // starts without asking again.
                    activity.startScreenCapture()
                }
            }

            is SessionEvent.Houseful -> {
                // Each flag is read fresh, and the flags are independent. With all of them on, the
                // leaver, the leave use case and the ender all run in this order.
                if (FeatureFlags.current().autoLeaveEnabled) {
                    activity.meetingRepository.let { MeetingLeaver(it)() }
                }
                if (FeatureFlags.current().leaveUseCaseEnabled) {
                    activity.meetingRepository.let { LeaveMeetingUseCase(it).leave() }
                }
                if (FeatureFlags.current().endMeetingEnabled) {
                    activity.meetingRepository.let { MeetingEnder(it)() }
                }
                // Loads chat here only when the early-load flag is on and no chat load is running.
                // MeetingConnectionEstablished covers the flag-off case, so chat is fetched at one
                // of the two points.
                if (FeatureFlags.current().loadChatEarly && !activity.isChatLoadingOf()) {
                    activity.getChatDetails()
                }
            }

            is SessionEvent.MeetingConnectionEstablished -> {
                // The counterpart of the Houseful branch. With early loading off, chat is fetched
                // once the connection is established, again only if no load is already running.
                if (!FeatureFlags.current().loadChatEarly && !activity.isChatLoadingOf()) {
                    activity.getChatDetails()
                }
            }

            is SessionEvent.ChatClicked -> {
                // With no listener registered, the click is ignored.
                MeetingHandlerImpl.instance.let { it ->
                    // No option chosen (the chat button without its menu): the session's public chat.
                    it.getListener()?.chatClicked?.invoke(event.chatOptions ?: ChatOption.EVERYONE_CHAT, activity)
                }
            }

            // Notifies the listener before the activity is finished and removed from recents, so
            // the listener still gets a live activity.
            SessionEvent.FinishSessionActivity -> {
                // Session info and the error code are read before the activity goes away.
                val sessionInfo = viewModel.sessionInfo
                val error = MeetingHandlerImpl.getErrorCode()
                // The failure reason is passed only when the flag is on and session info exists.
                // For example, with the flag on but no session info, the listener gets null as the
                // reason.
                val shouldPassFailureReason = FeatureFlags.current().passFailureReason
                MeetingHandlerImpl.instance.let { it ->
                    it.getListener()?.onSessionEnded?.invoke(
                        sessionInfo,
                        error,
                        if (shouldPassFailureReason && sessionInfo != null)
                            MeetingHandlerImpl.getFailureReason() else null,
                        activity,
                    )
                }
                // Finishes the activity and also removes its task from the recent-apps list.
                activity.finishAndRemoveTask()
            }

            is SessionEvent.ShowToast -> {
                // Resolves the resource by its type name. A string resource is read as is, a
                // plurals resource uses quantity 1, and any other type gives an empty text.
                val raw = try {
                    when (activity.resources.getResourceTypeName(event.messageResId)) {
                        "string"  -> activity.getString(event.messageResId)
                        "plurals" -> activity.resources.getQuantityString(event.messageResId, 1)
                        else      -> ""
                    }
                } catch (e: Exception) {
                    // An id that cannot be resolved lands here and gives empty text, so no toast
                    // is shown for it.
                    Logger.log("Exception", "Exception in accessing string resource")
                    ""
                }
                // Empty text is never shown. On the preview screen a toast appears only if the
                // event allows it; for example, canShowInPreviewScreen = false suppresses it there
                // but not on the session screen.
                if (raw.isNotEmpty()
                    && (activity.screenState.value != ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN)
                        || event.canShowInPreviewScreen)
                ) {
                    Toast.makeText(activity, raw, event.length).show()
                }
            }

            is SessionEvent.ShowFormatedToast ->
                Toast.makeText(activity, activity.getString(event.messageResId, event.extra), event.length).show()

            is SessionEvent.AudioDeviceUpdated ->
                activity.getTransitionController()?.isSpeakerphoneOn = event.audioDevice?.getCategoryValue() == AudioDevice.EARPIECE

            // This branch and ReconnectSession use the short-toast helper at the end of this
            // class.
            SessionEvent.HostMutedYou -> showShortToast(R.string.you_have_been_muted_snackbar_text)

            is SessionEvent.UpdatePipControls -> activity.updatePipActions(event.state)

            is SessionEvent.UpdateAudioStateInNotification ->
                activity.service?.let {
                    // When audio is on, this clears the same notification that StayMuted clears.
                    // The service then gets the inverse flag, so audioState = true refreshes it as
                    // unmuted.
                    if (event.audioState) it.cancelNotificationById(1003)
                    it.refreshMuteState(!event.audioState)
                }

            is SessionEvent.UpdateAudioSourceStateInNotification ->
                activity.service?.setAudioSourceType(event.audioSourceType)

            is SessionEvent.RequestConnectDevicesPermission -> {
                // The Android permission name comes from this CaptureTarget entry.
                val permission = CaptureTarget.BLUETOOTH_CONNECT
                // The permission request runs only when Bluetooth connect is not yet held;
                // otherwise the event does nothing.
                if (!hasPermission(activity, permission.androidName)) {
                    // Set before the permission request, so it is already in effect when the
                    // permission dialog takes focus.
                    activity.setSkipPipOnLeave(true)
                    // launch returns at once, so the delay runs on its own coroutine and the
                    // request below starts without waiting for it.
                    activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
                        activity.delay(200)
                    }
                    // The first callback argument is ignored; only the granted flag goes to
                    // BluetoothPermissionResult with the same repository.
                    activity.meetingRepository.let {
                        RequestPermissionAction(
                            activity,
                            permission,
                            onGranted = { _, granted ->
                                BluetoothPermissionResult(it).onResult(granted)
                            },
                            meetingRepository = it
                        ).request()
                    }
                }
            }

            is SessionEvent.UpdateAudioState ->
                MeetingDialogShower(!event.audioState, activity, MediaType2.AUDIO, null, activity.meetingRepository).show()

            is SessionEvent.ReconnectSession -> showShortToast(R.string.please_wait_reconnecting)

            is SessionEvent.ShowNotification ->
                if (!activity.isResumedOf()) {
                    // Runs only while the activity is not resumed. The recording-consent dialog,
                    // the unmute request and the knocking list each map to their own service
                    // notification, and any other state is ignored.
                    when (event.state) {
                        is MeetingDialog.RecordingConsentDialog ->
                            activity.service?.handleNotificationAction(
                                activity,
                                MeetingEvent.RecordingConsent
                            )

                        is MeetingDialog.RequestToUnMuteDialog ->
                            activity.service?.handleNotificationAction(
                                activity,
                                MeetingEvent.RequestToUnMute
                            )

                        is BottomSheetState.KnockingParticipantListBottomSheet -> {
                            // The list is read from the view model's current state at this moment,
                            // not taken from the event.
                            val users =
                                activity.viewModel.meetingStateFlow.value.knockList
                            // With no one knocking, the join-request notification is cancelled so
                            // no stale list is left showing.
                            if (users.isNotEmpty()) {
                                activity.service?.handleNotificationAction(
                                    activity,
                                    MeetingEvent.JoinRequests(users)
                                )
                            } else activity.service?.cancelNotificationById(1004)
                        }

                        else -> {}
                    }
                }

            // With REORDER_TO_FRONT, a session activity already running in the task is brought to
            // the front instead of starting a second one.
            SessionEvent.OpenSessionActivity -> {
                activity.startActivity(
                    Intent(activity, SessionActivityV1::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
                )
            }
            // Forwards to the dispatcher, so any registered back callbacks run as they would for a
            // real back press.
            SessionEvent.OnBackPressed -> activity.onBackPressedDispatcher.onBackPressed()
            // Branches like this one map an event straight to a single view-model or service call.
            SessionEvent.ReconnectStreamingSession -> viewModel.rejoinLiveStreaming()
            is SessionEvent.UpdateRoleForNotificationAction -> activity.service?.updateRole(event.role, event.memberType)
            is SessionEvent.OnSessionLoading -> {
                // Always clears the running flag, but the loading screen is shown only when the
                // event carries a type.
                activity.setRunning(false)
                event.type?.let { activity.screenState.setValue(ScreenState.LoadingScreen(it)) }
            }
            is SessionEvent.OnSessionScreen -> activity.screenState.setValue(ScreenState.SessionScreen(event.screenType))
            is SessionEvent.ReportAbuseSubmit -> {
                // A failed report shows the generic failure text.
                val id =
                    if (event.isSuccess) R.string.invite_report_abuse_success_toast_text else R.string.failed_text
                // showToastOnUi is used here instead of the local helper.
                activity.showToastOnUi(activity.getString(id))
            }
            is SessionEvent.PollAdded -> {
                // In the background the new poll becomes a notification whose count comes from
                // getLastPollId. In the foreground a singular "poll added" toast is shown instead.
                if (!activity.isResumedOf()) {
                    activity.service?.handleNotificationAction(
                        activity, MeetingEvent.Poll(
                            pollId = null,
                            pollEvent = PollEvent.NEW_POLL_ADDED,
                            pollEventCount = activity.getLastPollId(PollEvent.NEW_POLL_ADDED, null)
                        )
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getQuantityString(R.plurals.poll_added_text1, 1),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The poll list is refreshed in both cases.
                activity.viewModel.onAction(MeetingAction.OnPollRefresh)
            }
            is SessionEvent.PollStarted -> {
                // The notification states whether this participant's current role is admin. The
                // view model gets the poll even when no notification is posted.
                if (!activity.isResumedOf()) {
                    activity.service?.handleNotificationAction(
                        activity, MeetingEvent.Poll(
                            pollId = event.pollId,
                            pollEvent = PollEvent.POLL_START,
                            pollEventCount = activity.getLastPollId(PollEvent.POLL_START, event.pollId),
                            isAdmin = viewModel.meetingStateFlow.value.selfRole.isAdmin()
                        )
                    )
                }
                // Called whatever the activity state, so the in-app poll state stays current.
                activity.viewModel.onPollStarted(event.pollId, event.rawMessage)
            }
            is SessionEvent.PollResultUpdate -> {
                // Notifications are posted only in the background. Shown results use the SHOW
                // event with the count for this poll.
                if (!activity.isResumedOf()) {
                    // If the results are shown, the SHOW notification is posted with the count for
                    // this poll.
                    if (event.isResultsShown) {
                        activity.service?.handleNotificationAction(
                            activity, MeetingEvent.Poll(
                                pollId = event.pollId,
                                pollEvent = PollEvent.POLL_RESULT_EVERYONE_SHOW,
                                pollEventCount = activity.getLastPollId(
                                    PollEvent.POLL_RESULT_EVERYONE_SHOW,
                                    event.pollId
                                )
                            )
                        )
                    } else {
                        // Hidden results look up a count for the HIDE event. A notification is
                        // posted only when that count is positive; for example, a count of 0 posts
                        // nothing.
                        val lastId = activity.getLastPollId(
                            PollEvent.POLL_RESULT_EVERYONE_HIDE,
                            event.pollId
                        )
                        // A count of zero or less posts nothing.
                        if (lastId > 0) {
                            // Posted directly through NotificationUtil with the application
                            // context, not through the service.
                            NotificationUtil.showPollNotification(
                                activity.applicationContext,
                                activity.getLastPollIdValue(),
                                PollEvent.POLL_RESULT_EVERYONE_SHOW,
                                lastId
                            )
                        }
                    }
                }
                // Always forwarded, so the view model learns of hidden results too.
                activity.viewModel.onPollResultUpdated(
                    event.pollId,
                    event.rawMessage,
                    event.isResultsShown
                )
            }
            // Lets a later proceed from the preview page start from a fresh join status.
            SessionEvent.ResetPreviewPageJoinStatus -> viewModel.resetPreviewPageJoinStatus()
            is SessionEvent.SwitchBreakoutRoom -> {
                // The breakoutroom switch only sends the event's RTCP data through the repository;
                // no screen changes here.
                activity.meetingRepository.sendRtcpData(event.rtcpData)
            }
            // The bar's polls tool opens the meeting's polls page (the screen's POLLS_SCREEN, as PollNewIntentHandler's).
            SessionEvent.OnPollsClicked -> viewModel.openPollsScreen()
            is SessionEvent.QAClicked -> {
                // Re-dispatched through the repository, so it comes back through this collector as
                // OpenQA.
                activity.meetingRepository.dispatchEvent(SessionEvent.OpenQA)
            }
            is SessionEvent.QuestionReceived -> {
                // The view model gets the activity as well as the question data.
                viewModel.onQuestionReceived(activity, event.questionData)
            }
            is SessionEvent.ToggleToolBar -> {
                // The view model decides which way the toolbar toggles.
                viewModel.toggleToolBar()
            }
            is SessionEvent.UpdateShareMaterial -> {
                // return leaves handleSessionEvent entirely. A resumed activity in the in-session
                // screen shows no dialog.
                if (activity.isResumedOf() && viewModel.getScreenMode() == ScreenMode.IN_SESSION_SCREEN) {
                    return
                }
                // During live streaming no dialog is shown. Otherwise the dialog is posted to the
                // UI thread, so the call is safe from any dispatcher.
                if (!viewModel.isLiveStreaming()) {
                    // runOnUiThread runs the dialog at once if already on the UI thread, or posts
                    // it otherwise.
                    activity.runOnUiThread { showSessionEventMessage(event) }
                }
            }
            is SessionEvent.SwitchToLiveStreaming -> {
                // The session screen is finished only after the view model has started the switch.
                viewModel.switchToLiveStreaming(event.wmsMessage).also { finishSessionScreen() }
            }
            is SessionEvent.SwitchToRTCPSession -> {
                // The same steps as RestartSession. A streaming session is finished first, the
                // activity stack tracker is reset, and the event is handed back after a 300 ms
                // delay.
                if (viewModel.isLiveStreaming()) {
                    activity.finishSession()
                }
                ActivityStackUtil.reset()
                // The work runs in the lifecycle scope, so it is cancelled if the activity is
                // destroyed before the delay ends.
                activity.lifecycleScope.launch { activity.delay(300L, event) }
            }
            is SessionEvent.RestartSession -> {
                // Identical to the SwitchToRTCPSession branch except for the event passed on after
                // the delay.
                if (viewModel.isLiveStreaming()) {
                    activity.finishSession()
                }
                ActivityStackUtil.reset()
                // Cancelled along with the lifecycle scope if the activity is destroyed first.
                activity.lifecycleScope.launch { activity.delay(300L, event) }
            }
            // Reached through QAClicked as well as directly.
            SessionEvent.OpenQA -> {
                // Session info may be null and is passed as is.
                val sessionInfo = viewModel.sessionInfo
                // Nothing happens while the current member is unknown.
                viewModel.meetingStateFlow.value.currentMember?.let { member ->
                    MeetingHandlerImpl.instance.getListener()?.qaClicked?.invoke(
                        sessionInfo,
                        member,
                        activity
                    )
                }
            }
            is SessionEvent.NoOp -> {}
            is SessionEvent.AnswerReceived -> {
                // The answer is submitted through the view model's session manager.
                SubmitQuestionCommand(
                    event.questionId,
                    event.answerData,
                    viewModel.getSessionManager()
                ).submit()
            }
            is SessionEvent.QABroadcastMessageReceived -> {
                // Unknown senders are represented by a minimal participant entry.
                val participant = viewModel.meetingStateFlow.value.gridMembers.find { it.userId == event.userId }
                    ?: MeetingMember(
                        userId = event.userId,
                        backgroundColour = activity.meetingRepository.getParticipantColor(event.userId)
                    )
                // Submitted as a question under the matched or newly built participant.
                QaSubmitter(
                    event.message,
                    participant,
                    viewModel.getSessionManager()
                ).submitQuestion()
            }
            is SessionEvent.OnMeetingInitialized -> {
                // Forwards the one-time initialisation to the view model.
                viewModel.onMeetingInitialized()
            }
            is SessionEvent.SendLocalEmojiReaction -> {
                // Only user reactions carry the reaction string; reactions from any other source
                // send null.
                val unicode =
                    if (event.reactionState == ReactionSource.USER_REACTION) activity.getString(R.string.reaction)
                    else null
                // The emoji name is sent either way.
                viewModel.sendEmojiReaction(event.emojiName, unicode)
            }
            is SessionEvent.UpdateLongPressedEmoji -> viewModel.updateLongPressedEmoji(event.emojiName)
            is SessionEvent.OnChangeQASettings -> {
                // The QA screen is closed only when QA was turned off and that screen is being
                // tracked; enabling QA does nothing here.
                if (event.isQADisabled && ActivityStackUtil.isTracked(ActivityStackUtil.ActivityType.QA)) {
                    // Closed through the activity stack tracker, not from this activity.
                    ActivityStackUtil.finishActivity(ActivityStackUtil.ActivityType.QA)
                }
            }
            // The meeting's whiteboard started (its starter's clientId): this participant's board opens over the session screen.
            is SessionEvent.WhiteboardStarted -> viewModel.whiteBoardStart(event.clientId, activity)
            // Handled elsewhere or by no screen yet (report a bug, host changes, host messages, layout, live-stream and
            // transcript updates, polls button, a rejected share request).
            else -> {}
        }
    }

    /**
     * Resolves the string itself, so callers pass only a resource id.
     */
    private fun showShortToast(resId: Int) {
        Toast.makeText(activity, activity.getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Passes the event's type and material straight to ShareMaterialDialog.
     */
    private fun showSessionEventMessage(event: SessionEvent.UpdateShareMaterial) {
        ShareMaterialDialog.show(
            activity,
            event.type,
            event.shareMaterial
        )
    }

    /**
     * Skips all work once the activity is destroyed or finishing, so a repeated switch does not
     * finish the session twice.
     */
    private fun finishSessionScreen() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            // Only a live-streaming session is finished here, before the stack tracker is reset.
            if (activity.viewModel.isLiveStreaming()) {
                activity.finishSession()
            }
            // The stack tracker is reset whether or not a session was finished.
            ActivityStackUtil.reset()
        }
    }
}
