/*
 * Holds the state of a meeting screen and passes user actions to the MeetingListener or to the
 * SessionPresenterAndroid instance. The state is kept in Compose state holders and flows and
 * covers the sheets, polls, participants and permission requests. The init block starts three
 * coroutines in viewModelScope: the participant-list pipeline, a once-a-minute clock tick and poll
 * collection. In the pipeline, a new raw attendee list, search text, filter or sort order reaches
 * updateParticipantListUI, which splits the result by role into three SnapshotStateLists on the
 * main thread. One-shot snackbar and message events go out through two SharedFlows, and two
 * independent sheets are opened through showSheet.
 */
package app.meeting.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meeting.schedule.AnalyticsEvent
import app.audio2.CaptureTarget
import app.audio2.CommonUtil
import app.audio2.PermissionRequest
import app.composeui.ItemFilter
import app.composeui.ParticipantsSort
import app.composeui.SearchFilter
import poll.PollCategory
import session.view.PollScreen
import app.session.model.ConnectionState
import app.session.model.KnockingParticipant
import app.session.model.MeetingAttendee
import app.session.model.MeetingDetails2
import app.session.model.ParticipantRole
import app.session.model.ReportField
import app.session.model.ScreenShareRequest
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid
import com.zoho.meeting.sdk.android.session.SnackBarEvent
import com.zoho.meeting.sdk.android.session.UiMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import meeting.LockAction
import meeting.LockState
import org.json.JSONObject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import poll.PollDetail

/**
 * Most user actions are forwarded unchanged to listener. Every coroutine launched here runs in
 * viewModelScope, so it ends when the ViewModel is cleared.
 */
class MeetingBaseViewModel(
	private val listener: MeetingListener,
) : ViewModel() {

	/**
	 * Fetched once at construction through getInstance. All direct session calls below go to this
	 * same instance.
	 */
	private val sessionManager: SessionPresenterAndroid = SessionPresenterAndroid.getInstance()

	private val meetingInfoState = mutableStateOf<MeetingDetails2?>(null)

	/**
	 * The flow has no replay and no buffer. An emit with no collector is dropped, and with
	 * collectors it suspends until each one has received the value.
	 */
	private val sessionEventsFlow = MutableSharedFlow<UiMessage>()
	private val sessionEvents: SharedFlow<UiMessage> = sessionEventsFlow
	/**
	 * This is the raw input to the participant pipeline, written by setParticipantList. As a
	 * StateFlow it ignores a value equal to the current one, so setting an equal list does not
	 * trigger a new pass.
	 */
	private val participantList = MutableStateFlow<List<MeetingAttendee>>(emptyList())
	private val participantsLoading = MutableStateFlow(false)
	private val participantListFlow = participantList.asStateFlow()
	private val isLoadingFlow = participantsLoading.asStateFlow()
	private val joinStatus = mutableStateOf(ConnectionState.CREATING)

	/**
	 * These are vars, so the setters replace the instance. updateParticipantListUI refills
	 * whichever instance is current when its main-thread block runs, and a holder of an earlier
	 * instance sees no later updates.
	 */
	private var presenterList = SnapshotStateList<MeetingAttendee>()
	private var coHostList = SnapshotStateList<MeetingAttendee>()
	private var participantOnlyList = SnapshotStateList<MeetingAttendee>()

	private val participantCount = mutableStateOf(0)
	/**
	 * The combine in collectParticipantListStates captures the filter flow and sortOrderState
	 * instances present when init runs. Replacing them through their setters changes what
	 * updateParticipantListUI reads, but not what triggers a pass.
	 */
	private var participantFilterState = MutableStateFlow<ItemFilter>(ItemFilter.NONE)
	private var participantFilterFlow: StateFlow<ItemFilter> = participantFilterState.asStateFlow()
	private var sortOrderState = MutableStateFlow(ParticipantsSort.ASC_TIME)

	private val searchQueryState = MutableStateFlow("")
	private val searchQueryFlow = searchQueryState.asStateFlow()
	/**
	 * Starts at construction time and is overwritten with the current time once a minute by
	 * startJoinedTimeUpdateTimer.
	 */
	private val joinedTimeMillis = mutableStateOf(System.currentTimeMillis())
	/**
	 * The pipeline sets this to the attendee with isSelf, or null when there is none. The role
	 * checks in the poll methods read it.
	 */
	private val selectedParticipant = mutableStateOf<MeetingAttendee?>(null)
	private val isChatSheetVisible = mutableStateOf(false)
	private val isParticipantSheetVisible = mutableStateOf(false)
	private val focusedParticipant = mutableStateOf<MeetingAttendee?>(null)
	/**
	 * These are plain vars, not Compose state, so writing them does not recompose anything. They
	 * are set before the matching poll screen is shown.
	 */
	private var pollDetailId: String = ""
	private var pollResultId: String = ""
	private val isPollSheetVisible = mutableStateOf(false)
	private val isKnockRequestsVisible = mutableStateOf(false)
	private val meetingKey = mutableStateOf<String?>(null)
	private val sheetEventsFlow = MutableSharedFlow<SnackBarEvent>()
	private val sheetEvents: SharedFlow<SnackBarEvent> = sheetEventsFlow
	private val sheetState = mutableStateOf(ModalBottomSheetValue.Hidden)
	private val sheetContent = mutableStateOf(CallMenuItem.NONE)
	private val bottomSheetState = mutableStateOf(ModalBottomSheetValue.Hidden)
	private val activeScreen = mutableStateOf(PollScreen.NONE)

	/**
	 * Null means no permission request is pending. checkRecordAudioAndRun sets it and
	 * onPermissionResult clears it.
	 */
	private val permissionRequestState = MutableStateFlow<PermissionRequest?>(null)
	private val permissionRequestFlow = permissionRequestState.asStateFlow()
	private val isPollEnabled = mutableStateOf(false)
	private val pollList = MutableStateFlow<List<PollDetail>>(emptyList())
	private val pollsRefreshing = mutableStateOf(false)

	/**
	 * This block must stay after every property declaration. Kotlin runs initializers and init
	 * blocks in textual order, and these coroutines read participantList, searchQueryState, the
	 * filter and sort flows and pollList.
	 */
	init {
		collectParticipantListStates()
		startJoinedTimeUpdateTimer()
		collectPolls()
	}

	/** The session's polls (its poll repository's list, loaded when collection starts); empty with no session. */
	fun getPollListFlow(): StateFlow<List<PollDetail>> = pollList

	/**
	 * Set to true by refreshPolls before its coroutine starts, and back to false once fetchPolls
	 * returns.
	 */
	fun isRefreshing(): Boolean = pollsRefreshing.value

	private fun collectPolls() {
		// runCatching turns an exception from requirePollRepository into null. A missing
		// repository, or any result other than Success, returns without collecting, so pollList
		// stays empty.
		val polls = runCatching { MeetingInjection.requirePollRepository() }.getOrNull()?.observePolls() as? MeetingResult.Success ?: return
		// Mirrors every list the repository emits into pollList for as long as viewModelScope
		// lives.
		viewModelScope.launch { polls.data.collect { pollList.value = it } }
	}

	/** A host starts the poll and opens its result sheet; others open its detail sheet (PollItemContent's click). */
	fun onPollSelected(pollId: String) {
		// With no self attendee the role is null, so the comparison is false and the non-host
		// branch runs.
		if (getSelectedParticipant()?.role?.isHost == true) {
			showResult(pollId)
		} else {
			showSheet(PollScreen.POLL_DETAIL) { setPollDetailId(pollId) }
		}
	}

	/**
	 * startPollFromId marks the poll sheet visible and tells the listener before the sheet
	 * switches. The callback stores the id synchronously, so it is in place before showSheet
	 * reopens after its delay.
	 */
	fun showResult(pollId: String) {
		startPollFromId(pollId)
		showSheet(PollScreen.POLL_RESULT) { setPollResultId(pollId) }
	}

	fun setParticipantSheetVisible(visible: Boolean) {
		isParticipantSheetVisible.value = visible
	}

	fun isParticipantSheetVisibleValue(): Boolean = isParticipantSheetVisible.value

	fun setChatSheetVisible(visible: Boolean) {
		isChatSheetVisible.value = visible
	}

	fun isChatSheetVisibleValue(): Boolean = isChatSheetVisible.value

	fun setFocusedParticipant(participant: MeetingAttendee?) {
		focusedParticipant.value = participant
	}

	fun getFocusedParticipant(): MeetingAttendee? = focusedParticipant.value

	fun showParticipantDetails(participant: MeetingAttendee) {
		setFocusedParticipant(participant)
		setParticipantSheetVisible(true)
	}

	/**
	 * The chat and participant sheets share focusedParticipant, so dismissing either one also
	 * clears the target of the other.
	 */
	fun dismissParticipantSheet() {
		setParticipantSheetVisible(false)
		setFocusedParticipant(null)
	}

	fun showChatParticipant(participant: MeetingAttendee) {
		setFocusedParticipant(participant)
		setChatSheetVisible(true)
	}

	fun setPollDetailId(id: String) {
		pollDetailId = id
	}

	fun getPollDetailId(): String = pollDetailId

	fun setPollResultId(id: String) {
		pollResultId = id
	}

	fun getPollResultId(): String = pollResultId

	fun setPollSheetVisible(visible: Boolean) {
		isPollSheetVisible.value = visible
	}

	fun isPollSheetVisibleValue(): Boolean = isPollSheetVisible.value

	fun setKnockRequestsVisible(visible: Boolean) {
		isKnockRequestsVisible.value = visible
	}

	fun isKnockRequestsVisibleValue(): Boolean = isKnockRequestsVisible.value


	fun setMeetingKey(key: String?) {
		meetingKey.value = key
	}

	fun getMeetingKey(): String? = meetingKey.value

	fun dismissChatSheet() {
		setChatSheetVisible(false)
		setFocusedParticipant(null)
	}

	fun getSheetEventsFlow(): SharedFlow<SnackBarEvent> {
		return sheetEvents
	}

	fun getSheetState(): ModalBottomSheetValue {
		return sheetState.value
	}

	fun getSheetContent(): CallMenuItem {
		return sheetContent.value
	}

	fun setSheetState(value: ModalBottomSheetValue) {
		sheetState.value = value
	}

	fun setSheetContent(content: CallMenuItem) {
		sheetContent.value = content
	}

	fun getBottomSheetState(): ModalBottomSheetValue {
		return bottomSheetState.value
	}

	fun setBottomSheetState(value: ModalBottomSheetValue) {
		bottomSheetState.value = value
	}

	fun getActiveScreen(): PollScreen {
		return activeScreen.value
	}

	fun setActiveScreen(screen: PollScreen) {
		activeScreen.value = screen
	}

	fun requestScreenShare(context: Context) {
		listener.onRequestScreenShare(context)
	}

	fun handleKnockParticipant(knockParticipant: KnockingParticipant) {
		listener.onHandleKnockParticipant(knockParticipant)
	}

	fun rejectKnockParticipant(knockParticipant: KnockingParticipant) {
		listener.onRejectKnockParticipant(knockParticipant)
	}

	fun rejectKnockingParticipant(knockingParticipant: KnockingParticipant) {
		sessionManager.denyParticipant(knockingParticipant)
	}

	/**
	 * true calls lockMeeting and false calls unlockMeeting.
	 */
	fun setMeetingLocked(locked: Boolean) {
		if (locked) sessionManager.lockMeeting() else sessionManager.unlockMeeting()
	}

	fun admitKnockingParticipant(knockingParticipant: KnockingParticipant) {
		sessionManager.admitParticipant(knockingParticipant)
	}

	fun getParticipantJoinTime(clientId: String): Long {
		return listener.onGetParticipantJoinTime(clientId)
	}

	/**
	 * Answers pendingRequest with true through respondToScreenShareRequest. Returns Unit when a
	 * request was answered and null when pendingRequest is null, so a caller can chain ?: for the
	 * no-request case.
	 */
	fun SendMuteRequest(pendingRequest: ScreenShareRequest?): Unit? {

		if (pendingRequest != null) {
			sessionManager.respondToScreenShareRequest(pendingRequest, true)
			return Unit
		}
		return null
	}

	/**
	 * Same contract as SendMuteRequest, but the request is answered with false.
	 */
	fun unmuteParticipant(pendingRequest: ScreenShareRequest?): Unit? {

		if (pendingRequest != null) {
			sessionManager.respondToScreenShareRequest(pendingRequest, false)
			return Unit
		}
		return null
	}

	fun cancelShare() {
		listener.onCancelShare()
	}

	fun joinAudio(context: Context) {
		// This does not wait for the permission. joinAudio on the next line runs either way. Here
		// the check only publishes a request, or, when the permission is held, updates the self
		// attendee with false.
		checkRecordAudioAndRun(context, false)
		sessionManager.joinAudio()
	}

	fun getSessionManager(): SessionPresenterAndroid {
		return sessionManager
	}

	fun getJoinedTimeMillis(): Long {
		return joinedTimeMillis.value
	}

	fun setJoinedTimeMillis(value: Long) {
		joinedTimeMillis.value = value
	}

	fun getMeetingInfo(): MeetingDetails2? {
		return meetingInfoState.value
	}

	fun setMeetingInfo(info: MeetingDetails2?) {
		meetingInfoState.value = info
	}

	fun getSelectedParticipant(): MeetingAttendee? {
		return selectedParticipant.value
	}

	fun setSelectedParticipant(participant: MeetingAttendee?) {
		selectedParticipant.value = participant
	}

	fun setParticipantList(participantList: List<MeetingAttendee>) {
		this.participantList.value = participantList
	}

	fun getParticipantListFlow(): StateFlow<List<MeetingAttendee>> {
		return participantListFlow
	}

	fun getIsLoadingFlow(): StateFlow<Boolean> {
		return isLoadingFlow
	}

	fun setParticipantFilterFlow(flow: StateFlow<ItemFilter>) {
		participantFilterFlow = flow
	}

	fun setParticipantFilterState(state: MutableStateFlow<ItemFilter>) {
		participantFilterState = state
	}

	fun getParticipantFilterState(): MutableStateFlow<ItemFilter> {
		return participantFilterState
	}

	fun getParticipantFilterFlow(): StateFlow<ItemFilter> {
		return participantFilterFlow
	}

	fun getJoinStatus(): ConnectionState {
		return joinStatus.value
	}

	fun setJoinStatus(status: ConnectionState) {
		joinStatus.value = status
	}

	fun getPresenterList(): SnapshotStateList<MeetingAttendee> {
		return presenterList
	}

	fun setPresenterList(list: SnapshotStateList<MeetingAttendee>) {
		presenterList = list
	}

	fun getCoHostList(): SnapshotStateList<MeetingAttendee> {
		return coHostList
	}

	fun setCoHostList(list: SnapshotStateList<MeetingAttendee>) {
		coHostList = list
	}

	fun getParticipantOnlyList(): SnapshotStateList<MeetingAttendee> {
		return participantOnlyList
	}

	fun setParticipantOnlyList(list: SnapshotStateList<MeetingAttendee>) {
		participantOnlyList = list
	}

	fun getParticipantCount(): Int {
		return participantCount.value
	}

	fun setParticipantCount(count: Int) {
		participantCount.value = count
	}

	/**
	 * Returns the mutable flow itself, so a caller changes the sort by writing its value, and the
	 * pipeline reacts.
	 */
	fun getSortOrder(): MutableStateFlow<ParticipantsSort> {
		return sortOrderState
	}

	fun setSortOrderState(sort: MutableStateFlow<ParticipantsSort>) {
		sortOrderState = sort
	}

	fun setParticipantFilter(filter: ItemFilter) {
		participantFilterState.value = filter
	}

	fun getSearchQueryFlow(): StateFlow<String> {
		return searchQueryFlow
	}

	fun setSearchQuery(text: String) {
		searchQueryState.value = text
	}

	fun getSessionEventsFlow(): SharedFlow<UiMessage> {
		return sessionEvents
	}

	fun setAudioEnabled(audioEnabled: Boolean) {
		listener.onSetAudioEnabled(audioEnabled)
	}

	fun setDisplayName(newName: String) {
		listener.onSetDisplayName(newName)
	}

	fun addParticipant() {
		listener.onAddParticipant()
	}

	fun renameParticipant(newName: String, participantClientId: String) {
		listener.onRenameParticipant(participantClientId, newName)
	}

	fun changeMeetingTitle(title: String) {
		listener.onChangeMeetingTitle(title)
	}

	fun requestMuteAll() {
		listener.onRequestMuteAll()
	}

	fun pauseRecording() {
		listener.onPauseRecording()
	}

	fun reconnect() {
		listener.onReconnect()
	}

	fun disconnect() {
		listener.onDisconnect()
	}

	fun leaveWithoutEnd() {
		listener.onLeaveWithoutEnd()
	}

	fun launchExternalApp(context: Context, isSelf: Boolean, isAudioOff: Boolean, appName: String) {
		listener.onLaunchExternalApp(context, isSelf, isAudioOff, appName)
	}

	fun setParticipantAudio(participant: MeetingAttendee, enabled: Boolean = false) {
		listener.onSetParticipantAudio(participant, enabled)
	}

	fun disableVideo(clientId: String) {
		listener.onDisableVideo(clientId)
	}

	fun sendEvent(event: AnalyticsEvent, data: JSONObject? = null) {
		listener.onSendEvent(event, data)
	}

	fun sendMeetingEvent(event: AnalyticsEvent) {
		val key = getMeetingInfo()?.meetingKey ?: ""
		// Sends a JSON object with a single meetingKey entry, taken from the current meeting info
		// or left blank when there is none.
		sendEvent(event, CommonUtil.buildJson("meetingKey" to key))
	}

	fun startRecording(context: Context, showLimitWarning: Boolean) {
		listener.onStartRecording(context, showLimitWarning)
	}

	fun endMeetingForAll() {
		listener.onEndMeetingForAll()
	}

	fun startPollFromId(pollId: String) {
		// Marks the poll sheet visible before notifying the listener. submitPollVote and votePoll
		// follow the same order.
		setPollSheetVisible(true)
		listener.onStartPollFromId(pollId)
	}

	fun submitPollVote(pollId: String, category: PollCategory, selectedOptions: ArrayList<String>, isVideoMode: Boolean) {
		setPollSheetVisible(true)
		listener.onSubmitPollVote(pollId, category, selectedOptions, isVideoMode)
	}

	fun removeParticipant(clientId: String) {
		listener.onRemoveParticipant(clientId)
	}

	fun kickParticipant(participant: MeetingAttendee) {
		listener.onKickParticipant(participant)
	}

	fun updateAttendeeAudio(attendee: MeetingAttendee, enabled: Boolean = false) {
		listener.onUpdateAttendeeAudio(attendee, enabled)
	}

	fun toggleMeetingLock() {
		// Reads the current lock state from the repository's controls flow. LOCKED sends UNLOCK.
		// Any other value sends LOCK, including a null from a missing repository or a non-Success
		// result.
		val lockState = (runCatching { MeetingInjection.requireMeetingRepository() }.getOrNull()?.observeControls() as? MeetingResult.Success)?.data?.value
		listener.onSetMeetingLock(
			if (lockState == LockState.LOCKED) LockAction.UNLOCK else LockAction.LOCK
		)
	}

	fun handleRequest(request: ScreenShareRequest) {
		listener.onHandleRequest(request)
	}

	fun votePoll(pollId: String, isChecked: Boolean) {
		setPollSheetVisible(true)
		// true publishes the poll and false unpublishes it.
		if (isChecked) listener.onPublishPoll(pollId) else listener.onUnpublishPoll(pollId)
	}

	fun refreshPolls() {
		// The flag is set before launching, so a UI reading isRefreshing sees true at once.
		pollsRefreshing.value = true
		viewModelScope.launch {
			sessionManager.fetchPolls()
			pollsRefreshing.value = false
		}
	}

	fun disablePolls() {
		setPollEnabled(false)
	}

	fun closeAllPolls() {
		// Only the poll sheet (bottomSheetState) is hidden, and its screen is reset to NONE.
		hideBottomSheet()
	}

	fun resetPolls() {
		sessionManager.dismissKnockDialog()
	}

	/**
	 * When RECORD_AUDIO is missing, a pending request is published for the UI. Its callback
	 * applies the audio change when granted and clears the request. When the permission is already
	 * held, any pending RECORD_AUDIO request is answered with false so it does not linger. That
	 * callback only clears the request, and the update below then runs.
	 */
	fun checkRecordAudioAndRun(context: Context, toggleAudio: Boolean = false) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

			// The lambda captures toggleAudio, so the value in effect at request time is applied
			// when the UI reports the result.
			permissionRequestState.value = PermissionRequest(
				permission = CaptureTarget.RECORD_AUDIO,
				onResult = { granted ->
					onPermissionResult(toggleAudio, granted)
				}
			)
		} else {
			// Permission already granted

			permissionRequestFlow.value?.let { request ->
				if (request.permission == CaptureTarget.RECORD_AUDIO) {
					request.onResult(false)
				}
			}
			// Applies the change to the self attendee at once. Nothing happens when no self
			// attendee is known yet.
			getSelectedParticipant()?.let { updateAttendeeAudio(it, toggleAudio) }
		}
	}

	fun requestPermissionPrompt() {
		listener.onShowPermissionPrompt()
	}

	fun stopMediaCapture() {
		sessionManager.stopLocalMedia()
	}

	private fun onPermissionResult(toggleAudio: Boolean, granted: Boolean) {
		// The audio update runs only on a grant, and the request is cleared in both cases, so a
		// denial also removes the pending prompt.
		if (granted) getSelectedParticipant()?.let { updateAttendeeAudio(it, toggleAudio) }
		permissionRequestState.value = null
	}

	fun startMeeting() {
		sessionManager.emitSessionEnded()
	}

	fun clearPendingRequests() {
		sessionManager.denyAll()
	}

	fun muteAllParticipants() {
		sessionManager.muteAll()
	}

	fun refreshKnockStatus() {
		// Don't refresh while user is interacting with knock list
		if (getSheetContent() == CallMenuItem.KNOCK_REQUESTS_LIST &&
			getSheetState() != ModalBottomSheetValue.Hidden
		) {
			return
		}
		// Any entry in sessionManager.participants locks the meeting and an empty list unlocks it.
		// For example, two entries call lockMeeting and none calls unlockMeeting.
		val hasKnockingParticipants = sessionManager.participants.value
			.isNotEmpty()

		setMeetingLocked(hasKnockingParticipants)
	}

	fun openPollResult(pollId: String, context: Context) {
		val selfParticipant = getSelectedParticipant()
		// A host only gets the snackbar. Its action sets the id and opens the result screen.
		if ((selfParticipant?.role?.isHost) == true) {
			showPollResultsPublishedSnackBar(context, pollId)
			return
		}

		val currentState = getBottomSheetState()
		// With the poll sheet hidden, the result opens directly. With it open on POLL_DETAIL, a
		// snackbar is shown instead. With it open on any other screen, nothing happens, so an open
		// result view is not interrupted.
		if (currentState == ModalBottomSheetValue.Hidden) {
			this@MeetingBaseViewModel.pollResultId = pollId
			showSheet(PollScreen.POLL_RESULT)
		} else {
			val currentScreen = getActiveScreen()
			if (currentScreen == PollScreen.POLL_DETAIL) {
				showPollResultsPublishedSnackBar(context, pollId)
			}
		}
	}

	fun setPollEnabled(enabled: Boolean) {
		isPollEnabled.value = enabled
	}

	fun isPollEnabledValue(): Boolean = isPollEnabled.value

	fun openPollDetail(pollId: String, context: Context) {
		val selfParticipant = getSelectedParticipant()

		// This mirrors openPollResult. A host gets only the started snackbar. A hidden sheet opens
		// the detail screen. An open sheet on POLL_RESULT gets the snackbar, and any other open
		// screen is left alone.
		if ((selfParticipant?.role?.isHost) == true) {
			showPollStartedSnackBar(context, pollId)
			return
		}

		val currentState = getBottomSheetState()
		if (currentState == ModalBottomSheetValue.Hidden) {
			pollDetailId = pollId
			showSheet(PollScreen.POLL_DETAIL)
		} else {
			val currentScreen = getActiveScreen()
			if (currentScreen == PollScreen.POLL_RESULT) {
				showPollStartedSnackBar(context, pollId)
			}
		}
	}

	fun getPermissionRequestFlow(): StateFlow<PermissionRequest?> {
		return permissionRequestFlow
	}

	/**
	 * Hiding the sheet first and waiting 100 ms before setting the new content lets a sheet that
	 * is already open close before it reopens with the new screen. sheetType is typed Any, but
	 * only CallMenuItem and PollScreen values act on a sheet. Any other value still hides the
	 * first sheet and runs the callback, then changes nothing.
	 */
	fun showSheet(sheetType: Any, callback: () -> Unit = {}) {
		// Only sheetState is hidden here. A PollScreen call therefore closes the menu sheet, while
		// an already expanded poll sheet stays open and just changes screen.
		setSheetState(ModalBottomSheetValue.Hidden)
		// The callback runs synchronously before the delay, so ids it stores are set by the time
		// the screen appears.
		callback()
		// Each call launches its own coroutine, and nothing cancels a reopen that an earlier call
		// still has pending.
		viewModelScope.launch {
			delay(100)

			// A CallMenuItem value drives sheetState. A PollScreen value drives the separate
			// bottomSheetState, so the two sheets open independently.
			when (sheetType) {
				is CallMenuItem -> {
					setSheetContent(sheetType)
					setSheetState(ModalBottomSheetValue.Expanded)
				}

				is PollScreen -> {
					setActiveScreen(sheetType)
					setBottomSheetState(ModalBottomSheetValue.Expanded)
				}
			}
		}
	}

	fun hideSheetAndReset(callback: () -> Unit = {}) {
		setSheetState(ModalBottomSheetValue.Hidden)
		// The callback runs before the content is reset, so it can still read the content of the
		// sheet being closed.
		callback()
		setSheetContent(CallMenuItem.NONE)
	}

	fun hideBottomSheet(callback: () -> Unit = {}) {
		setBottomSheetState(ModalBottomSheetValue.Hidden)
		// As with hideSheetAndReset, the callback runs while activeScreen still names the closing
		// screen.
		callback()
		setActiveScreen(PollScreen.NONE)
	}

	fun resetSheets() {
		// Closes both sheets and resets their content to NONE.
		hideSheetAndReset()
		hideBottomSheet()
	}

	fun submitFeedback(meetingId: String, dataMap: Map<ReportField, String>, onFeedbackSent: (Boolean) -> Unit) {
		// The status from submitAbuseFeedback is passed straight to onFeedbackSent.
		sessionManager.submitAbuseFeedback(meetingId, dataMap) { status ->
			onFeedbackSent(status)
		}
	}

	fun clearChatHistory() {
		sessionManager.stopAudio()
	}

	fun enableChat() {
		sessionManager.enableChat()
	}

	fun stopSession() {
		sessionManager.stopSession()
	}

	fun collectParticipantListStates() {
		viewModelScope.launch(Dispatchers.IO) {
			// combine emits once every source has a value and again whenever any source changes.
			// Only the list is used in the lambda. The search text, filter and sort are read again
			// inside updateParticipantListUI. collect() with no action only keeps the chain
			// running.
			combine(
				participantList.onEach { attendees ->
					setSelectedParticipant(
						attendees.firstOrNull { it.isSelf }
					)
				},
				searchQueryState.debounce(300.milliseconds),
				participantFilterFlow,
				sortOrderState
			) { list, _, _, _ ->
				updateParticipantListUI(true, list)
			}.collect()
		}
	}

	fun updateJoinStatus(state: ConnectionState) {
		setJoinStatus(state)
	}

	fun startJoinedTimeUpdateTimer() {
		viewModelScope.launch(Dispatchers.IO) {
			// The loop never exits on its own. It stops only when viewModelScope is cancelled.
			while (true) {
				delay(1.minutes)
				setJoinedTimeMillis(System.currentTimeMillis())
			}
		}
	}

	fun hasSearchQueryText(): Boolean {
		return searchQueryState.value.isNotEmpty()
	}

	fun clearSearchQuery() {
		searchQueryState.value = ""
	}

	fun setLoadingState(isLoading: Boolean) {
		participantsLoading.value = isLoading
	}

	fun updateParticipantListUI(
		isEvent: Boolean = true,
		participantList: List<MeetingAttendee>
	) {
		viewModelScope.launch(Dispatchers.IO) {
			// isEvent false shows the given list as it is. isEvent true applies either the search
			// or the filter then sort, never both.
			val filteredList = if (isEvent) {
				if (hasSearchQueryText()) {
					// The query is handed to SearchFilter first, and the next call filters the
					// list. The return of withQuery is not used.
					SearchFilter.withQuery(searchQueryState.value)
					SearchFilter.filter(participantList)
				} else {
					// With no search text, the current filter runs first and the sort order is
					// applied to what remains.
					val filtered = participantFilterFlow.value.filter(participantList)
					sortOrderState.value.sort(filtered)
				}
			} else {
				participantList
			}
			val mappedByRole = filteredList.groupBy { it.role }
			// The count is the filtered total taken before grouping. Any attendee whose role is
			// not one of the three below is counted but put in no list.
			setParticipantCount(filteredList.size)

			// Event-driven updates wait 200 ms before publishing. Direct calls with isEvent false
			// publish at once.
			if (isEvent) delay(200.milliseconds)
			// The SnapshotStateLists are changed on the main thread. Each list is cleared and
			// refilled, and a role with no attendees leaves its list empty. For example, presenter
			// A with participants B and C gives presenters [A], co-hosts [] and participants [B,
			// C], with a count of 3.
			withContext(Dispatchers.Main) {
				presenterList.clear()
				mappedByRole[ParticipantRole.PRESENTER]?.let { presenterList.addAll(it) }

				coHostList.clear()
				mappedByRole[ParticipantRole.CO_HOST]?.let { coHostList.addAll(it) }

				participantOnlyList.clear()
				mappedByRole[ParticipantRole.PARTICIPANT]?.let { participantOnlyList.addAll(it) }
			}
		}
	}

	fun showPollAddedSnackBar(context: Context) {
		viewModelScope.launch(Dispatchers.IO) {
			// Quantity 1 selects the singular plural form of each message.
			val message = context.resources.getQuantityString(R.plurals.new_poll_added_message, 1)
			sheetEventsFlow.emit(
				SnackBarEvent.ShowPollSnackBar(
					message = message,
					duration = SnackbarDuration.Short,
					showAction = false,
					onClickAction = {}
				)
			)
		}
	}

	private fun showPollStartedSnackBar(context: Context, pollId: String) {
		viewModelScope.launch(Dispatchers.IO) {
			val message = context.resources.getQuantityString(R.plurals.poll_started_title, 1)
			// The action button appears only when the self attendee's role is PARTICIPANT. Tapping
			// it stores the id and opens the detail screen.
			val shouldShowButton = getSelectedParticipant()?.role == ParticipantRole.PARTICIPANT
			sheetEventsFlow.emit(
				SnackBarEvent.ShowPollSnackBar(
					message = message,
					duration = SnackbarDuration.Short,
					showAction = shouldShowButton,
					onClickAction = {
						pollDetailId = pollId
						showSheet(PollScreen.POLL_DETAIL)
					}
				)
			)
		}
	}

	fun showPollResultsPublishedSnackBar(context: Context, pollId: String) {
		viewModelScope.launch(Dispatchers.IO) {
			val message = context.resources.getQuantityString(R.plurals.poll_result_shown_title, 1)
			// showAction is not passed here, so the default of ShowPollSnackBar applies. The
			// action opens the result screen for pollId.
			sheetEventsFlow.emit(
				SnackBarEvent.ShowPollSnackBar(
					message = message,
					duration = SnackbarDuration.Short,
					onClickAction = {
						pollResultId = pollId
						showSheet(PollScreen.POLL_RESULT)
					}
				)
			)
		}
	}

	fun showToast(message: String, duration: Int) {
		viewModelScope.launch(Dispatchers.IO) {
			// The message and duration are passed through unchanged in a ShowMessage event on
			// sessionEventsFlow.
			sessionEventsFlow.emit(UiMessage.ShowMessage(message, duration))
		}
	}
}
