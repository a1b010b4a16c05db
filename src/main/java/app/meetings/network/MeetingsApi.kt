/*
 * Declares the meeting-service operations that the data layer awaits. Every member is a suspend
 * function that takes one request object. Most return a Result2, and the caller branches on
 * Success or Failure. The three recording calls at the end return nothing and deliver their
 * outcome through a callback instead. Some request types serve more than one call: BodyRequest
 * serves scheduling and editing, PollVoteRequest serves submitting and changing an answer, and
 * JsonRequest serves fetchProfile and deleteHandout. So the method chosen, not the request type,
 * decides the endpoint. The notes on single calls describe what MeetingsNetworkApi does for them.
 */
package app.meetings.network

import app.network3.Result2
import java.util.ArrayList
import app.feed.FeedResult
import app.meeting.request.ActionStatusHolder
import app.meeting.request.ChatParamsRequest
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.ConnectionStatusEvent
import app.meeting.request.ContentListEvent
import app.meeting.request.CountryDetailsResponse
import app.meeting.request.EntryListResponse
import app.meeting.request.HandoutDownloadState
import app.meeting.request.IxvaLorInfo
import app.meeting.request.JoinMeetingByTokenRequest
import app.meeting.request.KnockStatusRequest
import app.meeting.request.LsTokenRequest
import app.meeting.request.MeetingCredentials
import app.meeting.request.MeetingParamsState
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.MeetingStatusRequest
import app.meeting.request.MeetingStatusResponse
import app.meeting.request.MemberRequest
import app.meeting.request.NullableStatusResponse
import app.meeting.request.ParticipantListRequest
import app.meeting.request.PollStatusResponse
import app.meeting.request.QuestionStatusState
import app.meeting.request.RecordingListRequest
import app.meeting.request.RequestStatusEvent
import app.meeting.request.RequestStatusHolder
import app.meeting.request.RequestTypeRequest
import app.meeting.request.RequestTypeResponse
import app.meeting.request.RequestTypeStatusRequest
import app.meeting.request.RequestTypeStatusRequest2
import app.meeting.request.RoomAccessRequest
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.ServerJsonRequest
import app.meeting.request.ServerStatusResult
import app.meeting.request.SessionAccessRequest
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import app.meeting.request.StatusListUpdate
import app.meeting.request.StatusRequest
import app.meeting.request.StatusRequest2
import app.meeting.request.StatusResponse
import app.meeting.request.StatusUpdate
import app.meeting.request.TargetStatusHolder
import app.meeting.request.TypedStatusRequest
import app.meeting.request.ViewersResponse
import app.meeting.request.WhiteBoardRequest
import meeting.request.ActionSessionRequest
import meeting.request.ApiUrlRequest
import meeting.request.BaseResponse
import meeting.request.BaseUrlRequest
import meeting.request.BodyRequest
import meeting.request.BulkUserActionRequest
import meeting.request.ClientSessionRequest
import meeting.request.ClientUpdateRequest
import meeting.request.ConferenceJoinRequest
import meeting.request.CredentialRequest
import meeting.request.ExtendedJoinRequest
import meeting.request.HandoutRequest
import meeting.request.HandoutRequest2
import meeting.request.HandoutRequest3
import meeting.request.HandoutRequest4
import meeting.request.HandoutsRequest
import meeting.request.InventoryRequest
import meeting.request.JoinMeetingRequest
import meeting.request.JoinRequest
import meeting.request.JsonRequest
import meeting.request.MeetingAccessRequest
import meeting.request.MeetingInfoRequest
import meeting.request.MeetingInstanceRequest
import meeting.request.MeetingKeyRequest
import meeting.request.MeetingRequest
import meeting.request.MeetingRoleRequest
import meeting.request.MeetingSessionRequest
import meeting.request.MeetingTokenRequest
import meeting.request.MeetingUrlRequest
import meeting.request.MeetingUserRequest
import meeting.request.MeetingUserRequest2
import meeting.request.PagedListRequest
import meeting.request.ParamRequest
import meeting.request.ParticipantRequest
import meeting.request.ParticipantRequest2
import meeting.request.ParticipantSessionRequest
import meeting.request.PollRequest2
import meeting.request.PollRequest3
import meeting.request.PollRequest4
import meeting.request.PollVoteRequest
import meeting.request.PresenceRequest
import meeting.request.QuestionRequest
import meeting.request.SearchRequest
import meeting.request.SendBodyRequest
import meeting.request.SessionJoinInfo
import meeting.request.SessionOptionsRequest
import meeting.request.SessionRequest
import meeting.request.SessionRequest2
import meeting.request.StartMeetingRequest
import meeting.request.TaxRequest
import meeting.request.TokenRequest
import meeting.request.UserMeetingRequest
import meeting.request.UserSessionRequest
import meeting.request.UserSessionRequest2
import meeting.request.DomainRequest
import meeting.request.DomainRequest2
import meeting.request.MeetingDomainRequest
import meeting.request.ResponseStatus
import meeting.model.RecordingInfo
import app.meeting.request.EditRecordingDetails

/**
 * The meeting service's REST calls that MeetingsDataManager serves its repositories from: one call
 * a request, its reply (or the error) as a Result2.
 */
interface MeetingsApi {
    /**
     * In MeetingsNetworkApi, a reply without a status that MeetingState can read becomes a failure
     * even when the HTTP call succeeded, so a Success always carries a knock state.
     */
    suspend fun knockMeeting(parameters: ParticipantRequest): Result2<KnockStatusRequest>
    /**
     * MeetingsNetworkApi returns a BAD_REQUEST failure for this call without sending a request.
     * The same holds for fetchBadges, changePreference, fetchColumns, fetchReceipt, fetchFilters,
     * fetchInventory, fetchJobs, getClientOtp and fetchLinks.
     */
    suspend fun getContacts(parameters: BaseUrlRequest): Result2<RecordingListRequest>
    /**
     * Posts the request's jsonData to the monitoring URL of its baseDomain. The reply's content is
     * never read; only whether the call succeeded matters.
     */
    suspend fun sendMonitoringData(parameters: SessionJoinInfo): Result2<StatusUpdate>
    suspend fun fetchBadges(parameters: PresenceRequest): Result2<ServerJsonRequest>
    /**
     * MeetingsNetworkApi posts the request's fields as a form to the URL the request carries,
     * filing an abuse report, and answers a plain success.
     */
    suspend fun fetchBilling(parameters: MeetingUrlRequest): Result2<BaseResponse>
    suspend fun changePreference(parameters: MeetingSessionRequest): Result2<RequestTypeStatusRequest>
    suspend fun fetchColumns(parameters: SessionOptionsRequest): Result2<RequestTypeResponse>
    /**
     * The request's paramType picks the auth-param or the av-param endpoint, and the token travels
     * in the URL path.
     */
    suspend fun getAuthParams(parameters: ParamRequest): Result2<MeetingParamsState>
    suspend fun fetchReceipt(parameters: ExtendedJoinRequest): Result2<BaseResponse>
    /**
     * Sent without a user id. The reply tells whether the meeting is password-protected, whether
     * the password matched, and the password's encrypted form.
     */
    suspend fun getValidateMeetingPasswordDetails(parameters: MeetingCredentials): Result2<StatusRequest>
    /**
     * A presenter's token comes from a GET by conference id. Any other user's token comes from a
     * POST, either by passcode (when no email is given) or by conference id and email.
     */
    suspend fun getMeetingToken(parameters: CredentialRequest): Result2<SessionTokenRequest>
    suspend fun getCountryDetails(parameters: MeetingInfoRequest): Result2<CountryDetailsResponse>
    /**
     * Searches the organisation's members by e-mail. With no limits, MeetingsNetworkApi asks for
     * the first 20 rows.
     */
    suspend fun fetchEvents(parameters: SearchRequest): Result2<FeedResult>
    suspend fun fetchFilters(parameters: ClientUpdateRequest): Result2<RequestTypeStatusRequest>
    suspend fun fetchInventory(parameters: InventoryRequest): Result2<TypedStatusRequest>
    /**
     * Returns the meeting's chat parameters for the meetingKey and token pair.
     */
    suspend fun fetchInvoice(parameters: JoinMeetingByTokenRequest): Result2<ChatParamsRequest>
    suspend fun fetchJobs(parameters: StartMeetingRequest): Result2<BaseResponse>
    suspend fun getClientOtp(parameters: MeetingInstanceRequest): Result2<LsTokenRequest>
    /**
     * MeetingsNetworkApi reads the token from the reply's tokenDetails object, or from the reply
     * itself when that object is absent.
     */
    suspend fun getWebinarToken(parameters: UserSessionRequest): Result2<SessionTokenRequest>
    suspend fun fetchLinks(parameters: SessionRequest2): Result2<BaseResponse>
    /**
     * Deletes several handouts with one POST whose body lists their ids.
     */
    suspend fun bulkDeleteHandout(parameters: HandoutsRequest): Result2<RequestStatusEvent>
    /**
     * Withdraws the sharing of the listed handouts.
     */
    suspend fun revokeHandout(parameters: HandoutRequest2): Result2<RequestStatusEvent>
    /**
     * In MeetingsNetworkApi this deletes one handout, named by the request's handoutId.
     */
    suspend fun startPmiMeetingNew(parameters: HandoutRequest): Result2<RequestStatusEvent>
    /**
     * A presenter gets the organiser's handout list; every other user type gets the participants'
     * list.
     */
    suspend fun getHandoutList(parameters: UserSessionRequest2): Result2<HandoutDownloadState>
    suspend fun updateHandoutTitle(parameters: HandoutRequest4): Result2<StatusRequest2>
    /**
     * In MeetingsNetworkApi this shares the listed handouts with the participants.
     */
    suspend fun fetchNotes(parameters: HandoutRequest3): Result2<RequestStatusEvent>
    /**
     * Takes meeting.request.TypedRequest, which is a different type from the
     * app.meeting.request.TypedRequest that deleteMeeting returns.
     */
    suspend fun getMeetingDetails(parameters: meeting.request.TypedRequest): Result2<MeetingStatusRequest>
    /**
     * MeetingsNetworkApi fails this call unsent with BAD_REQUEST. The same holds for fetchProfile,
     * getHLSViewers, switchToVideoConference, fetchSessions, fetchSubscription, deleteHandout,
     * fetchTax, removeParticipant, updateRecording and lowerOthersHand.
     */
    suspend fun getJoinSettings(parameters: UserMeetingRequest): Result2<MeetingSettingsRequest>
    /**
     * The request supplies both the HTTP method and the URL. An empty URL falls back to the
     * organisation's static-meeting template.
     */
    suspend fun startOrCreateStaticMeeting(parameters: ApiUrlRequest): Result2<MeetingStatusResponse>
    /**
     * With the request's flag set, the reply is read as several responses; otherwise it is read as
     * at most one. The poll id reported back is the request's.
     */
    suspend fun submitPollAnswer(parameters: PollVoteRequest): Result2<ActionStatusHolder>
    /**
     * The poll id reported back is the one in the reply, not the request's.
     */
    suspend fun updatePollAnswer(parameters: PollVoteRequest): Result2<ActionStatusHolder>
    suspend fun getIxvaLorNumbersList(parameters: MeetingUserRequest2): Result2<IxvaLorInfo>
    /**
     * The only call that takes a bare user id rather than a request object.
     */
    suspend fun updateRecordingToken(zuid: String): Result2<StatusResponse>
    /**
     * The request's optionalValue is the server base prepended to the URL. A reply whose status is
     * INVALID_KEY is returned as a failure.
     */
    suspend fun getSessionStatus(parameters: MeetingKeyRequest): Result2<NullableStatusResponse>
    /**
     * An INVALID_KEY session status becomes a failure here too. Any other reply becomes the
     * session details that the join reads.
     */
    suspend fun validateMeetingKey(parameters: JoinRequest): Result2<SessionStatus>
    suspend fun submitPostSessionFeedback(parameters: JoinMeetingRequest): Result2<BaseResponse>
    suspend fun fetchProfile(parameters: JsonRequest): Result2<SessionAccessRequest>
    /**
     * The results count as shown only when the reply's pollResultsShown is "1". A reply without a
     * poll falls back to the request's pollId.
     */
    suspend fun publishPollResult(parameters: PollRequest4): Result2<PollStatusResponse>
    /**
     * In MeetingsNetworkApi this posts the WMS join notification, to the request's alias server or
     * else to the default base URL.
     */
    suspend fun fetchRefund(parameters: SendBodyRequest): Result2<BaseResponse>
    suspend fun scheduleMeeting(parameters: BodyRequest): Result2<MemberRequest>
    /**
     * An empty instanceId edits the whole meeting; a non-empty one edits that occurrence only.
     */
    suspend fun editMeeting(parameters: BodyRequest, meetingKey: String, instanceId: String): Result2<MemberRequest>
    /**
     * The request's first row counts from 0 and is sent as index plus one, so limits (0, 25) ask
     * for index 1 and count 25.
     */
    suspend fun getMeetingList(parameters: PagedListRequest): Result2<EntryListResponse>
    suspend fun getHLSViewers(parameters: MeetingAccessRequest): Result2<ViewersResponse>
    suspend fun switchToVideoConference(parameters: ClientSessionRequest): Result2<RequestTypeStatusRequest2>
    suspend fun fetchSessions(parameters: SessionRequest): Result2<RequestTypeRequest>
    suspend fun getWhiteBoardDetails(parameters: RoomAccessRequest): Result2<WhiteBoardRequest>
    suspend fun getPollsList(parameters: MeetingRoleRequest): Result2<ContentListEvent>
    suspend fun fetchStages(parameters: PollRequest2): Result2<ServerStatusResult>
    suspend fun fetchSubscription(parameters: ConferenceJoinRequest): Result2<BaseResponse>
    /**
     * Whether the session is a webinar, and whether a zsoid is given, together pick one of four
     * credential endpoints.
     */
    suspend fun getRTCPMeetingCredentials(parameters: MeetingUserRequest): Result2<RtcpMeetingCredentialsResponse>
    suspend fun deleteHandout(parameters: JsonRequest): Result2<BaseResponse>
    suspend fun fetchTax(parameters: TaxRequest): Result2<BaseResponse>
    suspend fun removeParticipant(parameters: ParticipantSessionRequest): Result2<RequestStatusHolder>
    suspend fun updateRecording(parameters: ActionSessionRequest): Result2<ConnectionStatusEvent>
    /**
     * Shares its URL builder with submitQuestion, so both send the same token and instanceId
     * parameters.
     */
    suspend fun getQuestionList(parameters: MeetingTokenRequest): Result2<ParticipantListRequest>
    suspend fun submitQuestion(parameters: QuestionRequest): Result2<QuestionStatusState>
    suspend fun fetchTokens(parameters: TokenRequest): Result2<StatusListUpdate>
    /**
     * A non-empty password names the single occurrence to cancel; otherwise the whole meeting is
     * cancelled.
     */
    suspend fun deleteMeeting(parameters: MeetingRequest): Result2<app.meeting.request.TypedRequest>
    suspend fun lowerOthersHand(parameters: BulkUserActionRequest): Result2<BaseResponse>
    suspend fun getConferenceId(parameters: ParticipantRequest2): Result2<ConferenceStatusMessage>
    /**
     * The reply goes through wrapPollOptions, which can itself turn a readable reply into a
     * failure.
     */
    suspend fun getPollResult(parameters: PollRequest3): Result2<TargetStatusHolder>

    /** Reports the recordings a domain request lists, with the reply's status. */
    suspend fun executeWithCallback(request: DomainRequest2, callback: (ArrayList<RecordingInfo>, ResponseStatus) -> Unit)

    /** Reports a recording's id and the reply's code and status. */
    suspend fun streamWithCallback(request: DomainRequest, callback: (String, String, ResponseStatus) -> Unit)

    /** Reports a recording's details, its download URL and the reply's code and status. */
    suspend fun requestMeetingDomain(
        request: MeetingDomainRequest,
        callback: (EditRecordingDetails, String, String, ResponseStatus) -> Unit
    )
}
