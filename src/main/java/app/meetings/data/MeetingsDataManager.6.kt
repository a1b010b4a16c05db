package app.meetings.data

import api.MeetingsApi
import meeting.request.HandoutRequest
import meeting.request.JsonRequest
import meeting.request.MeetingInfoRequest
import meeting.request.QuestionRequest
import app.meeting.request.RequestStatusEvent
import meeting.request.SessionJoinInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.request.BaseResponse
import app.meeting.request.CountryDetailsResponse
import app.meeting.request.MeetingCredentials
import app.meeting.request.QuestionStatusState
import app.meeting.request.RoomAccessRequest
import app.meeting.request.StatusRequest
import app.meeting.request.StatusUpdate
import app.meeting.request.WhiteBoardRequest
import repositories.AnalyticsConfig
import repositories.AnalyticsKeys
import repositories.AttendeeRepository
import repositories.AudioRepository
import repositories.AudioSourceType
import repositories.AuthRepository
import repositories.BottomViewHandler
import repositories.BreakoutRepository
import repositories.CalendarRepository
import repositories.CallStats
import repositories.ChatRepository
import repositories.ChatUtils
import repositories.ConferenceType
import repositories.ContactRepository
import repositories.CountryRepository
import repositories.DeviceRepository
import repositories.FeedbackRepository
import repositories.HandRaiseRepository
import repositories.HandoutRepository
import repositories.InviteRepository
import repositories.LanguageRepository
import repositories.LicenseRepository
import repositories.LobbyRepository
import repositories.MediaPermission
import repositories.MeetingLayout
import repositories.MeetingRepository
import repositories.MonitoringRepository
import repositories.NotificationRepository
import repositories.OrganizationRepository
import repositories.ParticipantInfo
import repositories.ParticipantRepository
import repositories.PasswordRepository
import repositories.PathInfoFactory
import repositories.PmiMeetingRepository
import repositories.PollRepository
import repositories.ProfileRepository
import repositories.QuestionRepository
import repositories.ReactionRepository
import repositories.RecordingRepository
import repositories.RegistrationRepository
import repositories.ReportRepository
import repositories.ScheduleRepository
import repositories.ScreenShareRepository
import repositories.SessionRepository
import repositories.SettingsRepository
import repositories.StreamingRepository
import repositories.ThreadLoader
import repositories.TimeZoneRepository
import repositories.TokenRepository
import repositories.TranscriptRepository
import repositories.UserRepository
import repositories.VideoRepository
import repositories.WebinarRepository
import repositories.WhiteBoardRepository
import repositories.WmsParams
import app.network3.Result2

/**
 * The network field is a mutable JvmField, so swapping it later changes which client every method
 * below uses, including for flows already built but not yet collected.
 */
open class MeetingsDataManager(@JvmField var network: MeetingsApi) : BaseMeetingsDataManager(),
    MediaPermission,
    AnalyticsKeys,
    ChatUtils,
    ThreadLoader,
    PathInfoFactory,
    MeetingLayout,
    AnalyticsConfig,
    WmsParams,
    ParticipantInfo,
    AudioSourceType,
    BottomViewHandler,
    ConferenceType,
    CallStats,
    MeetingRepository,
    SessionRepository,
    WebinarRepository,
    RecordingRepository,
    HandoutRepository,
    WhiteBoardRepository,
    CountryRepository,
    QuestionRepository,
    MonitoringRepository,
    PmiMeetingRepository,
    PasswordRepository,
    ParticipantRepository,
    PollRepository,
    ChatRepository,
    InviteRepository,
    ScheduleRepository,
    CalendarRepository,
    ContactRepository,
    SettingsRepository,
    ProfileRepository,
    LicenseRepository,
    AuthRepository,
    TokenRepository,
    NotificationRepository,
    FeedbackRepository,
    RegistrationRepository,
    AttendeeRepository,
    LobbyRepository,
    BreakoutRepository,
    StreamingRepository,
    TranscriptRepository,
    ReactionRepository,
    HandRaiseRepository,
    ScreenShareRepository,
    AudioRepository,
    VideoRepository,
    DeviceRepository,
    ReportRepository,
    TimeZoneRepository,
    LanguageRepository,
    OrganizationRepository,
    UserRepository {

    companion object {
        /**
         * Reading this before getInstance has run throws UninitializedPropertyAccessException; it
         * is public and settable, so a test or caller may also replace it directly.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Creates the shared instance on first call; later calls ignore the given network.
        fun getInstance(
            network: MeetingsApi
        ): MeetingsDataManager {
            // The singleton check is not synchronized, so two threads calling this at the same
            // moment can each build an instance and the last write wins.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    override fun getValidateMeetingPasswordDetails(request: MeetingCredentials): Flow<Result2<StatusRequest>> {
        // The flow is cold: nothing reaches the network until it is collected, and each new
        // collection repeats the request, which matters for deletes and submissions.
        return flow {
            // Exactly one value is emitted per collection; any exception thrown by the network
            // call propagates to the collector rather than being wrapped in Result2 here.
            emit(network.getValidateMeetingPasswordDetails(request))
        }
    }

    /**
     * Collecting this flow twice sends the delete twice.
     */
    override fun deleteHandout(parameters: JsonRequest): Flow<Result2<BaseResponse>> {
        return flow {
            emit(network.deleteHandout(parameters))
        }
    }

    override fun getWhiteBoardDetails(parameters: RoomAccessRequest): Flow<Result2<WhiteBoardRequest>> {
        return flow {
            emit(network.getWhiteBoardDetails(parameters))
        }
    }

    override fun getCountryDetails(parameters: MeetingInfoRequest): Flow<Result2<CountryDetailsResponse>> {
        return flow {
            emit(network.getCountryDetails(parameters))
        }
    }

    /**
     * Collecting this flow twice submits the question twice.
     */
    override fun submitQuestion(parameters: QuestionRequest): Flow<Result2<QuestionStatusState>> {
        return flow {
            emit(network.submitQuestion(parameters))
        }
    }

    /**
     * Each collection sends the monitoring payload again.
     */
    override fun sendMonitoringData(parameters: SessionJoinInfo): Flow<Result2<StatusUpdate>> {
        return flow {
            emit(network.sendMonitoringData(parameters))
        }
    }

    /**
     * Collecting this flow twice starts the meeting request twice.
     */
    override fun startPmiMeetingNew(parameters: HandoutRequest): Flow<Result2<RequestStatusEvent>> {
        return flow {
            emit(network.startPmiMeetingNew(parameters))
        }
    }

}
