/*
 * Backs a meeting scheduling form and the details screen of a saved meeting. It keeps the form
 * fields as Compose state, loads an existing meeting's details and participants through use cases
 * built on the shared data manager, and sends create or update requests. Loading starts in init:
 * resetState calls loadMeeting, which fills the form from the given meeting or the current user,
 * then fetchMeetingDetails rebuilds `meeting` from the server and applies it to the form again.
 * Edit methods record keys in changedFields, and scheduleSession reads those keys to send only the
 * changed fields for an existing meeting. People search runs two paged flows that share
 * searchQuery and currentPage, and getOrCreateClientId gives every email one stable id, which is
 * used as a color value.
 */
package app.schedule

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import meeting.request.RequestType
import app.audio2.CommonUtil
import app.audio2.SdkLogger
import app.audio2.UiEvent
import app.audio2.formatDateTime
import app.audio2.formatDateTimeInZone
import app.feed.FeedLoader
import app.feed.FeedRequest
import app.meeting.components.formatDate
import app.meeting.components.formatTime
import app.meeting.components.timeZoneLabel
import app.meeting.components.timeZoneList
import app.ids.generateClientId
import app.meeting.components.toYearMonthDay
import app.meeting.components.toTimeTriple
import app.meeting.request.ConnectRequestHandler
import app.meeting.request.ConnectRequest
import app.meeting.request.Contact as SearchData
import app.meeting.request.MeetingRequest
import app.meeting.request.MeetingHistoryHandler
import app.meeting.request.MeetingInfoUseCase
import app.meeting.request.PagedRequest
import app.network3.Result2
import app.meeting.request.RegisterUseCase
import app.meeting.request.MeetingScheduleRequest
import app.meeting.request.SessionRequest2
import app.meeting.request.SettingsUseCase
import app.meeting.schedule.AnalyticsEvent
import app.meeting.schedule.MediaType2
import app.meeting3.MeetingOption
import app.meeting2.ScheduleMeetingData
import app.meeting2.SessionDetails
import app.meetings.data.MeetingsDataManager
import app.session.model.FeatureAvailability
import app.context.AppContextHolder
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.session.SessionEvent
import com.zoho.meeting.sdk.android.session.UiMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Form and details state for one meeting. When `meeting` is null and meetingKey is empty, the form
 * creates a new meeting. A non-null `meeting` is filled in first and then replaced by the server
 * copy once fetchMeetingDetails succeeds.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ScheduleViewModel(
    private val params: ScheduleParameters,
    private var meeting: ScheduleMeetingData? = null,
    private val dataManager: MeetingsDataManager,
) : ViewModel() {

    // ── Use cases ────────────────────────────────────────────────────────────
    val contactSearchRepo   = MeetingInfoUseCase(dataManager)
    /**
     * Each use case is invoked like a function with a request and returns a flow of Result2 that
     * the callers collect: meetingDetailsRepo in fetchMeetingDetails, scheduleRepo in saveMeeting
     * and scheduleSession, participantsRepo in fetchMeetingParticipants, deleteRepo in both
     * deleteMeeting overloads, orgUsersRepo in orgUsers.
     */
    val meetingDetailsRepo  = ConnectRequestHandler(dataManager)
    val scheduleRepo        = MeetingHistoryHandler(dataManager)
    val participantsRepo    = SettingsUseCase(dataManager)
    val deleteRepo          = RegisterUseCase(dataManager)
    val orgUsersRepo        = FeedLoader(dataManager)
    // The meeting data repository that saves or deletes a meeting by its key
    private val dataRepo    = dataManager

    internal companion object {
        /**
         * Page size for both people searches. The offset is (page - 1) * 50, so page 3 starts at
         * 100.
         */
        private const val PAGE_LIMIT = 50
        /**
         * Tag under which exceptionHandler logs uncaught coroutine errors.
         */
        private const val LOG_SCOPE = "Exception"
    }

    // ── Form state ───────────────────────────────────────────────────────────
    var title by mutableStateOf("")
    var agenda by mutableStateOf("")
    /**
     * Formatted with dateFormatPattern by applyMeeting and updateDate. It is not reformatted when
     * the zone changes.
     */
    var dateText by mutableStateOf("")
    /**
     * Only its hour, minute, second (and, in isValidDateTime, millisecond) fields are read. They
     * are combined with startDate's year, month and day.
     */
    var startTime by mutableStateOf<Calendar?>(null)
    /**
     * Only its year, month and day are read. The time of day always comes from startTime.
     */
    var startDate by mutableStateOf<Calendar?>(null)
    var startTimeText by mutableStateOf("")
    var durationText by mutableStateOf("")
    /**
     * Starts as the device zone. applyMeeting replaces it with the meeting's zone before it builds
     * the Calendars, so the date and time text are formatted in the meeting's zone.
     */
    var timeZone: TimeZone by mutableStateOf(TimeZone.getDefault())
    /**
     * Guards clientIdMap and the writes to the participant, cohost and host lists, together with
     * their changedFields entries. Participants can be written from the IO dispatcher while the UI
     * writes on Main.
     */
    private val lock = Any()

    /**
     * Participants sent as the email list in scheduleSession. Filled by fetchMeetingParticipants
     * and by UI edits through updateParticipants.
     */
    var selectedParticipants = MutableStateFlow<List<SearchData>>(emptyList())
    val selectedParticipantsState: StateFlow<List<SearchData>> = selectedParticipants.asStateFlow()
    /**
     * Cohosts sent with email and name in scheduleSession's recurrence argument.
     */
    var cohosts = MutableStateFlow<List<SearchData>>(emptyList())
    val cohostsState: StateFlow<List<SearchData>> = cohosts.asStateFlow()
    /**
     * scheduleSession reads hosts[0].zuid, so this list must hold at least one entry before
     * scheduling. loadMeeting or applyMeeting fills it.
     */
    var hosts = MutableStateFlow<List<SearchData>>(emptyList())
    val hostsState: StateFlow<List<SearchData>> = hosts.asStateFlow()

    /**
     * Holds a MediaType2 `type`. scheduleSession maps it to the matching `id` before sending.
     */
    var conferenceType by mutableStateOf(MediaType2.VIDEO.type)
    /**
     * Duration is kept as whole hours plus minutes. For example, 1 h 30 min is sent as 5,400,000
     * ms.
     */
    var durationHours by mutableStateOf(1)
    var durationMinutes by mutableStateOf(0)

    /**
     * Time zone search text. It is separate from searchQuery, which drives the people search.
     */
    private val searchText = MutableStateFlow("")
    val searchTextState: StateFlow<String> = searchText.asStateFlow()

    /**
     * Set to true when a debounced query reaches timeZones, and back to false once the filtered
     * list is emitted.
     */
    private val isTimeZoneSearching = MutableStateFlow(false)
    val isTimeZoneSearchingState: StateFlow<Boolean> = isTimeZoneSearching.asStateFlow()

    private val allTimeZones: List<TimeZoneData> = timeZoneList()
    private val timeZoneItems = MutableStateFlow(allTimeZones)

    /**
     * Default MutableSharedFlow has no replay or buffer, so a message emitted while nothing
     * collects is dropped, and emit suspends until the collectors take it.
     */
    private val sessionChannel = MutableSharedFlow<UiMessage>()
    val sessionState: SharedFlow<UiMessage> = sessionChannel

    var isParticipantSheetVisible by mutableStateOf(false)
    var isCohostSheetVisible by mutableStateOf(false)
    var isDurationSheetVisible by mutableStateOf(false)
    /**
     * 1-based page shared by the contact and org-user searches. Setting it to 1 clears the
     * previous results before the next page arrives.
     */
    var currentPage = MutableStateFlow(1)
    var isDatePickerVisible by mutableStateOf(false)
    var isTimePickerVisible by mutableStateOf(false)
    private val sessionUpdates = MutableSharedFlow<SessionEvent>()
    internal val sessionUpdatesState: SharedFlow<SessionEvent> = sessionUpdates.asSharedFlow()
    /**
     * Set while a load or schedule request is in flight. Cleared when details finish loading or a
     * schedule result arrives.
     */
    var isLoading by mutableStateOf(false)
    var fetching: Boolean = false
    /**
     * Cleared by saveMeeting on any result.
     */
    var validationPending: Boolean = false
    @JvmField
    var rescheduled: Boolean = false
    /**
     * scheduleSuccess and refreshRequired, like rescheduled, are set only when saveMeeting
     * succeeds for the current user.
     */
    var scheduleSuccess: Boolean = false
    var refreshRequired: Boolean = false
    var isTimeZoneSheetVisible by mutableStateOf(false)
    var isAgendaExpanded by mutableStateOf(false)
    var isEditConfirmationVisible by mutableStateOf(false)
    var isDeleteDialogVisible by mutableStateOf(false)
    var isDeleting by mutableStateOf(false)
    var isMeetingCreated by mutableStateOf(false)
    /**
     * Read by isHostUnknown and cleared once fetchMeetingDetails gets details.
     */
    var isDetailsPending by mutableStateOf(false)
    /**
     * Key of the meeting last created or saved here. It is the fallback when `meeting` is null,
     * and with isMeetingCreated it makes loadMeeting fetch by key.
     */
    var meetingKey by mutableStateOf("")

    private val featureAvailabilityState = MutableStateFlow<FeatureAvailability?>(null)
    /**
     * Read by canManageMeeting. When it is null, a user who is not the host cannot manage the
     * meeting.
     */
    var featureAvailability: StateFlow<FeatureAvailability?> = featureAvailabilityState.asStateFlow()

    private val meetingDetailsState = MutableStateFlow<SessionDetails?>(null)
    /**
     * Last details loaded from the server. Copy, share, calendar, join and permission actions
     * return without doing anything while it is null.
     */
    val meetingDetails: StateFlow<SessionDetails?> = meetingDetailsState

    private val availableUsersList = MutableStateFlow<List<SearchData>>(emptyList())
    /**
     * Participants as fetched from the server. Later UI edits change only selectedParticipants.
     */
    val availableUsersStateFlow: StateFlow<List<SearchData>> = availableUsersList.asStateFlow()

    /**
     * Logs only the throwable's message, or an empty string when the message is null.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        SdkLogger.log(LOG_SCOPE, throwable.message ?: "")
    }
    /**
     * Separate from viewModelScope. timeZones, participants and orgUsers are shared with stateIn
     * in the scope held here at construction time.
     */
    var coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    /**
     * Pattern passed to formatDate for dateText.
     */
    val dateFormatPattern = "MMMEEEdyyyy"
    var isConferenceTypeSheetVisible by mutableStateOf(false)
    /**
     * Every MeetingOption entry. setSelectedUserIds picks from it by ordinal.
     */
    var meetingOptions: SnapshotStateList<MeetingOption> = MeetingOption.entries.toMutableStateList()
    var selectedMeetingOptions = SnapshotStateList<MeetingOption>()
    /**
     * Each holder is one instance that the search flows mutate in place. Its results list grows
     * page by page and is cleared when the page is 1.
     */
    val orgUserResults = UserSearchResult()
    val contactResults = UserSearchResult()
    private var clientIdMap: MutableMap<String, Long> = mutableMapOf("self" to generateClientId())
    /**
     * Keys used: TITLE, AGENDA, DATEANDTIME, TIMEZONE, DURATION, PARTICIPANT, COHOST,
     * CONFERENCETYPE. scheduleSession checks only whether a key is present. The map is mutated in
     * place, so these writes do not notify state readers the way reassigning it would.
     */
    var changedFields by mutableStateOf(HashMap<String, Any>())

    /**
     * Shared by participants and orgUsers, so one query runs both searches.
     */
    private val searchQuery = MutableStateFlow("")
    var searchQueryFlow: StateFlow<String> = searchQuery.asStateFlow()

    var isSearching by mutableStateOf(false)
    /**
     * Set by isValidDateTime when the chosen start is before now. Cleared whenever the date, time,
     * zone or duration changes.
     */
    var isPastTimeSelected by mutableStateOf(false)

    /**
     * Moves from NOT_TRIGGERED to TRIGGERED, then to SUCCESS or FAILED, per fetchMeetingDetails
     * call. resetApiStatus puts it back.
     */
    private val meetingDetailsStatusFlow = MutableStateFlow(ApiStatus.NOT_TRIGGERED)
    var meetingDetailsStatus: StateFlow<ApiStatus> = meetingDetailsStatusFlow.asStateFlow()
    /**
     * Same lifecycle as the details status. It jumps straight to SUCCESS for participant-role
     * users, who make no request.
     */
    private val participantsStatusFlow = MutableStateFlow(ApiStatus.NOT_TRIGGERED)
    var participantsStatus: StateFlow<ApiStatus> = participantsStatusFlow.asStateFlow()

    var isDiscardDialogVisible by mutableStateOf(false)

    /** One of the schedule screens (the form, its details, a picker) is in front; the navigation graph sets it. */
    var isScreenShown by mutableStateOf(false)
    /** The saved meeting's details are shown rather than its form. */
    var showsDetails by mutableStateOf(false)

    fun setScreenActive(active: Boolean) {
        isScreenShown = active
    }

    /** Showing the details fetches the saved meeting again (its key, or the meeting given). */
    fun setDetailsMode(details: Boolean) {
        showsDetails = details
        // With true, loadMeeting skips the local apply and fetches by meeting.meetingKey or
        // meetingKey. When both are empty, it sets up a new meeting instead.
        if (details) loadMeeting(true)
    }

    /** A back press on the form asks before the meeting is discarded. */
    fun setBackPressed(pressed: Boolean) {
        isDiscardDialogVisible = pressed
    }

    /**
     * Kotlin runs initializers in textual order. Every field that resetState and loadMeeting touch
     * must be declared above this block, and timeZones, participants and orgUsers below it are not
     * yet built when it runs.
     */
    init {
        resetState()
    }

    /**
     * Filtered time zone list. The search text waits for a 700 ms pause, a blank query returns
     * every zone, and otherwise each item is tested with matches on the trimmed query. It starts
     * from the full list and keeps running for 5 s after the last subscriber leaves.
     */
    val timeZones: StateFlow<List<TimeZoneData>> = combine(
        searchTextState.debounce(700L).onEach { isTimeZoneSearching.update { true } },
        timeZoneItems
    ) { query, items ->
        if (query.isBlank()) items
        else items.filter { it.matches(query.trim()) }
    }
        .onEach { isTimeZoneSearching.update { false } }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000L), timeZoneItems.value)

    /**
     * Paged contact search. The query is debounced 500 ms while non-empty, and an empty query
     * passes at once. distinctUntilChanged skips repeated (query, page) pairs, and flatMapLatest
     * drops an in-flight request when a new pair arrives.
     */
    val participants: StateFlow<UserSearchResult> = combine(
        searchQueryFlow.debounce { _ -> if (searchQueryFlow.value.isNotEmpty()) 500L else 0L },
        currentPage
    ) { query, page -> query to page }
        .distinctUntilChanged()
        .flatMapLatest { (query, page) ->
            isSearching = true
            // Offset for the request: page 1 gives 0, page 2 gives 50.
            contactSearchRepo(
                PagedRequest(params.zuid, params.zsoid, PAGE_LIMIT, query, (page - 1) * PAGE_LIMIT, params.baseUrl)
            )
        }
        .mapLatest { result ->
            if (searchQueryFlow.value.isNotEmpty() && currentPage.value == 1 || currentPage.value == 1) {
                // Clears whenever currentPage is 1, so the first page replaces the list and later
                // pages append to it.
                contactResults.results.clear()
            }
            if (result is Result2.Success) {
                result.response.recordings?.let { contacts ->
                    if (contacts.isEmpty()) {
                        // An empty page marks noResults. resetNoResults clears the flag when the
                        // query changes.
                        contactResults.noResults.value = true
                        // A query that is itself a valid email becomes a selectable entry with the
                        // email as both mail and name and an empty zuid. removeParticipant
                        // therefore matches such entries by mail.
                        if (android.util.Patterns.EMAIL_ADDRESS.matcher(searchQueryFlow.value.trim()).matches()) {
                            contactResults.results.add(
                                SearchData(
                                    searchQueryFlow.value.trim(),
                                    "",
                                    searchQueryFlow.value.trim(),
                                    "",
                                    getOrCreateClientId(searchQueryFlow.value.trim())
                                )
                            )
                        }
                    }
                    // Each contact's color comes from the client id for its email, so the same
                    // address gets the same value in every list.
                    for (contact in contacts) {
                        contact.color = getOrCreateClientId(contact.mailId)
                        contactResults.results.add(contact)
                    }
                }
            }
            // The same instance is returned every time, so after the first emission the StateFlow
            // value stays equal to itself. Readers see updates through the instance's results and
            // noResults.
            contactResults
        }
        .onEach { isSearching = false }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), UserSearchResult())

    /**
     * Org-user search with the same debounce, paging, clear-on-page-1 and same-instance pattern as
     * participants. It adds no email-only entry for an empty page.
     */
    val orgUsers: StateFlow<UserSearchResult> = combine(
        searchQueryFlow.debounce { _ -> if (searchQueryFlow.value.isNotEmpty()) 500L else 0L },
        currentPage
    ) { query, page -> query to page }
        .distinctUntilChanged()
        .flatMapLatest { (query, page) ->
            isSearching = true
            // The paging pair is (offset, limit). Page 3 gives (100, 50).
            orgUsersRepo(FeedRequest(params.zuid, RequestType.server, params.zsoid, query, Pair((page - 1) * PAGE_LIMIT, PAGE_LIMIT), params.baseUrl))
        }
        .mapLatest { result ->
            if (searchQueryFlow.value.isNotEmpty() && currentPage.value == 1 || currentPage.value == 1) {
                orgUserResults.results.clear()
            }
            if (result is Result2.Success) {
                result.response.items?.let { users ->
                    if (users.isEmpty()) {
                        orgUserResults.noResults.value = true
                    }
                    for (user in users) {
                        // Org users carry no photo URL, so that slot is empty.
                        orgUserResults.results.add(
                            SearchData(user.email, "", user.name, user.zuid, getOrCreateClientId(user.email))
                        )
                    }
                }
            }
            orgUserResults
        }
        .onEach { isSearching = false }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), UserSearchResult())

    /**
     * Empties both result lists, the client id map and changedFields, then loads the meeting
     * again. Ids generated before the reset are not kept.
     */
    fun resetState() {
        contactResults.results.clear()
        orgUserResults.results.clear()
        clientIdMap.clear()
        changedFields.clear()
        loadMeeting()
    }

    /**
     * Copies the loaded join link to the clipboard under the meeting_link label, then shows the
     * link_copied message as a string toast.
     */
    fun copyLink(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = context.getString(R.string.meeting_link)
        val clip = meetingDetails.value?.sessionData?.joinLink
        clipboard.setPrimaryClip(ClipData.newPlainText(label, clip))
        val toast = context.getString(R.string.link_copied)
        showToast(toast, Toast.LENGTH_SHORT)
    }

    /**
     * Overwrites every form field with the meeting's values. timeZone is set first so both
     * Calendars and the formatted text use the meeting's zone.
     */
    private fun applyMeeting(meeting: ScheduleMeetingData) {
        title = meeting.title
        conferenceType = (if (meeting.isVideoMeeting == true) MediaType2.VIDEO else MediaType2.AUDIO).type
        agenda = meeting.agenda.toString()
        timeZone = TimeZone.getTimeZone(meeting.timezone)
        startDate = Calendar.getInstance(timeZone).apply { timeInMillis = meeting.timeInMilliSec }
        startDate?.let {
            dateText = formatDate(it.timeInMillis, dateFormatPattern, Locale.getDefault(), timeZone)
        }
        startTime = Calendar.getInstance(timeZone).apply { timeInMillis = meeting.timeInMilliSec }
        startTime?.let {
            startTimeText = formatTime(it.timeInMillis, Locale.getDefault(), timeZone, true)
        }
        // Converts milliseconds to hours and minutes. For example, 5,400,000 ms gives 1 h and
        // 5,400,000 % 3,600,000 / 60,000 = 30 min.
        durationHours = meeting.duration.toInt() / 3600000
        durationMinutes = meeting.duration.toInt() % 3600000 / 60000
        updateDurationText()
        meeting.host?.color = getOrCreateClientId(meeting.host?.mailId.toString())
        // Requires a non-null host; a null host throws here.
        updateHosts(listOf(meeting.host!!))
        // Cohosts are applied with the flag false, so loading them is not recorded as a change.
        meeting.coHost?.let { updateCohosts(it.filterNotNull(), false) }
    }

    /**
     * Marks the start as changed so an update sends it. It also clears the past-time warning until
     * the next validation.
     */
    fun onDateAndTimeChanged() {
        isPastTimeSelected = false
        changedFields["DATEANDTIME"] = "DateAndTime"
    }

    /**
     * The second argument is named cohosts, but when it is true the list is recorded under
     * PARTICIPANT. Loads pass false so they are not treated as edits.
     */
    fun updateParticipants(list: List<SearchData>, cohosts: Boolean = false) {
        synchronized(lock) {
            if (cohosts) changedFields["PARTICIPANT"] = list
            selectedParticipants.value = list
        }
    }

    /**
     * Takes the key from the local meeting, then the loaded details, then meetingKey. Unless
     * includeScheduleDate is set, the instance id goes in pin. isDeleting is cleared and the
     * callback runs for each result the flow emits.
     */
    fun deleteMeeting(includeScheduleDate: Boolean = false, isDeleteSuccess: (Boolean) -> Unit) {
        val key = meeting?.meetingKey
            ?: meetingDetailsState.value?.sessionData?.meetingKey
            ?: meetingKey
        val request = MeetingRequest(params.zuid, params.zsoid, key, passcode = params.baseUrl)
        // Without the flag only the current occurrence is deleted
        if (!includeScheduleDate) {
            request.pin = meeting?.instanceId
                ?: meetingDetailsState.value?.sessionData?.instanceId
        }
        isDeleting = true
        viewModelScope.launch {
            deleteRepo(request).collect { result ->
                isDeleting = false
                isDeleteSuccess(result is Result2.Success)
            }
        }
    }

    /**
     * Maps ordinals back to options and drops ids that match none. For example, [0, 99] selects
     * only the option with ordinal 0 when there are fewer than 100 entries.
     */
    fun setSelectedUserIds(userIds: List<Int>) {
        selectedMeetingOptions.clear()
        val result = userIds.mapNotNull { id -> meetingOptions.find { it.ordinal == id } }
        selectedMeetingOptions.addAll(result)
    }

    /**
     * Builds the label from hour and minute strings joined by a space. For example, 2 h 30 min
     * gives duration_hours(2) + " " + duration_minutes(30). Exactly 1 h uses duration_hour, and 0
     * h 0 min falls through to duration_minutes(0).
     */
    fun updateDurationText() {
        val context = params.appContext
        durationText = if (durationHours == 0 && durationMinutes > 0) {
            context.getString(R.string.duration_minutes, durationMinutes)
        } else if (durationHours == 1 && durationMinutes == 0) {
            context.getString(R.string.duration_hour, durationHours)
        } else if (durationHours == 1 && durationMinutes > 0) {
            buildAnnotatedString {
                append(context.getString(R.string.duration_hour, durationHours))
                append(" ")
                append(context.getString(R.string.duration_minutes, durationMinutes))
            }.text
        } else if (durationHours > 1 && durationMinutes == 0) {
            context.getString(R.string.duration_hours, durationHours)
        } else if (durationHours > 1 && durationMinutes > 0) {
            buildAnnotatedString {
                append(context.getString(R.string.duration_hours, durationHours))
                append(" ")
                append(context.getString(R.string.duration_minutes, durationMinutes))
            }.text
        } else {
            context.getString(R.string.duration_minutes, 0)
        }
    }

    fun updateTitle(newTitle: String) {
        title = newTitle
        changedFields["TITLE"] = newTitle
    }

    /**
     * Puts back the title and agenda the user typed after a server apply has overwritten them. The
     * casts hold because only updateTitle and updateAgenda write these keys, always with Strings.
     */
    fun restoreDraftFields() {
        changedFields["TITLE"]?.let { title = it as String }
        changedFields["AGENDA"]?.let { agenda = it as String }
    }

    /**
     * A meeting with isRecurrence false can be edited. A null value, including when there is no
     * meeting, cannot. A true value can be edited only when the callbacks enable recurring edits.
     */
    fun canEditMeeting(): Boolean {
        if (meeting?.isRecurrence != false) {
            if (meeting?.isRecurrence != true || !params.activityCallbacks.isRecurringEditEnabled()) {
                return false
            }
        }
        return true
    }

    /**
     * A user who is not the host needs loaded feature availability with isAdmin. After that, the
     * participant role and isOwnMeeting, which reads isPastSession, both block management.
     */
    fun canManageMeeting(): Boolean {
        if (params.zuid != meeting?.host?.zuid) {
            val availability = featureAvailability.value
            if (availability == null || !availability.isAdmin) {
                return false
            }
        }
        return meeting?.role != "participant" && !isOwnMeeting()
    }

    fun isParticipantRole(): Boolean = meeting?.role == "participant"

    /**
     * On API 29 and above it checks the active network for NET_CAPABILITY_INTERNET, which a
     * network declares even before it is validated. Older versions use the deprecated isConnected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val nc: NetworkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Returns the meeting's isStaticMeeting flag, or false with no meeting.
     */
    fun isCoHost(): Boolean = meeting?.isStaticMeeting ?: false

    /**
     * Sent in the details request. It is true when the host zuid is null or empty and
     * isDetailsPending is false.
     */
    fun isHostUnknown(): Boolean =
        meeting?.host?.zuid.isNullOrEmpty() && !isDetailsPending

    fun isOwnMeeting(): Boolean = meeting?.isPastSession == true

    fun isRecurringMeeting(): Boolean? = meeting?.isRecurrence

    /**
     * Rebuilds the chosen instant in the selected zone from startDate's date and startTime's time,
     * then formats it in the device zone. For example, 10:00 in Asia/Kolkata shows as 04:30 on a
     * UTC device. Both Calendars must be non-null.
     */
    fun getDateTimeSummary(): Pair<String, String> {
        val utc = Calendar.getInstance(TimeZone.getTimeZone(timeZone.id))
        utc[Calendar.HOUR_OF_DAY] = startTime!![Calendar.HOUR_OF_DAY]
        utc[Calendar.MINUTE] = startTime!![Calendar.MINUTE]
        utc[Calendar.SECOND] = startTime!![Calendar.SECOND]
        utc[Calendar.YEAR] = startDate!![Calendar.YEAR]
        utc[Calendar.MONTH] = startDate!![Calendar.MONTH]
        utc[Calendar.DAY_OF_MONTH] = startDate!![Calendar.DAY_OF_MONTH]

        val local = Calendar.getInstance().apply { timeInMillis = utc.timeInMillis }
        val finalDateText = formatDateTime(local.timeInMillis)
        val finalZoneName = timeZoneLabel(local.timeZone)
        return Pair(finalDateText, finalZoneName)
    }

    /**
     * With no loaded details the key becomes the string "null", as Kotlin's toString does on null.
     */
    fun isMeetingLive(): Boolean =
        params.activityCallbacks.isMeetingLive(meetingDetailsState.value?.sessionData?.meetingKey.toString())

    /**
     * Marks TRIGGERED and handles each result. On success with a meeting, it assigns colors,
     * replaces the hosts and cohosts, stores the details, then rebuilds `meeting` and applies it
     * to the form. A success without a meeting only records SUCCESS.
     */
    suspend fun fetchMeetingDetails(meetingKey: String) {
        meetingDetailsStatusFlow.value = ApiStatus.TRIGGERED
        meetingDetailsRepo(
            ConnectRequest(
                params.zuid,
                RequestType.server,
                params.zsoid,
                meetingKey,
                meeting?.instanceId,
                isHostUnknown(),
                params.baseUrl
            )
        ).collect { result ->
            if (result is Result2.Success) {
                val details = result.response.meeting
                if (details != null) {
                    val presenter = details.presenterDetails
                    presenter.host?.color = getOrCreateClientId(presenter.presenterEmail)
                    // map is used only for its side effect of assigning colors; its result is
                    // discarded.
                    details.presenterDetails.coHost?.filterNotNull()?.map { cohost ->
                        cohost.color = getOrCreateClientId(cohost.mailId)
                    }
                    val host = details.presenterDetails
                    // The host list is replaced by the presenter from the server, with a color
                    // tied to the presenter's email.
                    updateHosts(
                        listOf(SearchData(host.presenterEmail, "", host.presenterName, host.presenterZuid, getOrCreateClientId(host.presenterEmail)))
                    )
                    details.presenterDetails.coHost?.filterNotNull()?.map { cohost ->
                        SearchData(
                            cohost.mailId,
                            cohost.photoUrl,
                            cohost.name,
                            cohost.zuid.toString(),
                            getOrCreateClientId(cohost.mailId)
                        )
                    }?.toList()?.let { updateCohosts(it, false) }
                    meetingDetailsState.value = details
                    isDetailsPending = false
                    val sessionData = details.sessionData
                    val timeDetails = details.timeDetails
                    val presenterDetails = details.presenterDetails
                    // Keeps the local meeting's zuid when one exists and otherwise uses the
                    // presenter's. Every other field comes from the server response.
                    val updatedMeeting = ScheduleMeetingData(
                        sessionData.meetingKey,
                        meeting?.zuid ?: details.presenterDetails.presenterZuid,
                        sessionData.topic,
                        timeDetails.startTimeMillisec,
                        timeDetails.duration,
                        timeDetails.timezone,
                        SearchData(
                            presenterDetails.presenterEmail,
                            "",
                            presenterDetails.presenterName,
                            presenterDetails.presenterZuid,
                            getOrCreateClientId(presenterDetails.presenterEmail)
                        ),
                        details.presenterDetails.coHost,
                        instanceId = sessionData.instanceId,
                        agenda = sessionData.agenda,
                        type = sessionData.type,
                        role = sessionData.role,
                        isRecurrence = sessionData.recurrence,
                        isPastSession = sessionData.isPastSession,
                        isStaticMeeting = sessionData.isStaticMeeting,
                        isVideoMeeting = sessionData.isVideoMeeting,
                    )
                    // Replacing `meeting` makes canEditMeeting, canManageMeeting and the role
                    // checks read the server values from now on.
                    meeting = updatedMeeting
                    // Resets the title, agenda, date, time, zone and duration on the form to the
                    // server values. restoreDraftFields can put back the typed title and agenda.
                    applyMeeting(updatedMeeting)
                }
                meetingDetailsStatusFlow.value = ApiStatus.SUCCESS
            } else {
                meetingDetailsStatusFlow.value = ApiStatus.FAILED
            }
        }
    }

    suspend fun fetchMeetingParticipants(meetingKey: String) {
        // Participants of the meeting cannot list the other participants
        if (isParticipantRole()) {
            participantsStatusFlow.value = ApiStatus.SUCCESS
            return
        }
        participantsStatusFlow.value = ApiStatus.TRIGGERED
        participantsRepo(
            SessionRequest2(
                params.zuid,
                RequestType.server,
                meetingKey,
                params.zsoid,
                meeting?.instanceId,
                params.baseUrl
            )
        ).collect { result ->
            if (result is Result2.Success) {
                // A null items list leaves the participant lists untouched but still records
                // SUCCESS.
                result.response.items?.map { participant ->
                    SearchData(
                        participant.mailId,
                        participant.photoUrl,
                        participant.name,
                        participant.zuid.toString(),
                        getOrCreateClientId(participant.mailId)
                    )
                }?.toList()?.let { list ->
                    availableUsersList.value = list
                    // The flag is false, so loaded participants are not counted as edits in
                    // changedFields.
                    updateParticipants(list, false)
                }
                participantsStatusFlow.value = ApiStatus.SUCCESS
            } else {
                participantsStatusFlow.value = ApiStatus.FAILED
            }
        }
    }

    /**
     * Returns the same id for a key every time until resetState clears the map. The default empty
     * key shares one id. The lock makes the check and insert happen as one step.
     */
    fun getOrCreateClientId(clientId: String = ""): Long {
        synchronized(lock) {
            val existing = clientIdMap[clientId]
            if (existing != null) {
                return existing
            }
            val newId = generateClientId()
            clientIdMap[clientId] = newId
            return newId
        }
    }

    /**
     * Returns false without touching isPastTimeSelected when either Calendar is null. Otherwise it
     * combines the date and time in the selected zone. A start exactly equal to now counts as
     * valid.
     */
    fun isValidDateTime(): Boolean {
        if (startDate != null && startTime != null) {
            val selected = Calendar.getInstance(timeZone)
            startDate?.let {
                selected[Calendar.YEAR] = it[Calendar.YEAR]
                selected[Calendar.MONTH] = it[Calendar.MONTH]
                selected[Calendar.DAY_OF_MONTH] = it[Calendar.DAY_OF_MONTH]
            }
            startTime?.let {
                selected[Calendar.HOUR_OF_DAY] = it[Calendar.HOUR_OF_DAY]
                selected[Calendar.MINUTE] = it[Calendar.MINUTE]
                selected[Calendar.SECOND] = it[Calendar.SECOND]
                selected[Calendar.MILLISECOND] = it[Calendar.MILLISECOND]
            }
            val now = Calendar.getInstance()
            // Setting a zone on `now` does not change its instant, so the comparison is against
            // the current moment.
            now.timeZone = TimeZone.getTimeZone(timeZone.id)
            if (selected.timeInMillis >= now.timeInMillis) {
                isPastTimeSelected = false
                return true
            }
            isPastTimeSelected = true
        }
        return false
    }

    /**
     * Passes the loaded session's key, link, type, topic and video flag to startMeetingLink. It
     * does nothing before details load.
     */
    fun shareMeeting(context: Activity) {
        val details = meetingDetailsState.value ?: return
        with(details.sessionData) { params.activityCallbacks.startMeetingLink(context, meetingKey, joinLink, type, topic, isVideoMeeting) }
    }

    /**
     * A Calendar replaces startDate. A Long sets the instant on the existing startDate and leaves
     * it null if none exists. The text is then reformatted in the selected zone.
     */
    fun updateDate(calendar: Any, locale: Locale) {
        if (calendar is Calendar) {
            startDate = calendar
        } else if (calendar is Long) {
            startDate = startDate?.apply { timeInMillis = calendar }
        }
        startDate?.let {
            dateText = formatDate(it.timeInMillis, dateFormatPattern, locale, timeZone, false)
        }
    }

    /**
     * Acts only when the query changes. The page is reset first so the new query is requested from
     * offset 0, and stale noResults flags are cleared.
     */
    fun searchUsers(searchText: String) {
        if (searchQuery.value != searchText) {
            currentPage.value = 1
            searchQuery.value = searchText
            resetNoResults()
        }
    }

    /**
     * The new Calendar is in the device zone. Only its hour, minute and second are read later.
     */
    fun updateStartTime(millis: Long, locale: Locale) {
        if (startTime == null) startTime = Calendar.getInstance(timeZone)
        startTime = Calendar.getInstance().apply { timeInMillis = millis }
        startTime?.let { startTimeText = formatTime(it.timeInMillis, locale) }
    }

    fun searchTimeZone(searchText: String) {
        this.searchText.value = searchText
    }

    /**
     * Passes the loaded session's key, link, type, topic and video flag to startMeetingHost. It
     * does nothing before details load.
     */
    fun openShare(context: Activity) {
        val details = meetingDetailsState.value ?: return
        params.activityCallbacks.startMeetingHost(
            context,
            details.sessionData.meetingKey,
            details.sessionData.joinLink,
            details.sessionData.type,
            details.sessionData.topic,
            details.sessionData.isVideoMeeting
        )
    }

    /**
     * Records the TimeZone object itself; scheduleSession reads its id. The date and time text are
     * not reformatted.
     */
    fun changeTimeZone(timeZone: TimeZone) {
        isPastTimeSelected = false
        changedFields["TIMEZONE"] = timeZone
        this.timeZone = timeZone
    }

    /**
     * Needs loaded details with a presenter name, or the !! throws. The invite's time line reads
     * "start (zone id)" and the duration comes from formatDuration.
     */
    fun shareMeetingViaEmail(context: Context, appName: String) {
        val details = meetingDetails.value
        val startTimeText = formatDateTimeInZone(
            details?.timeDetails?.startTimeMillisec ?: 0L,
            TimeZone.getTimeZone(details?.timeDetails?.timezone)
        )
        CommonUtil.shareMeetingInvite(
            context,
            details?.presenterDetails?.presenterName!!,
            details.sessionData.topic,
            details.sessionData.joinLink.toString(),
            details.sessionData.meetingKey,
            details.sessionData.type,
            "$startTimeText (${details.timeDetails?.timezone})",
            CommonUtil.formatDuration(context, details.timeDetails.duration.toLong()),
            true,
            appName
        )
    }

    /**
     * Before any meeting exists, the event carries the presenter zuid, which becomes "null" when
     * absent. Otherwise it carries the local meeting's key.
     */
    fun addZennonixEvent(event: AnalyticsEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            val data = if (!isMeetingCreated && meeting == null) {
                CommonUtil.buildJson(
                    "zuid" to meetingDetails.value?.presenterDetails?.presenterZuid.toString()
                )
            } else {
                CommonUtil.buildJson(
                    "meetingkey" to meeting?.meetingKey.toString()
                )
            }
            params.activityCallbacks.addZennonixEvent(event, null, null, data)
        }
    }

    fun showParticipantSheet(show: Boolean) {
        isParticipantSheetVisible = show
    }

    /**
     * The key comes from the loaded details after a create here, and from the local meeting
     * otherwise. A missing key is sent as "null".
     */
    fun addZennonixEvent(event: AnalyticsEvent, additionalData: JSONObject) {
        viewModelScope.launch(Dispatchers.Main) {
            val key = if (isMeetingCreated) {
                meetingDetails.value?.sessionData?.meetingKey
            } else {
                meeting?.meetingKey
            }
            params.activityCallbacks.addZennonixEvent(event, key.toString(), "", additionalData)
        }
    }

    fun showDurationSheet(show: Boolean) {
        isDurationSheetVisible = show
    }

    /**
     * Has three paths. With no meeting and no key, it sets the duration text and makes the current
     * user the host. After a create, or on refresh, it fetches by key. Otherwise it applies the
     * local meeting and then fetches.
     */
    fun loadMeeting(refresh: Boolean = false) {
        if (meeting == null && meetingKey.isNullOrEmpty()) {
            updateDurationText()
            val user = params.activityCallbacks.getUserInfo()
            if (user != null) {
                updateHosts(listOf(SearchData(user.email.orEmpty(), "", user.name.orEmpty(), user.zuid, getOrCreateClientId(user.email.orEmpty()))))
            }
            return
        }
        if (isMeetingCreated || refresh) {
            val key = meeting?.meetingKey ?: meetingKey
            if (key.isEmpty()) {
                return
            }
            performAPICallsAndAction(key)
            return
        }
        meeting?.let {
            applyMeeting(it)
            performAPICallsAndAction()
        }
    }

    /**
     * The default key is read at call time and becomes "null" when there is no meeting. Details
     * and participants load at the same time, and only the details load clears isLoading.
     */
    private fun performAPICallsAndAction(meetingKey: String = meeting?.meetingKey.toString()) {
        isLoading = true

        viewModelScope.launch(Dispatchers.Main) {
            this@ScheduleViewModel.fetchMeetingDetails(meetingKey)
            // Loaded (or failed): the form's save is offered again.
            isLoading = false
        }

        // Runs on IO. StateFlow writes and the locked updateParticipants make its writes usable
        // alongside Main.
        viewModelScope.launch(Dispatchers.IO) {
            this@ScheduleViewModel.fetchMeetingParticipants(meetingKey)
        }
    }

    fun showCohostSheet(show: Boolean) {
        isCohostSheetVisible = show
    }

    /**
     * A String is emitted as literal text and an Int as a string resource. Any other type is
     * dropped.
     */
    fun showToast(message: Any, duration: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            when (message) {
                is String -> sessionChannel.emit(UiMessage.ShowMessage(message, duration))
                is Int -> sessionChannel.emit(UiMessage.ShowMessageFromResource(message, duration))
            }
        }
    }

    /**
     * Deletes the whole meeting, with no instance id. Duration 0 is Toast.LENGTH_SHORT. isDeleting
     * is only cleared here, never set.
     */
    fun deleteMeeting(onResult: (Boolean) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            deleteRepo(MeetingRequest(params.zuid, params.zsoid, meeting?.meetingKey ?: meetingKey, passcode = params.baseUrl)).collect { result ->
                isDeleting = false
                if (result is Result2.Success) {
                    showToast(R.string.delete_success, 0)
                    onResult(true)
                } else {
                    showToast(R.string.delete_failed, 0)
                    onResult(false)
                }
            }
        }
    }

    /**
     * Sends meetingKey in the agenda slot with an empty roomId. Every result clears isLoading,
     * validationPending and changedFields. On success, a member whose zuid differs from the
     * current user's gives OrganizerMismatch. A missing member throws at the !!.
     */
    fun saveMeeting(onResult: (UiEvent) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            scheduleRepo(MeetingScheduleRequest(params.zuid, zsoid = params.zsoid, agenda = meetingKey, roomId = "", ticket = params.baseUrl)).collect { result ->
                isLoading = false
                validationPending = false
                changedFields.clear()
                if (result is Result2.Success) {
                    meetingKey = result.response.member!!.meetingKey
                    // The saved meeting is organized by a different user than the current one
                    if (params.zuid != result.response.member?.zuid) {
                        isLoading = false
                        onResult(UiEvent.OrganizerMismatch)
                    } else {
                        rescheduled = true
                        scheduleSuccess = true
                        refreshRequired = true
                        onResult(UiEvent.OnScheduleSuccess(meeting == null))
                    }
                } else {
                    isLoading = false
                    onResult(UiEvent.Failed)
                }
            }
        }
    }

    /**
     * Checks run in order: network, empty title (silent), blank title or past start (silent, with
     * isPastTimeSelected set), then zero duration. For a recurring meeting, the first call only
     * shows the confirmation; a second call made while it is visible goes on to schedule.
     */
    fun validateAndSchedule(context: Context, updateAllOccurrences: Boolean = false, callback: (UiEvent) -> Unit) {
        if (!isNetworkAvailable(context)) {
            showToast(R.string.no_internet_connection, Toast.LENGTH_SHORT)
            return
        }
        if (title.isEmpty()) {
            return
        }
        if (title.isBlank() || !isValidDateTime()) {
            return
        }
        if (durationHours == 0 && durationMinutes == 0) {
            showToast(R.string.invalid_duration, Toast.LENGTH_SHORT)
            return
        }
        // Editing a recurring meeting asks for confirmation first
        if (meeting != null && meeting?.isRecurrence == true && !isEditConfirmationVisible) {
            isEditConfirmationVisible = true
            return
        }

        isEditConfirmationVisible = false
        isLoading = true

        scheduleSession(updateAllOccurrences, callback)
    }

    fun onRequestPermissionsResult(
        permissions: Array<String>,
        grantResults: IntArray,
        context: Activity
    ) {
        // Passes the permission result with the loaded session's data. It does nothing before
        // details load.
        val meetingDetails = meetingDetailsState.value ?: return
        params.activityCallbacks.handlePermissionResult(
            permissions,
            grantResults,
            context,
            meetingDetails.sessionData.meetingKey,
            meetingDetails.sessionData.joinLink,
            meetingDetails.sessionData.type,
            meetingDetails.sessionData.topic,
            meetingDetails.sessionData.isVideoMeeting
        )
    }

    fun addToCalendar(context: Activity) {
        // Hands the loaded session to addToCalendar. It does nothing before details load.
        val meetingDetails = meetingDetailsState.value ?: return
        params.activityCallbacks.addToCalendar(
            context,
            meetingDetails.sessionData.meetingKey,
            meetingDetails.sessionData.joinLink,
            meetingDetails.sessionData.type,
            meetingDetails.sessionData.topic,
            meetingDetails.sessionData.isVideoMeeting
        )
    }

    fun openMeetingInvite(context: Activity) {
        // Opens the join screen with the loaded key and password. It does nothing before details
        // load.
        val meetingDetails = meetingDetailsState.value ?: return
        params.activityCallbacks.openJoinScreen(
            context,
            meetingDetails.sessionData.meetingKey,
            meetingDetails.sessionData.password
        )
    }

    fun updateAgenda(agenda: String) {
        this.agenda = agenda
        changedFields["AGENDA"] = agenda
    }

    /**
     * Lets the next load show fresh status from NOT_TRIGGERED.
     */
    fun resetApiStatus() {
        participantsStatusFlow.value = ApiStatus.NOT_TRIGGERED
        meetingDetailsStatusFlow.value = ApiStatus.NOT_TRIGGERED
    }

    /**
     * Removes every cohost with that zuid and records the new list under COHOST.
     */
    fun removeCohost(zuid: String) {
        val updatedCoHostList = cohosts.value.toMutableList().filter { it.zuid != zuid }
        updateCohosts(updatedCoHostList, true)
        changedFields["COHOST"] = updatedCoHostList
    }

    /**
     * When the flag is true, the list is recorded under COHOST as a user edit. Loads pass false.
     */
    fun updateCohosts(list: List<SearchData>, cohosts: Boolean = false) {
        synchronized(lock) {
            if (cohosts) changedFields["COHOST"] = list
            this.cohosts.value = list
        }
    }

    fun resetNoResults() {
        contactResults.noResults.value = false
        orgUserResults.noResults.value = false
    }

    /**
     * Entries with an empty zuid, such as email-only contacts, are matched by mail. All others are
     * matched by zuid. Every matching entry is removed.
     */
    fun removeParticipant(zuid: String, mailId: String) {
        val updatedParticipantList = selectedParticipants.value.toMutableList().filter { participant ->
            if (zuid.isEmpty()) participant.mailId != mailId
            else participant.zuid != zuid
        }
        updateParticipants(updatedParticipantList, true)
        changedFields["PARTICIPANT"] = updatedParticipantList
    }

    /**
     * Resets the query, page and both result lists. The empty query skips the debounce, so the
     * first page reloads at once.
     */
    fun clearSearch() {
        searchQuery.value = ""
        contactResults.results.clear()
        currentPage.value = 1
        orgUserResults.results.clear()
        resetNoResults()
    }

    /**
     * Builds the full create request. Its duration is hours * 3,600,000 + minutes * 60,000, so 1 h
     * 30 min gives 5,400,000. It needs non-null startDate and startTime and at least one host.
     */
    fun scheduleSession(updateAllOccurrences: Boolean, callback: (UiEvent) -> Unit) {
        val participantsList = ArrayList<JsonObject>()
        for (participant in selectedParticipants.value) {
            participantsList.add(JsonObject(mapOf("email" to JsonPrimitive(participant.mailId))))
        }
        val cohostsList = ArrayList<JsonObject>()
        for (cohost in cohosts.value) {
            cohostsList.add(buildJsonObject {
                put("email", JsonPrimitive(cohost.mailId))
                put("name", JsonPrimitive(cohost.name))
            })
        }
        val duration = (durationHours * 3600000).toLong() + durationMinutes * 60000
        val (year, month, day) = toYearMonthDay(startDate!!)
        val (hour, minute, second) = toTimeTriple(startTime!!)
        val type = if (conferenceType == MediaType2.VIDEO.type) MediaType2.VIDEO.id else MediaType2.AUDIO.id
        var request = MeetingScheduleRequest(
            hosts.value[0].zuid.toString(),
            title.trim(),
            params.zsoid,
            JsonArray(participantsList),
            type,
            agenda.trim(),
            LocalDateTime(year, month, day, hour, minute, second),
            timeZone.id,
            duration,
            recurrence = JsonArray(cohostsList),
            ticket = params.baseUrl,
        )
        // An existing meeting only sends the fields that were changed
        if (meeting != null) {
            // For an existing meeting, each field is sent only if its changedFields key is present
            // and is null otherwise. The start is also sent when only the zone changed, because
            // the same wall-clock time in a new zone is a different instant.
            val updateRequest = MeetingScheduleRequest(
                hosts.value[0].zuid.toString(),
                if (changedFields["TITLE"] != null) title.trim() else null,
                params.zsoid,
                if (changedFields["PARTICIPANT"] != null) JsonArray(participantsList) else null,
                if (changedFields["CONFERENCETYPE"] != null) {
                    if (conferenceType == MediaType2.VIDEO.type) MediaType2.VIDEO.id else MediaType2.AUDIO.id
                } else null,
                if (changedFields["AGENDA"] != null) agenda.trim() else null,
                if (changedFields["DATEANDTIME"] == null && changedFields["TIMEZONE"] == null) null
                else LocalDateTime(year, month, day, hour, minute, second),
                if (changedFields["TIMEZONE"] != null) (changedFields["TIMEZONE"] as TimeZone).id else null,
                if (changedFields["DURATION"] != null) duration else null,
                recurrence = if (changedFields["COHOST"] != null) JsonArray(cohostsList) else null,
                ticket = params.baseUrl,
            )
            request = updateRequest
            val current = meeting
            // The meeting key goes in the agenda slot. roomId holds the instance id for a single
            // occurrence, or is empty for every occurrence.
            updateRequest.agenda = current?.meetingKey
            if (!updateAllOccurrences) {
                updateRequest.roomId = current?.instanceId
            } else {
                updateRequest.roomId = ""
            }
        }

        viewModelScope.launch {
            scheduleRepo(request).collect { result ->
                isLoading = false
                // The saved meeting's key, read by its details (loadMeeting's created meeting) and its cancel.
                if (result is Result2.Success) result.response.member?.meetingKey?.let {
                    meetingKey = it
                    isMeetingCreated = true
                }
                // The flag reports whether this was a new meeting, meaning no `meeting` was given
                // or loaded.
                callback(if (result is Result2.Success) UiEvent.OnScheduleSuccess(meeting == null) else UiEvent.Failed)
            }
        }
    }

    /**
     * 0 selects video; any other value selects audio. Both record CONFERENCETYPE and log the
     * matching event.
     */
    fun setConferenceTypeAndLog(type: Int) {
        if (type == 0) {
            addZennonixEvent(AnalyticsEvent.VIDEO_CONF_SELECTED)
            changedFields["CONFERENCETYPE"] = MediaType2.VIDEO.id
            conferenceType = MediaType2.VIDEO.type
            return
        }
        addZennonixEvent(AnalyticsEvent.AUDIO_CONF_SELECTED)
        changedFields["CONFERENCETYPE"] = MediaType2.AUDIO.id
        conferenceType = MediaType2.AUDIO.type
    }

    fun recreateCoroutineScope() {
        // Cancelling stops every coroutine running in the old scope before the new one replaces
        // it.
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    }

    /**
     * Records DURATION as the (hours, minutes) pair. Only its presence is checked later.
     */
    fun setDuration(hours: Int, minutes: Int) {
        isPastTimeSelected = false
        changedFields["DURATION"] = Pair(hours, minutes)
        durationHours = hours
        durationMinutes = minutes
        updateDurationText()
    }

    fun clearSearchText() {
        searchText.value = ""
    }

    fun setFeatureAvailability(featureAvailability: FeatureAvailability) {
        featureAvailabilityState.value = featureAvailability
    }

    /**
     * Needs loaded details with a presenter name, topic, join link, key and start time; any of
     * them missing throws at the !!. The invite is copied through the application context, and a
     * confirmation toast follows.
     */
    fun shareMeetingDetails(context: Context, appName: String) {
        val details = meetingDetails.value
        val hostName = details?.presenterDetails?.presenterName!!
        val topic = details?.sessionData?.topic!!
        val joinLink = details?.sessionData?.joinLink!!
        val key = details?.sessionData?.meetingKey!!
        val type = details?.sessionData?.type
        val startMillis = details.timeDetails?.startTimeMillisec!!
        val startTimeText = formatDateTimeInZone(startMillis, TimeZone.getTimeZone(details.timeDetails?.timezone))
        val dateTimeText = "$startTimeText (${details.timeDetails?.timezone})"
        val duration = details.timeDetails?.duration?.toLong()
        val invite = CommonUtil.buildMeetingInvite(
            context,
            hostName,
            topic,
            joinLink,
            key,
            type,
            dateTimeText,
            CommonUtil.formatDuration(context, duration),
            true,
            appName
        )
        val label = context.getString(R.string.meeting_invite)
        CommonUtil.copyToClipboard(AppContextHolder.applicationContext, invite, label)
        val toast = context.getString(R.string.invite_copied)
        showToast(toast, Toast.LENGTH_SHORT)
    }

    fun updateHosts(list: List<SearchData>) {
        // Hosts are replaced whole under the lock, so hosts[0] is always the first of one complete
        // list.
        synchronized(lock) {
            hosts.value = list
        }
    }
}
