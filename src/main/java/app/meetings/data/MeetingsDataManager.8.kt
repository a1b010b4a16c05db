package app.meetings.data

import app.meeting.request.ChatParamsRequest
import app.meeting.request.ChatParamsResponse
import app.meeting.request.EditRecordingDetails
import app.meeting.request.HandoutDownloadState
import app.meeting.request.HandoutTitleUpdateResponse
import app.meeting.request.MeetingStatusRequest
import app.meeting.request.RequestStatusHolder
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meetings.network.MeetingsApi
import app.network3.Result2
import app.rpc.AbuseReportContract
import app.rpc.AccountContract
import app.rpc.AnalyticsContract
import app.rpc.AttachmentsContract
import app.rpc.AttendeeContract
import app.rpc.AudioContract
import app.rpc.BreakoutRoomsContract
import app.rpc.CalendarContract
import app.rpc.ChatContract
import app.rpc.CoHostContract
import app.rpc.ContactsContract
import app.rpc.CredentialsContract
import app.rpc.DeviceContract
import app.rpc.IxvaLorContract
import app.rpc.EndMeetingContract
import app.rpc.HandRaiseContract
import app.rpc.HandoutsContract
import app.rpc.InviteContract
import app.rpc.JoinMeetingContract
import app.rpc.KnockContract
import app.rpc.LayoutContract
import app.rpc.LicenseContract
import app.rpc.LinkContract
import app.rpc.LobbyContract
import app.rpc.LockMeetingContract
import app.rpc.MeetingDetailsContract
import app.rpc.MuteContract
import app.rpc.NetworkQualityContract
import app.rpc.NotesContract
import app.rpc.OrganizationContract
import app.rpc.ParticipantsContract
import app.rpc.PasswordContract
import app.rpc.PollsContract
import app.rpc.PresenterContract
import app.rpc.ProfileContract
import app.rpc.QuestionsContract
import app.rpc.ReactionsContract
import app.rpc.RecentMeetingsContract
import app.rpc.RecordingContract
import app.rpc.RegistrationContract
import app.rpc.ReminderContract
import app.rpc.ScheduleContract
import app.rpc.ScreenShareContract
import app.rpc.SessionContract
import app.rpc.SettingsContract
import app.rpc.StartMeetingContract
import app.rpc.StatusContract
import app.rpc.StreamingContract
import app.rpc.TokenContract
import app.rpc.TranscriptContract
import app.rpc.UpcomingMeetingsContract
import app.rpc.VideoContract
import app.rpc.WaitingRoomContract
import app.rpc.WebinarContract
import app.rpc.WhiteboardContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.request.BaseResponse
import meeting.request.HandoutRequest4
import meeting.request.MeetingDomainRequest
import meeting.request.ParticipantSessionRequest
import meeting.request.ReportAbuseFeedbackRequest
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.request.RtcpCredentialsRequest
import meeting.request.TypedRequest
import meeting.request.UserSessionRequest2

/**
 * Repository that serves each meeting contract by handing its request to the MeetingsApi held in
 * network. It is open, so subclasses can override single calls.
 */
open class MeetingsDataManager(@JvmField var network: MeetingsApi) :
    BaseDataManager(),
    ParticipantsContract, MeetingDetailsContract, HandoutsContract, ChatContract, AbuseReportContract,
    CredentialsContract, JoinMeetingContract, StartMeetingContract, EndMeetingContract, RecordingContract,
    ScheduleContract, RecentMeetingsContract, UpcomingMeetingsContract, PollsContract, QuestionsContract,
    ReactionsContract, WhiteboardContract, ScreenShareContract, BreakoutRoomsContract, WaitingRoomContract,
    LobbyContract, IxvaLorContract, InviteContract, CoHostContract, PresenterContract,
    MuteContract, VideoContract, AudioContract, LayoutContract, SettingsContract,
    ProfileContract, AccountContract, TokenContract, SessionContract, StatusContract,
    NotesContract, TranscriptContract, AttachmentsContract, StreamingContract, WebinarContract,
    RegistrationContract, AttendeeContract, HandRaiseContract, LockMeetingContract, PasswordContract,
    LinkContract, CalendarContract, ReminderContract, AnalyticsContract, DeviceContract,
    NetworkQualityContract, ContactsContract, OrganizationContract, LicenseContract, KnockContract {

    /**
     * network is a var, so reassigning it on the shared instance changes the API used by every
     * later collection, including flows that were built earlier but not yet collected.
     */
    companion object {
        /**
         * Read only after getInstance has assigned it; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Creates the shared instance on first use; later calls ignore the given network.
        fun getInstance(network: MeetingsApi): MeetingsDataManager {
            // The isInitialized check is what keeps later getInstance calls from replacing the
            // first network with a new one.
            if (!::sharedVar.isInitialized) {
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    /**
     * Each flow here is cold. The network call runs only when a collector starts, and again for
     * every new collector, so collecting twice sends the request twice.
     */
    override fun removeParticipant(parameters: ParticipantSessionRequest): Flow<Result2<RequestStatusHolder>> =
        flow { emit(network.removeParticipant(parameters)) }

    /**
     * The flow emits one value and then completes. An exception thrown by the network call is not
     * caught here and reaches the collector.
     */
    override fun getMeetingDetails(parameters: TypedRequest): Flow<Result2<MeetingStatusRequest>> = flow {
        emit(network.getMeetingDetails(parameters))
    }

    override fun getHandoutList(parameters: UserSessionRequest2): Flow<Result2<HandoutDownloadState>> =
        flow { emit(network.getHandoutList(parameters)) }

    override fun getChatParams(request: ChatParamsRequest): Flow<Result2<ChatParamsResponse>> =
        flow { emit(network.getChatParams(request)) }

    override fun updateHandoutTitle(parameters: HandoutRequest4): Flow<Result2<HandoutTitleUpdateResponse>> =
        flow { emit(network.updateHandoutTitle(parameters)) }

    /**
     * Unlike the other members, this one is suspend and reports through the callback instead of
     * returning a Flow. Callers must be in a coroutine.
     */
    override suspend fun requestMeetingDomain(
        request: MeetingDomainRequest,
        callback: (EditRecordingDetails, String, String, ResponseStatus, RequestType) -> Unit
    ) {
        // This object is passed along with the request, so requestMeetingDomainImpl works against
        // this instance and any overrides a subclass makes.
        requestMeetingDomainImpl(this, request, callback)
    }

    override fun reportAbuseFeedback(parameters: ReportAbuseFeedbackRequest): Flow<Result2<BaseResponse>> =
        flow { emit(network.reportAbuseFeedback(parameters)) }

    /**
     * The interface method and the network method have different names. Renaming either one needs
     * this mapping updated.
     */
    override fun getRTCPMeetingCredentialsContract(parameter: RtcpCredentialsRequest): Flow<Result2<RtcpMeetingCredentialsResponse>> =
        flow { emit(network.getRTCPMeetingCredentials(parameter)) }

}
