/*
 * Connects a session presenter's flows to a SessionViewModel and keeps the view model's
 * participant tile list in step with the meeting. launchCollectors starts one coroutine per
 * presenter flow. Most event flows go to processEvent, which turns each SessionEvent into
 * view-model setters, toasts, analytics events and calls on the hosting SessionActivity. The
 * participant helpers edit viewModel.participants in place. A tile with id "screen_share_v" stands
 * for the active screen share, and each remote video track is matched to its tile by the "<id>_v"
 * track id. Edits to the list are usually followed by syncVideoTracks and notifyChanged, so
 * changes here should keep that order.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.schedule.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.viewModelScope
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.SessionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.talk.AudioDeviceManager
import app.session.model.AudioRoute
import models.ConferenceType
import models.MediaType
import models.MeetingInfo
import models.MuteState
import models.ParticipantInfo
import models.Role
import models.SessionStatus
import notifications.NotificationItem
import sharedpreference.PreferenceUtil
import rtc.ConnectionState
import sheets.SheetType
import time.ViewModelTime
import uistate.ListUtil
import uistate.Participant
import utils.DeviceUtil
import utils.SdkHelper
import app.audio2.SdkLogger

/**
 * Holds no session state of its own apart from the preference handles; apart from
 * updateRecordingConsent, the methods read and write the SessionViewModel passed in or used as
 * receiver.
 */
internal object SessionServiceUtil{
    const val TAG = "SessionServiceUtil"
    /**
     * A val, so it is resolved once when the object is first initialised, and every later use
     * shares that one instance.
     */
    val sharedPrefs: SharedPreferences = PreferenceUtil.sdkPrefs()
    /**
     * Unlike sharedPrefs this is a getter, so PreferenceUtil.encryptedPrefs() is called again on
     * each access.
     */
    val encryptedPrefs: SharedPreferences
        get() = PreferenceUtil.encryptedPrefs()
    const val CONSENT_EXPIRY_KEY = "recording_consent_notification_expiry"
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, which is one day; the product fits in an Int.
     */
    const val CONSENT_DURATION_MS = 24 * 60 * 60 * 1000

    /**
     * Each flow gets its own coroutine in lifecycleScope, so all collectors run until that scope
     * is cancelled, and calling this twice would collect every flow twice. Session, media,
     * participant, recording, poll and knock events all pass through processEvent; the other flows
     * push single values into the view model.
     */
    fun launchCollectors(
        context: Context,
        lifecycleScope: CoroutineScope,
        viewModel: SessionViewModel,
        sessionPresenterAndroid: SessionPresenterAndroid,
    ) {
        lifecycleScope.launch { sessionPresenterAndroid.localVideoTrack.collect { viewModel.refreshLocalVideoTrack() } }
        lifecycleScope.launch { sessionPresenterAndroid.sessionEvents.collect { viewModel.processEvent(it, context) } }
        lifecycleScope.launch { sessionPresenterAndroid.connectionState.collect { viewModel.updateConnectionStatus() } }
        // The emitted value is ignored; every remote tile is resynced against the presenter's
        // current video tracks instead.
        lifecycleScope.launch { sessionPresenterAndroid.trackUpdates.collect { syncVideoTracks(viewModel) } }
        lifecycleScope.launch {
            // Each emitted route is checked by shouldUpdateAudioRoute against the routes available
            // at the moment it arrives.
            sessionPresenterAndroid.audioRoute.collect { route ->
                if (viewModel.shouldUpdateAudioRoute(route, sessionPresenterAndroid.availableAudioRoutes.value)) {
                    viewModel.setAudioRoute(route)
                }
            }
        }
        lifecycleScope.launch { sessionPresenterAndroid.participantCount.collect { viewModel.setParticipantCount(it) } }
        lifecycleScope.launch { sessionPresenterAndroid.mediaEvents.collect { viewModel.processEvent(it, context) } }
        lifecycleScope.launch { sessionPresenterAndroid.meetingTitle.collect { viewModel.setMeetingTitle(it) } }
        lifecycleScope.launch { sessionPresenterAndroid.meetingLocked.collect { viewModel.setLocked(it) } }
        lifecycleScope.launch { sessionPresenterAndroid.participantEvents.collect { viewModel.processEvent(it, context) } }
        lifecycleScope.launch { sessionPresenterAndroid.recordingEvents.collect { viewModel.processEvent(it, context) } }
        lifecycleScope.launch { sessionPresenterAndroid.pollEvents.collect { viewModel.processEvent(it, context) } }
        lifecycleScope.launch { sessionPresenterAndroid.knockEvents.collect { viewModel.processEvent(it, context) } }
        lifecycleScope.launch { sessionPresenterAndroid.liveCaption.collect { viewModel.setLiveCaption(it) } }
        // Only whether the knock request list is empty is passed on, not the requests themselves.
        lifecycleScope.launch { sessionPresenterAndroid.knockRequests.collect { viewModel.setHasKnockRequests(it.isNotEmpty()) } }
        lifecycleScope.launch { sessionPresenterAndroid.meetingFeature.collect { viewModel.setMeetingFeature(it) } }

    }

    /**
     * Dispatches one SessionEvent to view-model updates, toasts, analytics and SessionActivity
     * calls, and the final else ignores unlisted event types. Branches using `context as?
     * SessionActivity` skip the activity call for other contexts. Branches with a plain cast need
     * a SessionActivity and throw for any other Context.
     */
    private fun SessionViewModel.processEvent(event: SessionEvent, context: Context) {
        when (event) {
            is SessionEvent.SharingScreenEvent -> {
                // The flags are set every time. The tile update, the local-share mark and the
                // content id (the current attendee's id, or null if there is none) happen only
                // when showToast is true.
                setSharingFlag(true)
                setScreenShareStatus(false)
                setRecordingFlag(false)
                if (event.showToast) {
                    updateScreenShareView(this, singletonEvent = false)
                    setLocalShareStarted(true)
                    setSharedContentId(currentAttendee()?.id)
                }
            }
            is SessionEvent.ScreenShareEndedEvent -> {
                // Ends the local share: the activity's foreground service is stopped when there is
                // one, flags and content id are cleared, and only then is the presenter told to
                // stop.
                setRecordingFlag(false)
                (context as? SessionActivity)?.stopScreenShareService()
                setSharingFlag(false)
                showToast(context.getString(R.string.screen_share_stopped), Toast.LENGTH_SHORT)
                setSharedContentId(null)
                presenter.stopScreenShare(context)
            }
            is SessionEvent.ScreenShareFailedEvent -> {
                (context as? SessionActivity)?.stopScreenShareService()
                setSharingFlag(false)
                showToast(context.getString(R.string.screen_share_failed), Toast.LENGTH_SHORT)
                setSharedContentId(null)
            }
            is SessionEvent.KnockEvent -> {
                (context as? SessionActivity)?.stopScreenShareService()
                // Drops any local share, then shows the share named by event.contentId as the
                // remote one; the toast names the participant only when that name is non-empty.
                setSharingFlag(false)
                // Set before updateScreenShareView, which branches on isScreenShareActive().
                setScreenShareStatus(true)
                updateScreenShareView(this, event.participant?.name)
                setPendingContext(context)
                setSharedContentId(event.contentId)

                event.participant?.takeIf { !it.name.isNullOrEmpty() }?.let { participant ->
                    showToast(context.getString(R.string.screen_share_taken_over, participant.name), Toast.LENGTH_SHORT)
                }

            }

            is SessionEvent.ScreenShareStartedEvent -> {
                setRecordingFlag(false)
                setScreenShareStatus(true)
                updateScreenShareView(this, event.participant?.name)
                setPendingContext(context)
                setSharedContentId(event.contentId)

                // No toast when the participant is null or has a null or empty name.
                event.participant?.takeIf { !it.name.isNullOrEmpty() }?.let { participant ->
                    showToast(context.getString(R.string.participant_started_sharing, participant.name), Toast.LENGTH_SHORT)
                }

            }
            is SessionEvent.ScreenShareStoppedEvent -> {
                setScreenShareStatus(false)
                // singletonEvent is true only while disconnected. updateScreenShareView reads
                // sharedContentId() in its inactive branch, so it still sees the old id, which is
                // cleared only after this call.
                updateScreenShareView(this, singletonEvent = !isConnected())
                setPendingContext(context)
                // Toast only when byUser equals false.
                if (event.byUser == false)
                    showToast(context.getString(R.string.screen_share_stopped), Toast.LENGTH_SHORT)
                setSharedContentId(null)
            }
            is SessionEvent.ParticipantCanScreenShareChangedEvent -> {
                // Checked in order. If canShare is true, the result is granted. Otherwise a
                // presenting user gets "stopped by host" when stopSharing is set, with the local
                // share ended, and "revoked" when it is not. A user who is not presenting gets
                // "denied". Example: canShare=false, presenting, stopSharing=true gives
                // screen_share_stopped_by_host.
                val resId = when {
                    event.canShare -> R.string.screen_share_permission_granted
                    isPresenting() -> if (event.stopSharing) {
                        (context as? SessionActivity)?.stopScreenShareService()
                        setSharingFlag(false)
                        R.string.screen_share_stopped_by_host
                    } else {
                        R.string.screen_share_permission_revoked
                    }
                    else -> R.string.screen_share_permission_denied
                }
                showToast(context.getString(resId), Toast.LENGTH_SHORT)

            }
            is SessionEvent.DoNotHavePermissionEvent ->{
                // Any media type other than VIDEO gets the audio message.
                showToast(context.getString(if (event.mediaType == MediaType.VIDEO) R.string.no_video_permission else R.string.no_audio_permission), Toast.LENGTH_SHORT)

            }
            is SessionEvent.ParticipantJoinedEvent -> {
                updateParticipant(event.participant, true)
                setPendingContext(context)
            }
            is SessionEvent.ExitClickedEvent -> {
                if (event.confirmed) leaveMeeting()
            }
            is SessionEvent.ParticipantLeftEvent -> {
                // When the leaving participant's id equals pendingSpeakerId(), focus, the active
                // share, the highlight and all requests are cleared before the tile is removed.
                val screenShareParticipant = pendingSpeakerId()
                if (screenShareParticipant == event.participant.id) {
                    setFocusedClient(null)
                    setActiveShare(null)
                    setHighlightedParticipant(null)
                    removeAllRequests()
                }
                removeParticipant(event.participant)
                setPendingContext(context)
            }
            is SessionEvent.ParticipantStateChangedEvent -> {
                // Routed to updatePublishers, which stores the info as the local user's and
                // replaces the self tile.
                updatePublishers(event.participant)
            }
            is SessionEvent.MeetingTitleChangedEvent -> {
                setMeetingTitle(event.title)
            }

            is SessionEvent.HostListUpdatedEvent -> {
                updateHostList(event.hosts)
            }

            is SessionEvent.PublishersUpdatedEvent -> {
                // Routed to updateParticipantState, which updates any participant's tile, and also
                // the current attendee and role when the ids match.
                updateParticipantState(event.participant)
            }

            is SessionEvent.AttendeeListUpdatedEvent -> {
                updateAttendeeList(event.attendees)
            }

            is SessionEvent.RecordingStateChangedEvent -> {
                // Picks the toast text; the _by variants are chosen whenever participantId is set.
                // Any other state value throws here, before recordingState is stored.
                val stringValue = when (event.state) {
                    SessionStatus.RecordingState.START ->
                        if (recordingState == SessionStatus.RecordingState.PAUSE) {
                            if (event.participantId != null) {
                                R.string.recording_resumed_by
                            } else {
                                R.string.recording_resumed
                            }
                        } else {
                            if (event.participantId != null) {
                                R.string.recording_started_by
                            } else {
                                R.string.recording_started
                            }
                        }
                    SessionStatus.RecordingState.PAUSE ->
                        if (event.participantId != null) {
                            R.string.recording_paused_by
                        } else {
                            R.string.recording_paused
                        }
                    SessionStatus.RecordingState.RESUME ->
                        if (event.participantId != null) {
                            R.string.recording_resumed_by
                        } else {
                            R.string.recording_resumed
                        }
                    SessionStatus.RecordingState.STOP ->
                        if (event.participantId != null) {
                            R.string.recording_stopped_by
                        } else {
                            R.string.recording_stopped
                        }
                    else -> {
                        throw Exception("Invalid Recording state to show toast");
                    }
                }
                // Stored even when showToast is false, so the next START still compares against
                // this state.
                recordingState = event.state
                if(event.showToast) {
                    if (event.participantId != null) {
                        // The name is looked up by id in the current participants list and fills
                        // the placeholder of the _by string through String.format.
                        val participant = participants.find { it.id == event.participantId }
                        val name =
                            String.format(context.getString(stringValue), participant?.participantInfo?.name)
                        showToast(name, Toast.LENGTH_SHORT)
                    } else
                        showToast(context.getString(stringValue), Toast.LENGTH_SHORT)
                }
            }
            is SessionEvent.RecordingErrorEvent -> {
                // Only LIMIT_REACHED has its own message; every other error shows
                // recording_failed.
                showToast(context.getString(if (event.error == SessionStatus.RecordingError.LIMIT_REACHED ){
                   R.string.recording_limit_reached
               }
                    else R.string.recording_failed), Toast.LENGTH_SHORT)

            }
            is SessionEvent.ScreenShareNotAllowedEvent -> {
                // The toast appears only while isScreenShareAllowed() is false.
                if (!isScreenShareAllowed()) {
                    showToast(context.getString(R.string.screen_share_not_allowed), Toast.LENGTH_SHORT)
                }
            }
            is SessionEvent.FeatureToggledEvent ->{
                if(event.enabled){
                    showToast(context.getString(R.string.feature_enabled), Toast.LENGTH_SHORT)
                }else{
                    showToast(context.getString(R.string.feature_disabled), Toast.LENGTH_SHORT)
                }
            }
            is SessionEvent.RemovedFromMeetingEvent ->{
                showToast(context.getString(R.string.removed_from_meeting),Toast.LENGTH_LONG)
                leaveMeeting()
            }
            is SessionEvent.MeetingEndedByHostEvent->{
                showToast(context.getString(R.string.meeting_ended_by_host),Toast.LENGTH_LONG)
                leaveMeeting()
            }
            is SessionEvent.LensEvent -> {
                // Launched in viewModelScope, so processEvent returns without waiting for
                // onLensEvent to finish.
                viewModelScope.launch {
                    onLensEvent(event, context)
                }
            }
            is SessionEvent.LiveCaptionEvent -> {
                setLiveCaption(event.caption)
                if (event.showError) {
                    showToast(R.string.generic_error, Toast.LENGTH_SHORT)
                }
            }
            is SessionEvent.MeetingDetailsFetchedEvent -> {

                // The topic is converted from HTML to plain text before the details are stored, so
                // every later read gets the stripped text.
                val meetingDetails = event.details.copy(
                    topic = Html.fromHtml(event.details.topic, Html.FROM_HTML_MODE_LEGACY).toString()
                )
                setMeetingDetails(meetingDetails)
                if (event.openInvite) {
                    showInviteSheet(SheetType.INVITE_PARTICIPANT)
                }else{
                    // Reads back the details just stored; the !! throws if meetingDetailsValue()
                    // is null right after setMeetingDetails.
                    listener.onMeetingDetailsFetched(meetingDetailsValue()!!,event.isUpdate)
                }
            }
            is SessionEvent.LockStateChangedEvent -> {
                // Only LOCK counts as locked; any other lock state unlocks.
                setLocked(event.lockState == SessionStatus.LockState.LOCK)
                if (event.showToast) {
                    showToast(context.getString(if (isLocked()) R.string.meeting_locked else R.string.meeting_unlocked), Toast.LENGTH_LONG)
                }
                // The listener is told on every lock event, whether or not a toast was shown.
                listener.onMeetingLockChanged(isLocked())
            }
            is SessionEvent.TopicChangedEvent -> {
                // Both outcomes clear the title flag. Only success stores the HTML-stripped topic
                // and runs onTopicChanged in viewModelScope.
                if(event.success){
                    viewModelScope.launch {
                        onTopicChanged(event)
                    }
                    setTitle(Html.fromHtml(event.topic, Html.FROM_HTML_MODE_LEGACY).toString())
                    setTitleFlag(false)
                }else {
                    showToast(context.getString(R.string.generic_error), Toast.LENGTH_SHORT)
                    setTitleFlag(false)
                }
            }
            is SessionEvent.TracksUpdatedEvent ->{
                // After resyncing remote tiles, looks for the track whose id is handRaised plus
                // the "_v" suffix that syncVideoTracks uses, and passes it to setVideoTrack when
                // found.
                syncVideoTracks(this)
                refreshParticipantCount()
                presenter.mediaManager.videoTracks.find { it.id == handRaised + "_v" }?.let { track ->
                    setVideoTrack(track)
                }
            }

            is SessionEvent.HandRaisedEvent -> {
                // An empty list changes nothing. Otherwise the local user's flag comes from its
                // own pair, and a single notification lists the ids whose flag is true. Example:
                // [(a,true),(b,false),(me,true)] sets the own state to true and lists [a, me];
                // [(b,false)] posts no notification.
                if(event.raisedHands.isNotEmpty()) {
                    event.raisedHands.find { it.first == currentAttendee()?.id }?.let { (_, raised) ->
                        setHandRaisedState(raised)
                    }

                    val participantsList = event.raisedHands.filter {
                        it.second
                    }.map { it.first }

                    if(participantsList.isNotEmpty()){
                    setPollList(listOf(
                        NotificationItem(R.drawable.ic_hand_raised, participantsList)
                    ))
                    }

                }
            }

            is SessionEvent.NewMessageEvent ->{
                // setAudioEnabled(true) runs when the app is in the background or the current
                // fragment is anything other than "CHAT_FRAGMENT".
                if(isHandRaisedShown()) SdkHelper.dismissHandRaiseNotification(context)
                if (SdkHelper.isAppInBackground || SdkHelper.currentFragment != "CHAT_FRAGMENT") {
                    setAudioEnabled(true)
                }
            }
            is SessionEvent.HostStatusChangedEvent ->{
                refreshHostState()
                // Host controls are shown only if, after the refresh, the current attendee's role
                // reports host.
                if(currentAttendee()?.role?.isHost() == true) {
                   showHostControls(context)
                }
            }
            is SessionEvent.PollUpdatedEvent ->{
                onPollUpdated(context,event)
            }
            is SessionEvent.PollResultFetchedEvent -> {
                onPollResult(event.pollId,event.result)
            }
            is SessionEvent.PollStartedEvent -> {
                onPollStarted(context,event)
            }
            is SessionEvent.PollSubmittedEvent -> {
                onPollSubmitted(event.pollId,event.submitted)
                setPollSubmitting(false)
                // A toast is shown only when the poll sheet is not visible or the poll results are
                // not shown.
                if (!isPollSheetVisible() || !isPollResultsShown) {
                    if (event.submitted)
                        Toast.makeText(context, R.string.poll_response_submitted, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(context, R.string.poll_response_failed, Toast.LENGTH_SHORT).show()
                }
            }
            is SessionEvent.PollResultPublishResultEvent ->{
                onPollResultPublished(event.pollId,event.isPublished,event.message)
            }
            is SessionEvent.PollClosedEvent ->{
                onPollClosed()
            }
            is SessionEvent.ConferenceTypeChangedEvent -> {
                setConferenceType(event.conferenceType)
                // An audio conference also forces audio-only mode and sets the mute state to MUTE;
                // other types only store the type.
                if(event.conferenceType == ConferenceType.AUDIO_CONFERENCE){
                    setAudioOnly(true)
                    setMuteState(MuteState.MUTE)
                }
                setPendingContext(context)
            }
            is SessionEvent.SettingsChangedEvent -> {
                applySettings(context, event.settings)
                listener.onSettingsChanged()
            }
            is SessionEvent.IxvaLorDetailsFetchedEvent -> {
                // Cleared first so the list holds exactly the latest numbers rather than piling
                // them up.
                ixvaLorNumbers.clear()
                ixvaLorNumbers.addAll(event.numbers)
                setIxvaLorInfo(event.info)
            }
            is SessionEvent.CloseSessionEvent -> {
               // Needs an Activity context; the cast throws for any other Context.
               closeSession(context as Activity)
            }
            is SessionEvent.NoticeEvent ->{
                showToast(context.getString(R.string.session_notice), Toast.LENGTH_LONG)
            }
            is SessionEvent.SessionEndedEvent ->{
                // When byHost is set, the host name fills the placeholder of session_ended_by.
                val sessionEndText = if(event.byHost)context.getString(R.string.session_ended_by,event.hostName) else context.getString(R.string.session_ended)
                showToast(sessionEndText,Toast.LENGTH_SHORT)
            }
            is SessionEvent.AudioStateEvent->{
              updateAudioState(event.state)
            }
            is SessionEvent.KnockRequestsUpdatedEvent ->{
                refreshKnockRequests()
                // The flag is updated only when the knock request sheet is not the one on screen,
                // meaning another sheet type is set or the sheet is hidden.
                if(sheetType() != SheetType.KNOCK_REQUESTS_LIST || sheetState() == ModalBottomSheetValue.Hidden){
                    setHasKnockRequests(presenter.knockRequests.value.isNotEmpty())
                }
            }
            is SessionEvent.SpeakingWhileMutedEvent ->{
                // Analytics and the toast fire only while the presenter reports the mic as muted.
                if(presenter.isMicMuted()){
                    showEvent(AnalyticsEvent.PLEASE_UNMUTE_TO_SPEAK_EVENT)
                    showToast(context.getString(R.string.unmute_to_speak), Toast.LENGTH_SHORT)
                }
            }
            is SessionEvent.LowVolumeEvent ->{
                showEvent(AnalyticsEvent.PLEASE_SPEAK_LOUDER_EVENT)
                showToast(context.getString(R.string.speak_louder), Toast.LENGTH_SHORT)
            }
            is SessionEvent.KnockRequestEvent -> {
                val knockId = event.knockId
                // The knock id is attached as the "KnockId" parameter only when it is present.
                if (knockId != null) {
                    showEvent(event.analyticsEvent, SdkHelper.paramsOf("KnockId" to knockId.toString()))
                } else {
                    showEvent(event.analyticsEvent)
                }
            }
            is SessionEvent.TrackEvent ->{
                showEvent(event.analyticsEvent)
            }
            is SessionEvent.SessionTerminatedEvent -> {
                showToast(context.getString(R.string.session_terminated),Toast.LENGTH_LONG)
                leaveMeeting()
            }
            is SessionEvent.RefreshEvent -> {
                onSessionRefresh()
            }
            is SessionEvent.ScreenShareRequestedEvent -> {
                setScreenShareRequestPending(true)
            }
            is SessionEvent.ScreenShareRequestResponseEvent -> {
                // A response counts only while a request is pending, and pending is cleared
                // afterwards either way, so a second response to the same request shows nothing.
                // Approval starts sharing with the current screen metrics.
                if (isScreenShareRequestPending()) {
                    showToast(context.getString(if (event.approved) R.string.screen_share_request_approved else R.string.screen_share_request_denied), Toast.LENGTH_SHORT)
                    if (event.approved) startScreenShare(DeviceUtil.screenMetrics(context))
                }
                setScreenShareRequestPending(false)
            }
            is SessionEvent.ScreenShareInterruptedEvent->{
                (context as? SessionActivity)?.stopScreenShareService()
                // Unlike ScreenShareEndedEvent, the presenter is stopped before the flags and
                // content id are cleared.
                presenter.stopScreenShare(context, false, false)
                setSharingFlag(false)
                setSharedContentId(null)
                showToast(R.string.screen_share_interrupted, Toast.LENGTH_SHORT)
            }
            is SessionEvent.ScreenShareRevokedEvent -> {
                // The hard cast needs a SessionActivity; the name shown is
                // sessionConfig.displayName.
                showToast((context as SessionActivity).getString(R.string.screen_share_revoked_by,sessionConfig.displayName),Toast.LENGTH_SHORT)
                setSharingFlag(false)
            }
            is SessionEvent.ActivityUpdateEvent->{
                (context as SessionActivity).applySessionUpdate(event.value)
            }
            is SessionEvent.FeatureUpdateEvent ->{
                setMeetingFeature(event.value)
            }
            is SessionEvent.ViewRefreshEvent ->{
                (context as SessionActivity).restartSessionView()
            }
            is SessionEvent.ToggleToastEvent ->{
                showToast(if(event.enabled) R.string.toggle_on_message else R.string.toggle_off_message,Toast.LENGTH_SHORT)
            }
            is SessionEvent.ShowToastEvent ->{
                showToast(event.message,event.duration)
            }
            else -> {}
        }
    }

    /**
     * Reconciles the share tile with isScreenShareActive(). When active, a missing
     * "screen_share_v" tile is inserted at the front, an existing one gets screenShareWrapper as
     * its track, its name is set to currentParticipant when that is non-empty, and it becomes the
     * active share. When inactive, the tile is removed and the active share falls back to
     * sharedContentId(), with empty treated as null. singletonEvent is used only in the inactive
     * branch.
     */
    fun updateScreenShareView(
        viewModel: SessionViewModel,
        currentParticipant: String? = null,
        singletonEvent: Boolean = true,
    ){
        if(viewModel.isScreenShareActive()){
            if (viewModel.participants.indexOfFirst { it.id == "screen_share_v" } == -1) {
                viewModel.addDummyParticipant()
            } else {
                viewModel.showScreenShare()
            }

            if (!currentParticipant.isNullOrEmpty())
                viewModel.updateScreenShareParticipant(id =  currentParticipant)
            viewModel.setActiveShare("screen_share_v")
        }else{
            viewModel.removeDummyParticipant()
            viewModel.setActiveShare(if (viewModel.sharedContentId().isNullOrEmpty()) null else viewModel.sharedContentId(), singletonEvent = singletonEvent)
        }
        viewModel.notifyChanged()
    }

    /**
     * Inserted at the front so the share tile comes before every participant tile; its index is
     * the current time and its track is screenShareWrapper.
     */
    private fun SessionViewModel.addDummyParticipant(){
        participants.add(0,Participant(id = "screen_share_v", participantInfo = ParticipantInfo(
            "",
            "screen_share_v",
            Role.PARTICIPANT, null,
            joinTime = 0L,
            isScreenShare = true),
            track = screenShareWrapper,
            index = ViewModelTime.now()))
    }

    /**
     * Does nothing when there is no share tile.
     */
    private fun SessionViewModel.removeDummyParticipant(){
        participants.indexOfFirst { it.id == "screen_share_v" }.takeIf { it != -1 }?.let {
            participants.removeAt(it)
        }
    }
    private fun SessionViewModel.showScreenShare(){
        participants.indexOfFirst { it.id == "screen_share_v" }.takeIf { it != -1 }?.let { index ->
            val participant = participants[index]
            // Copies only when the track differs, so an unchanged tile keeps its instance.
            if (participant.track != screenShareWrapper) {
                participants[index] = participant.copy(track = screenShareWrapper)
            }
        }
    }



    /**
     * Writes the given string into the share tile's participant name; empty input or a missing
     * share tile leaves the list unchanged.
     */
    private fun SessionViewModel.updateScreenShareParticipant(id: String?) {
        if (id.isNullOrEmpty()) return
        val idx = participants.indexOfFirst { it.id == "screen_share_v" }.takeIf { it != -1 } ?: return

        participants[idx] = participants[idx].let{
            it.copy(participantInfo =  it.participantInfo.copy(name = id))
        }
    }

    /**
     * A searchIndex of -1 appends a new tile with joinedAt(id), no track and tileConfig(). Any
     * other index replaces only the participant info and keeps the tile's track, so callers must
     * pass an index taken from the current list.
     */
    private fun SessionViewModel.upsertParticipant(searchIndex: Int, participant: ParticipantInfo) {
        if (searchIndex == -1) {
            participants.add(Participant(participant.id, participant, joinedAt(participant.id), null, tileConfig()))
        } else {
            participants[searchIndex] = participants[searchIndex].copy(participantInfo = participant)
        }
        notifyChanged()
    }

    fun updateRecordingConsent(context: Context, meetingDetails: MeetingInfo, consent: Int) {
        // The encrypted preferences are fetched fresh and handed to SdkHelper together with the
        // details and the consent value.
        SdkHelper.sendRecordingConsent(PreferenceUtil.encryptedPrefs(), meetingDetails, consent)
    }

    /**
     * Attaches each participant's remote video track, keyed by "<id>_v"; the track is only kept
     * while the participant's video is on.
     */
    fun syncVideoTracks(viewModel: SessionViewModel) {
        // Tracks are indexed by id once, so each tile lookup is a single map read. Self and share
        // tiles are skipped, since refreshLocalVideoTrack and updateScreenShareView set their
        // tracks.
        val trackMap = viewModel.presenter.mediaManager.videoTracks.associateBy { it.id }
        for (index in 0 until viewModel.participants.size) {
            val participant = viewModel.participants[index]
            if (!participant.participantInfo.isSelf && participant.id != "screen_share_v") {
                // Null when the track is absent or video is off. Example: p1 with video on and a
                // track "p1_v" present gets that track; with video off the tile's track becomes
                // null.
                val track = trackMap[participant.id + "_v"]?.takeIf { participant.participantInfo.isVideoOn }
                // Only tiles whose track actually changes are copied and logged.
                if (participant.track != track) {
                    SdkLogger.log(TAG, "track changed " + participant.participantInfo.name)
                    viewModel.participants[index] = participant.copy(
                        track = if (track != null && participant.participantInfo.isVideoOn) trackMap[participant.id + "_v"] else null
                    )
                }
            }
        }
    }

    /**
     * The self tile gets localVideoTrack() unless the camera is off or there is no local track;
     * without a self tile nothing changes.
     */
    private fun SessionViewModel.refreshLocalVideoTrack() {
        val index = participants.indexOfFirst { it.participantInfo.isSelf }
        if (index != -1) {
            val participant = participants[index]
            participants[index] = participant.copy(
                track = if (localVideoTrack() != null && !isCameraOff()) localVideoTrack() else null
            )
        }
    }

    /**
     * Leaving a wired headset is only accepted while a wired headset device is still present if the
     * offered routes still contain the wired headset.
     */
    private fun SessionViewModel.shouldUpdateAudioRoute(route: AudioRoute, routes: List<AudioRoute>): Boolean {
        // Only a move away from WIRED_HEADSET is checked, and any other change is accepted.
        // Example: with WIRED_HEADSET current and another route offered, the change is accepted if
        // no wired device is in audioDevices; with one present, it is accepted only if routes
        // still contains WIRED_HEADSET.
        if (currentAudioRoute() == AudioRoute.WIRED_HEADSET && route != AudioRoute.WIRED_HEADSET) {
            if (audioDevices.find { it.type == AudioDeviceManager.DeviceType.WIRED_HEADSET } != null) {
                if (route != AudioRoute.WIRED_HEADSET) {
                    return routes.find { it == AudioRoute.WIRED_HEADSET } != null
                }
                return false
            }
            return true
        }
        return true
    }

    /**
     * Upserts by id; the flag decides whether tracks are resynced right away.
     */
    private fun SessionViewModel.updateParticipant(participant : ParticipantInfo, isRobotCode: Boolean){
        val searchIndex = participants.indexOfFirst { it.id == participant.id }
        upsertParticipant(searchIndex, participant)
        if (isRobotCode) syncVideoTracks(this)
    }

    private fun SessionViewModel.removeParticipant(participant: ParticipantInfo) {
        val searchIndex = participants.indexOfFirst { it.id == participant.id }
        // A missing id removes nothing, but tracks are still resynced.
        if (searchIndex != -1) participants.removeAt(searchIndex)
        syncVideoTracks(this)

        // Focus on the removed participant is cleared through clearAttendeeHighlights.
        if(participant.id == focusedClientId()){
            clearAttendeeHighlights{
                setFocusedClient(null)
            }
        }

        // Counts tiles other than the share tile; when two or fewer remain, for example self plus
        // one other, updateLayoutMode runs.
        participants
            .filter { it.id != "screen_share_v" }
            .let {
                if (it.size <= 2) {
                    updateLayoutMode()
                }
            }

        notifyChanged()
    }

    private fun SessionViewModel.updateParticipantState (participant: ParticipantInfo){
        // When the info belongs to the current attendee, the stored attendee and role follow it.
        if(participant.id == currentAttendee()?.id) {
            setCurrentAttendee(participant)
            setRole(participant.role)
        }
        val searchIndex = participants.indexOfFirst { it.id == participant.id }
        upsertParticipant(searchIndex, participant)
        syncVideoTracks(this)
        notifyChanged()
    }

    private fun SessionViewModel.updateHostList (hostList:List<ParticipantInfo>){
        // Sorted by joinOrder ascending, so hosts not yet in the list are appended in join order.
        // updateParticipant is called with false, so tracks are synced once after the loop rather
        // than per host.
        hostList.sortedWith(Comparator { p0, p1 ->
            return@Comparator p0.joinOrder.compareTo(p1.joinOrder)
        }).forEach {
            updateParticipant(it, isRobotCode = false)
        }
        syncVideoTracks(this)
        refreshParticipantCount()
        if(isScreenShareActive()) {
            // While sharing, the share tile's name is refreshed from sharingParticipant().
            sharingParticipant()?.let { updateScreenShareParticipant(it.participantInfo.name) }
        }
    }

    private fun SessionViewModel.updatePublishers (publishers:ParticipantInfo){
            // Treats the info as the local user: stores it as current attendee and role, then
            // replaces the tile marked isSelf, or appends a tile when none is marked.
            setCurrentAttendee(publishers)
            setRole(publishers.role)
            val searchIndex = participants.indexOfFirst { it.participantInfo.isSelf }
            upsertParticipant(searchIndex, publishers)
            syncVideoTracks(this)
    }

    private fun SessionViewModel.updateAttendeeList (attendees:List<String>){
        // Ordered attendees go after the self tile, and after the screen share tile while sharing.
        val wrapper: Int = if(isScreenShareActive()) 2 else 1
        // Precondition: a self tile must exist, otherwise the !! throws.
        val self = participants.find { it.participantInfo.isSelf }!!.id
        val participantIds = participants.map { it.id }.toList()
        // Example with sharing on (wrapper 2): ids [me, screen_share_v, a, b, c] and attendees [c,
        // me, a]. sortedAttendees is [c, a] and the rest is [me, screen_share_v, b]. Inserting c
        // at 2 and a at 3 gives [me, screen_share_v, c, a, b].
        val sortedAttendees = attendees - self
        val defaultOrder = (participantIds - sortedAttendees.toSet())
                .toMutableList()
                .apply {
                    sortedAttendees.forEachIndexed{ index, name->
                        add(index+wrapper,name)
                    }
                }
        // Participants are then sorted by the value that order holds for each id.
        ListUtil.toIndexMap(defaultOrder).let { order ->
            participants.sortWith(compareBy<Participant> { order[it.id] })
        }

        // pendingSpeakers receives the full attendees list in the given order, self included.
        pendingSpeakers.clear()
        pendingSpeakers.addAll(attendees)
        syncVideoTracks(this)
    }

    private fun SessionViewModel.updateConnectionStatus() {
        val index = participants.indexOfFirst { it.participantInfo.isSelf }
        if (index != -1) {
            val participant = participants[index]
            participants[index] = participant.copy(
                participantInfo = participant.participantInfo.copy(
                    isConnected = connectionStatus() == ConnectionState.CONNECTED || connectionStatus() == ConnectionState.COMPLETED
                )
            )
            notifyChanged()
        }
    }
}
