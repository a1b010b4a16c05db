package app.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.SdkLogger
import app.audio2.UiEvent
import app.feed.FeedRequest
import app.meeting.components.SearchData
import app.meeting.request.PagedRequest
import app.network3.Result2
import com.zoho.meeting.sdk.android.R2
import com.zoho.meeting.sdk.android.session.UiMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import meeting.request.RequestType

@OptIn(ExperimentalCoroutinesApi::class)
open class ScheduleViewModel(
    cfg: ScheduleConfig,
    sch: ScheduleDeps,
) : ViewModel() {

    private val params = cfg
    private val sessionChannel = MutableSharedFlow<UiMessage>()
    private val orgUsersRepo = sch.orgUsersRepo
    private val dataRepo = sch.dataRepo

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        SdkLogger.log(LOG_SCOPE, throwable.message ?: "")
    }

    internal companion object {
        /**
         * Page size used for both org user and participant paging.
         */
        private const val PAGE_LIMIT = 50
        private const val LOG_SCOPE = "Exception"
    }

    var isLoading: Boolean = false

    var fetching: Boolean = false

    var validationPending: Boolean = false

    private var isDeleting: Boolean = false
    var meeting: UpcomingMeeting? = null
    var meetingKey: String = ""
    @JvmField
    var rescheduled: Boolean = false
    var scheduleSuccess: Boolean = false
    var refreshRequired: Boolean = false

    val changedFields = linkedSetOf<ScheduleField>()

    private val orgUserSearch = MutableStateFlow("")
    private val orgUserStart = MutableStateFlow(0)
    private val participantSearch = MutableStateFlow("")
    private val participantStart = MutableStateFlow(0)
    private val timeZoneSearch = MutableStateFlow("")
    private val timeZoneList = MutableStateFlow<List<SearchData>>(emptyList())

    /**
     * Each search or start change cancels the running fetch and starts a new one, so only the
     * latest query's results reach collectors. fetching is set before the repository is called and
     * is not reset here.
     */
    val orgUsers = combine(orgUserSearch, orgUserStart) { search, start -> search to start }
        .flatMapLatest { (search, start) ->
            fetching = true
            orgUsersRepo.fetchOrgUsers(
                PagedRequest(params.zuid, params.organizationId, PAGE_LIMIT, search, start, params.baseUrl)
            )
        }

    /**
     * Same latest-wins rule as orgUsers. The page is passed as a (start, PAGE_LIMIT) pair instead
     * of separate arguments.
     */
    val participants = combine(participantSearch, participantStart) { search, start -> search to start }
        .flatMapLatest { (search, start) ->
            fetching = true
            dataRepo.fetchParticipants(
                FeedRequest(
                    params.zuid,
                    RequestType.server,
                    params.organizationId,
                    search,
                    start to PAGE_LIMIT,
                    params.baseUrl
                )
            )
        }

    /**
     * Filtering runs locally over the already loaded list, so no request is made per keystroke. A
     * blank query returns the full list. Every item's data must be a TimeZoneData or the cast
     * throws.
     */
    val timeZones = combine(timeZoneSearch, timeZoneList) { search, zones ->
        if (search.isBlank()) {
            zones
        } else {
            zones.filter { (it.data as TimeZoneData).matches(search) }
        }
    }

    /**
     * Only String and Int messages are emitted. Any other type is silently dropped. An Int is
     * treated as a string resource id.
     */
    internal fun showToast(message: Any, duration: Int) {
        viewModelScope.launch {
            when (message) {
                is String -> sessionChannel.emit(UiMessage.ShowMessage(message, duration))
                is Int -> sessionChannel.emit(UiMessage.ShowMessageFromResource(message, duration))
            }
        }
    }

    fun deleteMeeting(onResult: (Boolean) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            // isDeleting is cleared on every emission, success or failure. onResult runs once per
            // emitted result.
            dataRepo.deleteMeeting(meetingKey).collect { result ->
                isDeleting = false
                if (result is Result2.Success) {
                    showToast(R2.string.delete_success, 0)
                    onResult(true)
                } else {
                    showToast(R2.string.delete_failed, 0)
                    onResult(false)
                }
            }
        }
    }

    /**
     * Every emitted result clears the pending edit state, so changedFields is empty after any save
     * attempt, even a failed one.
     */
    fun saveMeeting(onResult: (UiEvent) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            dataRepo.saveMeeting(meetingKey).collect { result ->
                isLoading = false
                validationPending = false
                changedFields.clear()
                if (result is Result2.Success) {
                    // Throws if a successful result has no meetingKey. The exception handler then
                    // logs it and onResult is not called.
                    meetingKey = result.data.meetingKey!!.toString()
                    // The saved meeting is organized by a different user than the current one
                    if (params.zuid != result.data.organizer?.zuid.toString()) {
                        isLoading = false
                        onResult(UiEvent.OrganizerMismatch)
                    } else {
                        rescheduled = true
                        scheduleSuccess = true
                        refreshRequired = true
                        // A null meeting means nothing was loaded beforehand, so the flag tells
                        // the caller whether this save created a new meeting.
                        onResult(UiEvent.Saved(meeting == null))
                    }
                } else {
                    isLoading = false
                    onResult(UiEvent.Failed)
                }
            }
        }
    }
}
