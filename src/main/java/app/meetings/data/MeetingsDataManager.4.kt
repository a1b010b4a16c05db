package app.meetings.data

import entity.Entry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.request.ActionSessionRequest
import meeting.request.BaseResponse
import model.EntriesInfo
import model.EntriesRequest
import model.EntriesStatus
import meeting.request.HandoutRequest2
import meeting.request.MeetingInstanceRequest
import meeting.request.MeetingSessionRequest
import meeting.request.PollRequest3
import model.RequestToJoinBreakoutRoomRequest
import meeting.request.UserSessionRequest
import network.MeetingsApi
import repository.AnalyticsRepository
import repository.AttachmentRepository
import repository.AttendeeRepository
import repository.AudioRepository
import repository.AuthRepository
import repository.BrandingRepository
import repository.BreakoutRoomRepository
import repository.CalendarRepository
import repository.CaptionRepository
import repository.ChatRepository
import repository.ContactRepository
import repository.DeviceRepository
import repository.DomainRepository
import repository.ExportRepository
import repository.FeedbackRepository
import repository.HandoutRepository
import repository.HostRepository
import repository.InviteRepository
import repository.LanguageRepository
import repository.LicenseRepository
import repository.LockStateRepository
import repository.MeetingDetailsRepository
import repository.MeetingListRepository
import repository.MemberRepository
import repository.NotificationRepository
import repository.OrganizationRepository
import repository.OtpRepository
import repository.ParticipantRepository
import repository.PermissionRepository
import repository.PlanRepository
import repository.PollRepository
import repository.PreferenceRepository
import repository.ProfileRepository
import repository.QuestionRepository
import repository.RaiseHandRepository
import repository.ReactionRepository
import repository.RecordingRepository
import repository.RegistrationRepository
import repository.ReminderRepository
import repository.ReportRepository
import repository.ScheduleRepository
import repository.ScreenShareRepository
import repository.SessionRepository
import repository.SettingsRepository
import repository.StatusRepository
import repository.StreamRepository
import repository.TeamRepository
import repository.TemplateRepository
import repository.TimeZoneRepository
import repository.TokenRepository
import repository.TranscriptRepository
import repository.VideoRepository
import repository.WaitingRoomRepository
import repository.WebinarRepository
import repository.WhiteboardRepository
import app.meeting.request.LsTokenRequest
import response.ParticipantInfo
import app.meeting.request.RequestStatusEvent
import app.meeting.request.RequestTypeResponse
import app.meeting.request.RequestTypeStatusRequest
import app.meeting.request.SessionTokenStatus
import result.Result

/**
 * Every repository interface is met by this one class. Each override here hands its request to the
 * matching network method with the same name and returns the result without changing it.
 */
open class MeetingsDataManager(
    private val network: MeetingsApi
) : BaseMeetingsDataManager(), SessionRepository, ParticipantRepository, ChatRepository, PollRepository,
    HandoutRepository, BreakoutRoomRepository, PreferenceRepository, LockStateRepository, OtpRepository,
    WebinarRepository, RecordingRepository, ScheduleRepository, InviteRepository, ReminderRepository,
    CalendarRepository, ContactRepository, ProfileRepository, SettingsRepository, NotificationRepository,
    FeedbackRepository, QuestionRepository, RegistrationRepository, AttendeeRepository, HostRepository,
    WaitingRoomRepository, ScreenShareRepository, WhiteboardRepository, ReactionRepository, RaiseHandRepository,
    TranscriptRepository, CaptionRepository, LanguageRepository, TimeZoneRepository, LicenseRepository,
    PlanRepository, DeviceRepository, AudioRepository, VideoRepository, StreamRepository, AnalyticsRepository,
    ReportRepository, ExportRepository, TemplateRepository, BrandingRepository, DomainRepository,
    OrganizationRepository, TeamRepository, PermissionRepository, TokenRepository, AuthRepository,
    MeetingDetailsRepository, MeetingListRepository, AttachmentRepository, MemberRepository, StatusRepository {

    companion object {
        /**
         * Reading this before getInstance has run throws UninitializedPropertyAccessException,
         * because the property is lateinit. Code that touches it directly must call getInstance
         * first.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Creates the shared instance on first use and returns it afterwards
        fun getInstance(network: MeetingsApi): MeetingsDataManager {
            // Any later call ignores its network argument and returns the first instance, which
            // keeps the network it was created with.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    override fun requestToJoinBreakoutRoom(parameters: RequestToJoinBreakoutRoomRequest): Flow<Result<BaseResponse?>?> {
       // The flow is cold, so nothing reaches the network when this method returns. The request
       // runs once per collector, each time the flow is collected, and a caller that never
       // collects sends nothing. It emits exactly one value and then completes.
       return flow {
           emit(network.requestToJoinBreakoutRoom(parameters))
       }
   }

    override fun changePreference(request: MeetingSessionRequest): Flow<Result<RequestTypeStatusRequest?>?> {
        return flow {
            emit(network.changePreference(request))
        }
    }

    override fun updateLockState(sessionRequest: ActionSessionRequest): Flow<Result<RequestTypeResponse?>?> {
        return flow {
            emit(network.updateLockState(sessionRequest))
        }
    }

    override fun revokeHandout(request: HandoutRequest2): Flow<Result<RequestStatusEvent?>?> {
        return flow {
            emit(network.revokeHandout(request))
        }
    }

    override fun getClientOtp(request: MeetingInstanceRequest): Flow<Result<LsTokenRequest?>?> {
        return flow {
            emit(network.getClientOtp(request))
        }
    }

    override fun getWebinarToken(request: UserSessionRequest): Flow<Result<SessionTokenStatus?>?> {
        return flow {
            emit(network.getWebinarToken(request))
        }
    }

    /**
     * Unlike the methods around it, this does not wrap the call in a flow. It suspends the caller,
     * and results come only through onResult.
     */
    override suspend fun fetchEntries(
        request: EntriesRequest,
        onResult: (ArrayList<Entry>, EntriesInfo, EntriesStatus) -> Unit
    ) {
        // The callback goes straight to the network layer unchanged. How often onResult fires, and
        // on which thread, depends on that layer.
        network.fetchEntries(request, onResult)
    }

    /**
     * The outer null in the flow type allows the network call to emit null instead of a Result.
     * Collectors must handle that case as well as a null payload inside a Result.
     */
    override fun getPollResult(request: PollRequest3): Flow<Result<ParticipantInfo?>?> {
        return flow {
            emit(network.getPollResult(request))
        }
    }
}
