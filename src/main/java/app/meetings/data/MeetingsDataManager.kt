package app.meetings.data

import api.MeetingsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.DialInNumbersResponse
import models.DownloadUrlResponse
import models.MeetingRequestResponse
import models.RenameResponse
import models.ValidateMeetingKeyResponse
import params.DialInNumbersParams
import params.DownloadUrlParams
import params.MeetingRequestParams
import params.RenameParams
import meeting.request.RequestType
import meeting.request.ResponseStatus
import params.StatusResponse
import params.ToggleHandStateParams
import params.UpdateBreakoutRoomJoinRequestParams
import params.ValidateMeetingKeyParams
import repositories.AnalyticsRepository
import repositories.AnnouncementRepository
import repositories.AttendanceRepository
import repositories.AudioRepository
import repositories.BackgroundRepository
import repositories.BreakoutRoomRepository
import repositories.CalendarRepository
import repositories.CaptionRepository
import repositories.ChatHistoryRepository
import repositories.ChatRepository
import repositories.CoHostRepository
import repositories.ContactsRepository
import repositories.DeviceRepository
import repositories.DialInRepository
import repositories.FeedbackRepository
import repositories.FileShareRepository
import repositories.GroupRepository
import repositories.HandRaiseRepository
import repositories.HistoryRepository
import repositories.InviteRepository
import repositories.LanguageRepository
import repositories.LayoutRepository
import repositories.LinkRepository
import repositories.LobbyRepository
import repositories.LockRepository
import repositories.MeetingKeyRepository
import repositories.ModeratorRepository
import repositories.MuteRepository
import repositories.NetworkStatsRepository
import repositories.NotesRepository
import repositories.NotificationRepository
import repositories.ParticipantRepository
import repositories.PasswordRepository
import repositories.PollRepository
import repositories.PresenterRepository
import repositories.ProfileRepository
import repositories.QuestionRepository
import repositories.ReactionRepository
import repositories.RecordingDownloadRepository
import repositories.RecordingRepository
import repositories.RegistrationRepository
import repositories.ReminderRepository
import repositories.RenameRepository
import repositories.ScheduleRepository
import repositories.ScreenShareRepository
import repositories.SessionRepository
import repositories.SettingsRepository
import repositories.StreamingRepository
import repositories.ThemeRepository
import repositories.TimerRepository
import repositories.TranscriptRepository
import repositories.VideoRepository
import repositories.WaitingRoomRepository
import repositories.WebinarRepository
import repositories.WhiteboardRepository
import app.network3.Result2

/**
 * The class is open and implements every repository interface, so one instance can be injected
 * wherever any of these repositories is needed. Methods not overridden here come from the
 * interfaces or BaseDataManager.
 */
open class MeetingsDataManager(
    private val network: MeetingsApi,
) : BaseDataManager(),
    SessionRepository, ParticipantRepository, HandRaiseRepository, MeetingKeyRepository, BreakoutRoomRepository,
    RenameRepository, DialInRepository, RecordingRepository, RecordingDownloadRepository, ChatRepository,
    ChatHistoryRepository, PollRepository, ReactionRepository, WaitingRoomRepository, LobbyRepository,
    InviteRepository, ScheduleRepository, CalendarRepository, AudioRepository, VideoRepository,
    ScreenShareRepository, WhiteboardRepository, TranscriptRepository, CaptionRepository, NotesRepository,
    FileShareRepository, PresenterRepository, ModeratorRepository, CoHostRepository, MuteRepository,
    LockRepository, PasswordRepository, StreamingRepository, LayoutRepository, SettingsRepository,
    ProfileRepository, ContactsRepository, GroupRepository, FeedbackRepository, AnalyticsRepository,
    NotificationRepository, DeviceRepository, NetworkStatsRepository, AttendanceRepository, RegistrationRepository,
    WebinarRepository, QuestionRepository, AnnouncementRepository, TimerRepository, BackgroundRepository,
    ThemeRepository, LanguageRepository, ReminderRepository, HistoryRepository, LinkRepository {

    companion object {
        /**
         * Holds the one instance handed out by getInstance; it stays unset until the first call.
         */
        private lateinit var sharedVar: MeetingsDataManager

        // Returns the shared instance, creating it on first use.
        fun getInstance(network: MeetingsApi): MeetingsDataManager {
            // Only the first call's network is used; later calls return that same instance and
            // ignore the argument passed in.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    override fun toggleHandState(parameters: ToggleHandStateParams): Flow<Result2<StatusResponse>> {
        // The flow is cold, so each collection sends a new request. Nothing is sent until a
        // collector subscribes, and exactly one result is emitted per collection.
        return flow {
            emit(network.toggleHandState(parameters))
        }
    }

    override fun getValidateMeetingKey(parameters: ValidateMeetingKeyParams): Flow<Result2<ValidateMeetingKeyResponse>> {
        // Like the other wrappers, this emits the Result2 as returned, so failures reach
        // collectors as values rather than as exceptions thrown by this flow.
        return flow {
            emit(network.validateMeetingKey(parameters))
        }
    }

    /**
     * The callback gets the response body, the download URL, the response code and the mapped
     * status. Every reply is tagged RequestType.server because it comes straight from the network
     * call.
     */
    private suspend fun fetchDownloadUrl(
        params: DownloadUrlParams,
        result: (DownloadUrlResponse, String, String, ResponseStatus, RequestType) -> Unit,
    ) {
        // Maps the raw status of the server reply before handing it on.
        network.fetchDownloadUrl(params) { responseBody, downloadUrl, responseCode, responseStatus ->
            result(responseBody, downloadUrl, responseCode, mapResponseStatus(responseStatus), RequestType.server)
        }
    }

    override fun updateBreakoutRoomJoinRequest(parameters: UpdateBreakoutRoomJoinRequestParams): Flow<Result2<StatusResponse>> {
        // The join-request update passes through unchanged. Any state change depends on the
        // server's StatusResponse, not on local bookkeeping here.
        return flow {
            emit(network.updateBreakoutRoomJoinRequest(parameters))
        }
    }

    override fun rename(params: RenameParams): Flow<Result2<RenameResponse>> {
        return flow {
            emit(network.rename(params))
        }
    }

    /**
     * This returns the Result2 directly instead of wrapping it in a flow, so callers must already
     * be in a coroutine, and the request runs once per call.
     */
    private suspend fun sendMeetingRequest(params: MeetingRequestParams): Result2<MeetingRequestResponse> {
        return network.sendMeetingRequest(params)
    }

    override fun getIxvaLorNumbersList(parameters: DialInNumbersParams): Flow<Result2<DialInNumbersResponse>> {
        return flow {
            emit(network.getIxvaLorNumbersList(parameters))
        }
    }
}
