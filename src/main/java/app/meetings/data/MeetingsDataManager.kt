/*
 * Connects MeetingsApi to the many repository and handler interfaces the class implements. Every
 * override passes its arguments, as received, to one MeetingsApi method and gives back that
 * method's reply. The flow overrides only wrap the call, so nothing is sent until a collector
 * starts. The three handle methods suspend instead and relay the network callback with a
 * RequestType appended. The state involved is the network field, which is read whenever a request
 * is sent, and the companion's lazily set instance.
 */
package app.meetings.data

import app.meetings.network.MeetingsApi
import app.network3.Result2
import app.rpc.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.model.RecordingInfo
import app.meeting.request.EditRecordingDetails

/**
 * The one data manager behind every meeting repository: the class is open and implements each
 * repository interface, so one instance can be handed wherever any of them is needed. Each flow is
 * cold: the network call runs once per collection and its single Result2 is emitted unchanged, so a
 * failure reaches the collector as a value.
 */
open class MeetingsDataManager(@JvmField var network: MeetingsApi) :
    AccountRepository, AddressRepository, AuditRepository, BadgeRepository, BatchHandler, BillingRepository,
    BulkHandler, CatalogRepository, ColumnRepository, ContractRepository, CredentialsRepository,
    DelegateRepository, DeviceRepository, DiscountRepository, EventRepository, FilterRepository,
    InventoryRepository, InvoiceRepository, JobRepository, KnockDataManager, LedgerRepository, LinkRepository,
    ListRepository, MeetingDataManager, MeetingSettingsRepository, MeetingStatusRepository, MembersRepository,
    MetricsRepository, NameRepository, PageRepository, PaymentRepository, PermissionRepository,
    ProfileRepository, QuoteRepository, RefundRepository, ReportRepository, RequestHandler, RoleRepository,
    ScheduleRepository, SessionDataManager, SessionRepository, ShipmentRepository, StageRepository,
    SubscriptionRepository, SummaryRepository, TagRepository, TaxRepository, TicketRepository,
    TimelineRepository, TokenDataManager, TokenRepository, TypedRequestRepository, UpdateRepository,
    VendorRepository, WidgetRepository {

    /**
     * The constructor stays public, so other MeetingsDataManager instances can still be built
     * directly next to the one held here.
     */
    companion object {
        /**
         * Public and lateinit: reading it before getInstance has run (or before anything has
         * assigned it) throws UninitializedPropertyAccessException. Because it is a var, outside
         * code can replace it, and getInstance then returns the replacement.
         */
        lateinit var sharedVar: MeetingsDataManager

        // Creates the shared instance on first use; later calls ignore the given network.
        fun getInstance(network: MeetingsApi): MeetingsDataManager {
            // isInitialized turns true at the first assignment and never back. For example, a
            // first call with a real MeetingsApi followed by a call with a test stub returns the
            // same manager, still built around the real one.
            if (!::sharedVar.isInitialized) {
                // To point the shared manager at another MeetingsApi, assign its public network
                // field instead of calling getInstance again.
                sharedVar = MeetingsDataManager(network)
            }
            return sharedVar
        }
    }

    /**
     * The lambda reads the network property when the flow is collected, not when fetchAccount is
     * called. Replacing network in between therefore sends this knockMeeting request through the
     * new MeetingsApi, and the same holds for every flow below.
     */
    override fun fetchAccount(parameters: ParticipantRequest): Flow<Result2<KnockStatusRequest>> = flow { emit(network.knockMeeting(parameters)) }
    /**
     * If the network call throws instead of returning a Result2, nothing here catches it. The
     * exception leaves the flow and surfaces from collect, or reaches a catch operator placed
     * after this flow.
     */
    override fun fetchAddress(parameters: BaseUrlRequest): Flow<Result2<RecordingListRequest>> = flow { emit(network.getContacts(parameters)) }
    override fun fetchAudit(parameters: SessionJoinInfo): Flow<Result2<StatusUpdate>> = flow { emit(network.sendMonitoringData(parameters)) }
    override fun fetchBadges(parameters: PresenceRequest): Flow<Result2<ServerJsonRequest>> = flow { emit(network.fetchBadges(parameters)) }
    /**
     * BaseResponse is the reply type of many flows here: billing, receipt, jobs, links,
     * permissions, refund, subscription, tags, tax and budget. A collector can tell which request
     * produced a reply only from the method it called.
     */
    override fun fetchBilling(parameters: MeetingUrlRequest): Flow<Result2<BaseResponse>> = flow { emit(network.fetchBilling(parameters)) }
    /**
     * fetchCatalog and fetchFilters both emit RequestTypeStatusRequest, but this one calls
     * changePreference while fetchFilters calls fetchFilters.
     */
    override fun fetchCatalog(parameters: MeetingSessionRequest): Flow<Result2<RequestTypeStatusRequest>> = flow { emit(network.changePreference(parameters)) }
    override fun fetchColumns(parameters: SessionOptionsRequest): Flow<Result2<RequestTypeResponse>> = flow { emit(network.fetchColumns(parameters)) }
    override fun fetchContract(parameters: ParamRequest): Flow<Result2<MeetingParamsState>> = flow { emit(network.getAuthParams(parameters)) }
    override fun fetchReceipt(parameters: ExtendedJoinRequest): Flow<Result2<BaseResponse>> = flow { emit(network.fetchReceipt(parameters)) }
    override fun fetchCustomer(parameters: MeetingCredentials): Flow<Result2<StatusRequest>> = flow { emit(network.getValidateMeetingPasswordDetails(parameters)) }
    /**
     * fetchDevices and fetchLedger both yield SessionTokenRequest; this one calls getMeetingToken
     * and fetchLedger calls getWebinarToken. Their request types differ (CredentialRequest and
     * UserSessionRequest), so the compiler keeps the two apart.
     */
    override fun fetchDevices(parameters: CredentialRequest): Flow<Result2<SessionTokenRequest>> = flow { emit(network.getMeetingToken(parameters)) }
    override fun fetchDiscount(parameters: MeetingInfoRequest): Flow<Result2<CountryDetailsResponse>> = flow { emit(network.getCountryDetails(parameters)) }
    override fun fetchEvents(parameters: SearchRequest): Flow<Result2<FeedResult>> = flow { emit(network.fetchEvents(parameters)) }
    override fun fetchFilters(parameters: ClientUpdateRequest): Flow<Result2<RequestTypeStatusRequest>> = flow { emit(network.fetchFilters(parameters)) }
    override fun fetchInventory(parameters: InventoryRequest): Flow<Result2<TypedStatusRequest>> = flow { emit(network.fetchInventory(parameters)) }
    override fun fetchInvoice(parameters: JoinMeetingByTokenRequest): Flow<Result2<ChatParamsRequest>> = flow { emit(network.fetchInvoice(parameters)) }
    override fun fetchJobs(parameters: StartMeetingRequest): Flow<Result2<BaseResponse>> = flow { emit(network.fetchJobs(parameters)) }
    override fun fetchProduct(parameters: MeetingInstanceRequest): Flow<Result2<LsTokenRequest>> = flow { emit(network.getClientOtp(parameters)) }
    override fun fetchLedger(parameters: UserSessionRequest): Flow<Result2<SessionTokenRequest>> = flow { emit(network.getWebinarToken(parameters)) }
    override fun fetchLinks(parameters: SessionRequest2): Flow<Result2<BaseResponse>> = flow { emit(network.fetchLinks(parameters)) }
    /**
     * fetchSettings, fetchPreferences, fetchHistory and fetchNotes all emit RequestStatusEvent
     * from four different calls: bulkDeleteHandout, revokeHandout, startPmiMeetingNew and
     * fetchNotes. Only the HandoutsRequest, HandoutRequest2, HandoutRequest and HandoutRequest3
     * parameter types separate them.
     */
    override fun fetchSettings(parameters: HandoutsRequest): Flow<Result2<RequestStatusEvent>> = flow { emit(network.bulkDeleteHandout(parameters)) }
    override fun fetchPreferences(parameters: HandoutRequest2): Flow<Result2<RequestStatusEvent>> = flow { emit(network.revokeHandout(parameters)) }
    override fun fetchHistory(parameters: HandoutRequest): Flow<Result2<RequestStatusEvent>> = flow { emit(network.startPmiMeetingNew(parameters)) }
    /**
     * fetchAlerts takes UserSessionRequest2 and fetchFeed takes HandoutRequest4; their calls are
     * getHandoutList and updateHandoutTitle.
     */
    override fun fetchAlerts(parameters: UserSessionRequest2): Flow<Result2<HandoutDownloadState>> = flow { emit(network.getHandoutList(parameters)) }
    override fun fetchFeed(parameters: HandoutRequest4): Flow<Result2<StatusRequest2>> = flow { emit(network.updateHandoutTitle(parameters)) }
    override fun fetchNotes(parameters: HandoutRequest3): Flow<Result2<RequestStatusEvent>> = flow { emit(network.fetchNotes(parameters)) }
    /**
     * Fully qualified because two TypedRequest types are in play: this parameter is
     * meeting.request.TypedRequest, while fetchTypedRequest below emits
     * app.meeting.request.TypedRequest.
     */
    override fun fetchGroups(parameters: meeting.request.TypedRequest): Flow<Result2<MeetingStatusRequest>> = flow { emit(network.getMeetingDetails(parameters)) }
    override fun fetchMeetingSettings(parameters: UserMeetingRequest): Flow<Result2<MeetingSettingsRequest>> = flow { emit(network.getJoinSettings(parameters)) }
    override fun fetchMeetingStatus(parameters: ApiUrlRequest): Flow<Result2<MeetingStatusResponse>> = flow { emit(network.startOrCreateStaticMeeting(parameters)) }
    /**
     * fetchMembers and fetchInvitations take the same PollVoteRequest and emit the same
     * ActionStatusHolder. This one calls submitPollAnswer and the other calls updatePollAnswer, so
     * swapping them compiles and sends the other request. Collecting either flow twice, for
     * example through retry, sends its call twice.
     */
    override fun fetchMembers(parameters: PollVoteRequest): Flow<Result2<ActionStatusHolder>> = flow { emit(network.submitPollAnswer(parameters)) }
    override fun fetchInvitations(parameters: PollVoteRequest): Flow<Result2<ActionStatusHolder>> = flow { emit(network.updatePollAnswer(parameters)) }
    override fun fetchMetrics(parameters: MeetingUserRequest2): Flow<Result2<IxvaLorInfo>> = flow { emit(network.getIxvaLorNumbersList(parameters)) }
    /**
     * The only flow taking a plain String. zuid goes straight to updateRecordingToken, with no
     * check here for an empty value.
     */
    override fun fetchByName(zuid: String): Flow<Result2<StatusResponse>> = flow { emit(network.updateRecordingToken(zuid)) }
    /**
     * fetchPage emits NullableStatusResponse from getSessionStatus, and fetchPayment emits
     * SessionStatus from validateMeetingKey.
     */
    override fun fetchPage(parameters: MeetingKeyRequest): Flow<Result2<NullableStatusResponse>> = flow { emit(network.getSessionStatus(parameters)) }
    override fun fetchPayment(parameters: JoinRequest): Flow<Result2<SessionStatus>> = flow { emit(network.validateMeetingKey(parameters)) }
    /**
     * fetchPermissions calls submitPostSessionFeedback, so each collection sends the feedback once
     * more.
     */
    override fun fetchPermissions(parameters: JoinMeetingRequest): Flow<Result2<BaseResponse>> = flow { emit(network.submitPostSessionFeedback(parameters)) }
    /**
     * fetchProfile and fetchTags take the same JsonRequest type. This one calls
     * network.fetchProfile, while fetchTags passes its request to deleteHandout and emits
     * BaseResponse.
     */
    override fun fetchProfile(parameters: JsonRequest): Flow<Result2<SessionAccessRequest>> = flow { emit(network.fetchProfile(parameters)) }
    override fun fetchQuote(parameters: PollRequest4): Flow<Result2<PollStatusResponse>> = flow { emit(network.publishPollResult(parameters)) }
    override fun fetchRefund(parameters: SendBodyRequest): Flow<Result2<BaseResponse>> = flow { emit(network.fetchRefund(parameters)) }
    /**
     * fetchReport and searchReport take the same BodyRequest and emit MemberRequest. This one
     * calls scheduleMeeting; searchReport calls editMeeting.
     */
    override fun fetchReport(parameters: BodyRequest): Flow<Result2<MemberRequest>> = flow { emit(network.scheduleMeeting(parameters)) }
    /**
     * meetingKey and instanceId go to editMeeting in this order. Both are String, so passing them
     * swapped would still compile.
     */
    override fun searchReport(parameters: BodyRequest, meetingKey: String, instanceId: String): Flow<Result2<MemberRequest>> = flow { emit(network.editMeeting(parameters, meetingKey, instanceId)) }
    /**
     * fetchRoles emits EntryListResponse from getMeetingList, and fetchSchedule emits
     * ViewersResponse from getHLSViewers.
     */
    override fun fetchRoles(parameters: PagedListRequest): Flow<Result2<EntryListResponse>> = flow { emit(network.getMeetingList(parameters)) }
    override fun fetchSchedule(parameters: MeetingAccessRequest): Flow<Result2<ViewersResponse>> = flow { emit(network.getHLSViewers(parameters)) }
    /**
     * fetchLocations calls switchToVideoConference with a ClientSessionRequest.
     */
    override fun fetchLocations(parameters: ClientSessionRequest): Flow<Result2<RequestTypeStatusRequest2>> = flow { emit(network.switchToVideoConference(parameters)) }
    override fun fetchSessions(parameters: SessionRequest): Flow<Result2<RequestTypeRequest>> = flow { emit(network.fetchSessions(parameters)) }
    override fun fetchShipment(parameters: RoomAccessRequest): Flow<Result2<WhiteBoardRequest>> = flow { emit(network.getWhiteBoardDetails(parameters)) }
    /**
     * fetchWorkflow calls getPollsList, and fetchStages calls network.fetchStages with a
     * PollRequest2.
     */
    override fun fetchWorkflow(parameters: MeetingRoleRequest): Flow<Result2<ContentListEvent>> = flow { emit(network.getPollsList(parameters)) }
    override fun fetchStages(parameters: PollRequest2): Flow<Result2<ServerStatusResult>> = flow { emit(network.fetchStages(parameters)) }
    override fun fetchSubscription(parameters: ConferenceJoinRequest): Flow<Result2<BaseResponse>> = flow { emit(network.fetchSubscription(parameters)) }
    /**
     * fetchSummary emits the RtcpMeetingCredentialsResponse that getRTCPMeetingCredentials returns
     * for a MeetingUserRequest.
     */
    override fun fetchSummary(parameters: MeetingUserRequest): Flow<Result2<RtcpMeetingCredentialsResponse>> = flow { emit(network.getRTCPMeetingCredentials(parameters)) }
    override fun fetchTags(parameters: JsonRequest): Flow<Result2<BaseResponse>> = flow { emit(network.deleteHandout(parameters)) }
    override fun fetchTax(parameters: TaxRequest): Flow<Result2<BaseResponse>> = flow { emit(network.fetchTax(parameters)) }
    /**
     * fetchTicket calls removeParticipant and fetchTimeline calls updateRecording.
     */
    override fun fetchTicket(parameters: ParticipantSessionRequest): Flow<Result2<RequestStatusHolder>> = flow { emit(network.removeParticipant(parameters)) }
    override fun fetchTimeline(parameters: ActionSessionRequest): Flow<Result2<ConnectionStatusEvent>> = flow { emit(network.updateRecording(parameters)) }
    /**
     * fetchRows calls getQuestionList and fetchCells calls submitQuestion.
     */
    override fun fetchRows(parameters: MeetingTokenRequest): Flow<Result2<ParticipantListRequest>> = flow { emit(network.getQuestionList(parameters)) }
    override fun fetchCells(parameters: QuestionRequest): Flow<Result2<QuestionStatusState>> = flow { emit(network.submitQuestion(parameters)) }
    override fun fetchTokens(parameters: TokenRequest): Flow<Result2<StatusListUpdate>> = flow { emit(network.fetchTokens(parameters)) }
    /**
     * Returns app.meeting.request.TypedRequest, the other TypedRequest, and the request behind it
     * is deleteMeeting.
     */
    override fun fetchTypedRequest(parameters: MeetingRequest): Flow<Result2<app.meeting.request.TypedRequest>> = flow { emit(network.deleteMeeting(parameters)) }
    /**
     * fetchBudget passes a BulkUserActionRequest to lowerOthersHand and emits BaseResponse.
     */
    override fun fetchBudget(parameters: BulkUserActionRequest): Flow<Result2<BaseResponse>> = flow { emit(network.lowerOthersHand(parameters)) }
    /**
     * fetchVendor calls getConferenceId with a ParticipantRequest2, and fetchWidgets calls
     * getPollResult with a PollRequest3.
     */
    override fun fetchVendor(parameters: ParticipantRequest2): Flow<Result2<ConferenceStatusMessage>> = flow { emit(network.getConferenceId(parameters)) }
    override fun fetchWidgets(parameters: PollRequest3): Flow<Result2<TargetStatusHolder>> = flow { emit(network.getPollResult(parameters)) }

    /**
     * Unlike the flows above, the callback calls suspend the caller and report through the
     * callback; every reply is tagged RequestType.server because it comes straight from the network.
     */
    override suspend fun handleBatch(
        parameters: DomainRequest2,
        function: (ArrayList<RecordingInfo>, ResponseStatus, RequestType) -> Unit
    ) {
        // The parameter type is ArrayList rather than List, matching the import and the overridden
        // signature. The list and status from executeWithCallback reach function as they came. How
        // often that callback fires, and on which thread, is up to executeWithCallback; this
        // method only relays.
        network.executeWithCallback(parameters) { list, status ->
            function(list, status, RequestType.server)
        }
    }

    /**
     * handleBulk follows the same pattern as handleBatch, for a DomainRequest and its
     * streamWithCallback call.
     */
    override suspend fun handleBulk(
        parameters: DomainRequest,
        responseCallback: (String, String, ResponseStatus, RequestType) -> Unit
    ) {
        // Each reply carries recordingId, responseCode and responseStatus, which keep their order
        // when passed on. RequestType.server is appended as the fourth argument, so a caller's
        // callback always receives four values.
        network.streamWithCallback(parameters) { recordingId, responseCode, responseStatus ->
            responseCallback(recordingId, responseCode, responseStatus, RequestType.server)
        }
    }

    /**
     * handleRequest follows the same pattern again, for a MeetingDomainRequest and its
     * requestMeetingDomain call.
     */
    override suspend fun handleRequest(
        parameters: MeetingDomainRequest,
        callback: (EditRecordingDetails, String, String, ResponseStatus, RequestType) -> Unit
    ) {
        // details, downloadUrl, responseCode and responseStatus are passed on in the order they
        // arrive, with RequestType.server appended last. downloadUrl and responseCode are both
        // String, so swapping them in the callback would still compile.
        network.requestMeetingDomain(parameters) { details, downloadUrl, responseCode, responseStatus ->
            callback(details, downloadUrl, responseCode, responseStatus, RequestType.server)
        }
    }
}
