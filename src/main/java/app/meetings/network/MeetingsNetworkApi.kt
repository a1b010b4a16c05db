/*
 * Most calls follow three steps. First, a URL is built from a MeetingUrls template, by fill for
 * the placeholders and base URL and then by query for encoded parameters. Next, one of the
 * processor's request methods is awaited with the reply's serializer. Finally, a success is
 * converted by map or then into the app's response type marked ResponseStatus.success, while a
 * failure passes through with its error unchanged. The only state is the processor and the baseUrl
 * function; fill calls baseUrl whenever no base is passed, so each request reads the base URL
 * current at that moment. Only the handout calls pass true as the processor's last argument.
 */
package app.meetings.network

import app.feed.FeedResult
import app.meeting.api.MeetingUrls
import app.meeting.network.JoinWmsNetworkRequest
import app.meeting.request.ActionStatusHolder
import app.meeting.request.AuthParamType
import app.meeting.request.ChatParamsRequest
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.ConnectionStatusEvent
import app.meeting.request.Contact
import app.meeting.request.ContentListEvent
import app.meeting.request.ContentType
import app.meeting.request.CountryDetailsResponse
import app.meeting.request.EditRecordingDetails
import app.meeting.request.EntryListResponse
import app.meeting.request.HandoutDownloadState
import app.meeting.request.HandoutItem
import app.meeting.request.IxvaLorInfo
import app.meeting.request.JoinMeetingByTokenRequest
import app.meeting.request.KeyValidationHandler
import app.meeting.request.KnockStatusRequest
import app.meeting.request.LsTokenRequest
import app.meeting.request.MeetingCredentials
import app.meeting.request.MeetingParamsState
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.MeetingState
import app.meeting.request.MeetingStatusRequest
import app.meeting.request.MeetingStatusResponse
import app.meeting.request.MemberRequest
import app.meeting.request.NullableStatusResponse
import app.meeting.request.ParticipantListRequest
import app.meeting.request.PollStatusResponse
import app.meeting.request.QuestionStatusState
import app.meeting.request.RecordingListRequest
import app.meeting.request.RecordingUseCase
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
import app.meeting.request.UserType
import app.meeting.request.ViewersResponse
import app.meeting.request.WhiteBoardRequest
import app.meeting2.HostDetails
import app.meeting2.ScheduleMeetingData
import app.meeting2.SessionData
import app.meeting2.TimeDetails
import app.network.RequestProcessor
import app.network.RequestType as HttpMethod
import app.network3.ErrorMessage
import app.network3.NetworkErrorType
import app.network3.Result2
import app.question.QuestionPayload
import app.session.model.FeatureAvailability
import auth.ChatServiceProvider
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import meeting.model.ChatParams
import meeting.model.ChatParamsHolder
import meeting.model.ConferenceId
import meeting.model.CountryDetails
import meeting.model.IpDetails
import meeting.model.MeetingParams
import meeting.model.RecordingInfo
import meeting.model.SessionToken
import meeting.model.SessionType
import meeting.model.StaticMeetingDetails
import meeting.model.ValidateSessionDetails
import meeting.request.ActionSessionRequest
import meeting.util2.parsePollResult
import meeting.util2.wrapPollOptions
import meeting.util2.wrapPollResult
import meeting.request.ApiUrlRequest
import meeting.request.BaseResponse
import meeting.request.BaseUrlRequest
import meeting.request.BodyRequest
import meeting.request.BulkUserActionRequest
import meeting.request.ClientSessionRequest
import meeting.request.ClientUpdateRequest
import meeting.request.ConferenceJoinRequest
import meeting.request.CredentialRequest
import meeting.request.DomainRequest
import meeting.request.DomainRequest2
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
import meeting.request.MeetingDomainRequest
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
import meeting.request.RequestType
import meeting.request.ResponseStatus
import meeting.request.SearchRequest
import meeting.request.EntityState
import app.organization.OrganizationMember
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
import network.parsers.GetAuthParamsNetworkResponse
import network.parsers.OrganizationMembersResponse
import network.parsers.GetCountryDetailsNetworkResponse
import network.parsers.GetHandoutListNetworkResponse
import network.parsers.GetIxvaLorDetailsNetworkResponse
import network.parsers.GetMeetingDetailsNetworkResponse
import network.parsers.GetPollNetworkResponse
import network.parsers.GetPollResultNetworkResponse
import network.parsers.GetPollsListNetworkResponse
import network.parsers.PublishPollResultNetworkResponse
import network.parsers.ModifyPollAnswerNetworkResponse
import network.parsers.SubmitPollMultiAnswerNetworkResponse
import network.parsers.SubmitPollSingleAnswerNetworkResponse
import poll.PollSubmitResponse
import network.parsers.GetMeetingListNetworkResponse
import network.parsers.GetMeetingParticipantsNetworkResponse
import network.parsers.GetRecordingListNetworkResponse
import network.parsers.GetSessionStatusNetworkResponse
import network.parsers.QAListNetworkResponse
import network.parsers.QuestionNetworkResponse
import network.parsers.ScheduleMeetingDetailsResponse
import network.parsers.ScheduleMeetingNetworkResponse
import network.parsers.ValidateMeetingKeyNetworkResponse
import network.parsers.ValidatePasswordResponse
import java.net.URLEncoder

/**
 * The meeting service's REST calls (MeetingsApi), sent through the app's HTTP client to the signed-in
 * user's meeting server (ChatServiceProvider.getBaseUrl: the setting meeting.baseUrl points it at a local
 * server) or to the server a request names. Each call's URL is app.meeting.api.MeetingUrls' template, its
 * query parameters as the app's other clients of those endpoints send them (MeetingApiUtils, app.device.
 * MeetingApi); a participant's in-session calls carry its token and instance as `token` and `instanceId`.
 * A JSON body goes as its text (the client's converter has no serializer for a JsonElement's parts). A reply
 * other than 2xx, or one that cannot be read, comes back as the processor's Result2.Failure.
 * A call whose endpoint no file of the app names is answered with a failure (NetworkErrorType.BAD_REQUEST)
 * and nothing is sent: see [notSent].
 */
class MeetingsNetworkApi(
    private val processor: RequestProcessor,
    private val baseUrl: () -> String = { ChatServiceProvider.getBaseUrl() },
) : MeetingsApi {

    /** Schedules the meeting the body describes in the user's organisation; the reply carries its new key. */
    override suspend fun scheduleMeeting(parameters: BodyRequest): Result2<MemberRequest> =
        processor.processRequestWithBody(
            HttpMethod.POST,
            sessionsUrl(parameters.orgId),
            parameters.requestBody,
            ScheduleMeetingNetworkResponse.serializer(),
            parameters.userId,
            false
        ).map { MemberRequest(null, it.session.toScheduleMeetingData(parameters.userId), RequestType.server, ResponseStatus.success) }

    /** Sends the meeting's changed fields; a recurring meeting's occurrence is named by instanceId. */
    override suspend fun editMeeting(parameters: BodyRequest, meetingKey: String, instanceId: String): Result2<MemberRequest> =
        processor.processRequestWithBody(
            HttpMethod.PUT,
            sessionUrl(parameters.orgId, meetingKey) + if (instanceId.isNotEmpty()) "?instanceId=$instanceId" else "",
            parameters.requestBody,
            ScheduleMeetingNetworkResponse.serializer(),
            parameters.userId,
            false
        ).map { MemberRequest(null, it.session.toScheduleMeetingData(parameters.userId), RequestType.server, ResponseStatus.success) }

    /** Cancels the meeting; a recurring meeting's one occurrence when password names it (RegisterUseCase's pin: its instanceId). */
    override suspend fun deleteMeeting(parameters: MeetingRequest): Result2<app.meeting.request.TypedRequest> =
        processor.processDeleteRequest(
            HttpMethod.DELETE,
            sessionUrl(parameters.orgId, parameters.meetingKey) + if (!parameters.password.isNullOrEmpty()) "?instanceId=${parameters.password}" else "",
            JsonObject.serializer(),
            parameters.zuid,
            false
        ).map { app.meeting.request.TypedRequest(RequestType.server, ResponseStatus.success) }

    /** One meeting as the organisation holds it (the v1 session by key); what the reply lacks stays empty. */
    override suspend fun getMeetingDetails(parameters: meeting.request.TypedRequest): Result2<MeetingStatusRequest> =
        processor.processRequest(HttpMethod.GET, sessionUrl(parameters.zsoid, parameters.meetingKey),
            GetMeetingDetailsNetworkResponse.serializer(), parameters.zuid, false)
            .map { reply ->
                val session = reply.session
                // Fields the v1 reply does not carry are filled with fixed values: an empty
                // instanceId and type, and isVideoMeeting false. The start time and timezone fill
                // both their slots, and the duration fills both of its. A session with no co-hosts
                // gives a null co-host list, not an empty one.
                MeetingStatusRequest(app.meeting2.SessionDetails(
                    SessionData(meetingKey = session.meetingKey, password = session.password.orEmpty(), topic = session.topic,
                        isVideoMeeting = false, startLink = session.startLink, joinLink = session.joinLink,
                        encryptPwd = session.encryptedPassword, instanceId = "", type = "", agenda = session.agenda,
                        isPastSession = session.isPastSession),
                    HostDetails("", session.presenterZuid.toString(), session.presenterEmail, "", null,
                        session.coHost?.mapTo(ArrayList<Contact?>()) { Contact(it.email, "", it.name) }),
                    TimeDetails(session.startTime, session.startTime, session.endTime.orEmpty(), session.timezone, session.timezone,
                        session.startTimeMillisec, session.duration, session.duration, ""),
                ), RequestType.server, ResponseStatus.success)
            }

    /** A page of the organisation's meetings, past or upcoming (index counts from 1). */
    override suspend fun getMeetingList(parameters: PagedListRequest): Result2<EntryListResponse> {
        // index is the first row plus one, so limits (0, 25) give index=1&count=25. A null limits
        // makes both values null, and query then leaves both parameters out. listtype is always
        // sent.
        val url = MeetingUrls.sessionsListUrl.fill("zsoid" to parameters.zsoid).query(
            "index" to parameters.limits?.first?.plus(1)?.toString(), "count" to parameters.limits?.second?.toString(),
            "listtype" to parameters.listType.name)
        // On success, every listed session becomes one meeting.model.Session. A failure is passed
        // on with its error unchanged.
        return processor.processRequest(HttpMethod.GET, url, GetMeetingListNetworkResponse.serializer(), parameters.zuid, false)
            .map { reply ->
                EntryListResponse(reply.session.mapTo(ArrayList()) {
                    // ZSOID comes from the request, not from the reply. An unknown session type
                    // string falls back to MEETING through sessionType().
                    meeting.model.Session(
                        ZSOID = parameters.zsoid, topic = it.topic, presenterZUID = it.presenter.toString(),
                        creatorZUID = it.creatorZuid, meetingKey = it.meetingKey, joinLink = it.joinLink, password = it.pwd,
                        encryptedPassword = it.encryptPwd, sessionType = sessionType(it.sessionType), startLink = it.startLink,
                        ixvaLorURL = it.ixvalor_url, accessCode = it.access_code,
                    )
                }, parameters.requestType, ResponseStatus.success)
            }
    }

    /** A scheduled meeting's participants (a recurring one's occurrence when alternateId names it). */
    override suspend fun fetchTokens(parameters: TokenRequest): Result2<StatusListUpdate> {
        // query drops only null values. So a null alternateId leaves instanceId out, but an empty
        // one would be sent as instanceId= with no value.
        val url = MeetingUrls.participantUrl.fill("zsoid" to parameters.zsoid, "meetingkey" to parameters.meetingKey)
            .query("instanceId" to parameters.alternateId)
        // Each participant becomes a Contact with an empty middle field; the requestType is passed
        // through from the request.
        return processor.processRequest(HttpMethod.GET, url, GetMeetingParticipantsNetworkResponse.serializer(), parameters.zuid, false)
            .map { reply ->
                StatusListUpdate(reply.participants.mapTo(ArrayList()) { Contact(it.email, "", it.name) }, parameters.requestType, ResponseStatus.success)
            }
    }

    /**
     * The meeting key checked on its server (GetMeetingDetails.do, the password as t when one is given): the
     * meeting's details, or the INVALID_KEY failure for a key the server does not know.
     */
    override suspend fun validateMeetingKey(parameters: JoinRequest): Result2<SessionStatus> {
        // A null password leaves the t parameter out entirely.
        val url = MeetingUrls.meetingDetailsUrl.fill().query("meetingKey" to parameters.meetingKey, "t" to parameters.password)
        // Unlike the password check, this sends the caller's userId as the processor's user
        // argument.
        val result = processor.processRequest(HttpMethod.GET, url, ValidateMeetingKeyNetworkResponse.serializer(), parameters.userId, false)
        // Only a successful reply is checked, and the match ignores case, so "invalid_key" also
        // fails. A failed request skips this branch and is passed on by the map below.
        if (result is Result2.Success && result.response.sessionStatus.equals("INVALID_KEY", true)) {
            // The error code used here is RecordingUseCase's INVALID_KEY.
            return Result2.Failure(ErrorMessage(Exception("Client request exception"), "Invalid meeting key",
                RecordingUseCase.Companion.ErrorCode2.INVALID_KEY))
        }
        // toSessionDetails runs only on a success that passed the key check.
        return result.map { SessionStatus(it.toSessionDetails(), ResponseStatus.success) }
    }

    /** The password checked for the meeting (t the password, sessionId the key): protected, validated, its encrypted form. */
    override suspend fun getValidateMeetingPasswordDetails(parameters: MeetingCredentials): Result2<StatusRequest> {
        // The request's meetingId is sent as the sessionId parameter.
        val url = MeetingUrls.validatePwdUrl.fill().query("t" to parameters.password, "sessionId" to parameters.meetingId)
        // Sent with an empty user id. StatusRequest's fields are reused as carriers: muted holds
        // isPwdProtectEnabled, recording holds isPwdValidated, and note holds the encrypted
        // password.
        return processor.processRequest(HttpMethod.GET, url, ValidatePasswordResponse.serializer(), "", false)
            .map { StatusRequest(muted = it.isPwdProtectEnabled, recording = it.isPwdValidated, note = it.encryptPwd, status = ResponseStatus.success) }
    }

    /**
     * A knock on a locked meeting's door under the user's name; a knock already made is named by its knockId
     * (the request's nickname). The reply's status is the knock's state; an accepted knock's token is its message.
     */
    override suspend fun knockMeeting(parameters: ParticipantRequest): Result2<KnockStatusRequest> {
        // The user name fills a path placeholder, and fill inserts values verbatim, so it is
        // encoded first: "Ann Lee" becomes "Ann+Lee". A null nickname leaves knockId out, which
        // starts a new knock instead of checking an earlier one.
        val url = MeetingUrls.knockStatusUrl.fill("zsoid" to parameters.zsoid, "meetingKey" to parameters.meetingKey,
            "name" to encode(parameters.userName)).query("knockId" to parameters.nickname)
        // then lets a readable reply still fail. A reply without a string status, or one that
        // MeetingState.fromValue gives null for, becomes a failure whose message holds the reply's
        // error field, or the whole reply when that field is absent.
        return processor.processRequest(HttpMethod.GET, url, JsonObject.serializer(), "", false).then { reply ->
            val state = reply.string("status")?.let { MeetingState.fromValue(it) }
                ?: return@then failure("Knock refused: ${reply["error"] ?: reply}")
            // The knockId falls back to the request's nickname and then to "". The token falls
            // back to the reply's message when no token field is present.
            Result2.Success(KnockStatusRequest(reply.string("knockId") ?: parameters.nickname.orEmpty(), state,
                reply.string("token") ?: reply.string("message"), ResponseStatus.success))
        }
    }

    /** The meeting's status on the server the request names (its optionalValue), as the auto-join poll reads it. */
    override suspend fun getSessionStatus(parameters: MeetingKeyRequest): Result2<NullableStatusResponse> {
        // The server base is the request's optionalValue, prepended as is instead of through fill,
        // so baseUrl() is never consulted; a null optionalValue leaves the template unprefixed.
        // Only {meetingkey} is replaced, and the key is not encoded.
        val url = parameters.optionalValue.orEmpty() + MeetingUrls.sessionStatusUrl.replace("{meetingkey}", parameters.meetingKey)
        // A successful reply is wrapped whole in NullableStatusResponse unless its status says the
        // key is invalid.
        return processor.processRequest(HttpMethod.GET, url, GetSessionStatusNetworkResponse.serializer(), parameters.zuid, false).then {
            // The comparison ignores case. The resulting failure uses KeyValidationHandler's
            // INVALID_KEY code, not the RecordingUseCase one that validateMeetingKey uses.
            if (it.status.equals("INVALID_KEY", true)) {
                Result2.Failure(ErrorMessage(Exception("Client request exception"), "Invalid meeting key",
                    KeyValidationHandler.Companion.ErrorCode2.INVALID_KEY))
            } else Result2.Success(NullableStatusResponse(it, ResponseStatus.success))
        }
    }

    /** The meeting's conference id (conf_id, as ConferenceId reads it). */
    override suspend fun getConferenceId(parameters: ParticipantRequest2): Result2<ConferenceStatusMessage> =
        processor.processRequest(HttpMethod.GET, MeetingUrls.getConfUrl.fill("meetingkey" to parameters.meetingKey),
            ConferenceId.serializer(), parameters.zuid, false)
            .map { ConferenceStatusMessage(it, parameters.requestType, ResponseStatus.success) }

    /**
     * A participant token for the conference: the presenter's token call; a participant's by email, or in
     * place of an earlier token (the request's passcode). Its details name its WMS user and, for a guest, a WMS guest access token.
     */
    override suspend fun getMeetingToken(parameters: CredentialRequest): Result2<SessionTokenRequest> {
        // The user type decides both the endpoint and, on the processor line below, the HTTP
        // method.
        val presenter = parameters.userType == UserType.PRESENTER
        // Three cases. A presenter asks by conf_id. A participant with an empty encodedEmail and a
        // non-null passcode asks by token=passcode. Everyone else asks by conf_id and email. For
        // example, a non-presenter with email "" and passcode "abc" sends token=abc.
        val url = if (presenter) MeetingUrls.presenterTokenCallUrl.fill().query("conf_id" to parameters.confID)
        else if (parameters.encodedEmail.isEmpty() && parameters.passcode != null) MeetingUrls.avParticipantTokenUrl.fill().query("token" to parameters.passcode)
        else MeetingUrls.avParticipantTokenUrl.fill().query("conf_id" to parameters.confID, "email" to parameters.encodedEmail)
        // A presenter's token is fetched with GET; both participant forms use POST. A missing
        // tokenDetails object gives an empty wmsUserID and a null guestAccessToken. Missing
        // clientid and token fields become "".
        return processor.processRequest(if (presenter) HttpMethod.GET else HttpMethod.POST, url, JsonObject.serializer(), parameters.zuid, false)
            .map { SessionTokenRequest(SessionToken(it.string("clientid").orEmpty(), it.string("token").orEmpty(),
                wmsUserID = (it["tokenDetails"] as? JsonObject)?.string("wmsUserId").orEmpty(), eSysId = it.string("eSysID"),
                guestAccessToken = (it["tokenDetails"] as? JsonObject)?.string("guestAccessToken")), parameters.requestType, ResponseStatus.success) }
    }

    /** A registrant's token for the webinar (sessionId the webinar's key). */
    override suspend fun getWebinarToken(parameters: UserSessionRequest): Result2<SessionTokenRequest> {
        // Either value, when null, is left out by query.
        val url = MeetingUrls.webinarTokenUrl.fill().query("sessionId" to parameters.sessionId, "registerKey" to parameters.registerKey)
        // Sent as a POST, like the participant's token call.
        return processor.processRequest(HttpMethod.POST, url, JsonObject.serializer(), parameters.zuid, false).map {
            // The reply may nest its token under tokenDetails or give it at the top level; both
            // shapes are read with the same field names.
            val details = it["tokenDetails"] as? JsonObject ?: it
            // Unlike the meeting token, this reads no eSysID or guest access token.
            SessionTokenRequest(SessionToken(details.string("clientid").orEmpty(), details.string("token").orEmpty(),
                wmsUserID = details.string("wmsUserId").orEmpty()), parameters.requestType, ResponseStatus.success)
        }
    }

    /** The media parameters of a participant token: the av param (PARAM) or the auth param (AUTH_PARAM) call. */
    override suspend fun getAuthParams(parameters: ParamRequest): Result2<MeetingParamsState> {
        // Only AUTH_PARAM selects the auth-param template; every other paramType gets the av-param
        // template.
        val template = if (parameters.paramType == AuthParamType.AUTH_PARAM) MeetingUrls.authParamUrl else MeetingUrls.avParamTokenUrl
        // The token is encoded because it fills a path placeholder, which fill does not encode.
        return processor.processRequest(HttpMethod.GET, template.fill("token" to encode(parameters.token)),
            GetAuthParamsNetworkResponse.serializer(), parameters.zuid, false)
            .map { MeetingParamsState(MeetingParams(it), ResponseStatus.success) }
    }

    /** The meeting's RTC credentials (a webinar's from wrtcp), in the organisation when one is named. */
    override suspend fun getRTCPMeetingCredentials(parameters: MeetingUserRequest): Result2<RtcpMeetingCredentialsResponse> {
        // Only SessionType.WEBINAR counts as a webinar here; every other type takes the meeting
        // endpoints.
        val webinar = parameters.sessionType == SessionType.WEBINAR
        // Four combinations: no zsoid with a webinar gives wrtcpUrl; no zsoid otherwise gives
        // rtcpUrl; a zsoid with a webinar gives wrtcpZsoidUrl; a zsoid otherwise gives
        // rtcpZsoidUrl.
        val template = when {
            parameters.zsoid.isEmpty() -> if (webinar) MeetingUrls.wrtcpUrl else MeetingUrls.rtcpUrl
            else -> if (webinar) MeetingUrls.wrtcpZsoidUrl else MeetingUrls.rtcpZsoidUrl
        }
        // zsoid is passed to fill even when it is empty. Any {zsoid} in the chosen template is
        // then replaced with nothing.
        val url = template.fill("zsoid" to parameters.zsoid, "meetingkey" to parameters.meetingKey)
            .query("token" to parameters.token)
        // The reply is read as a generic JsonObject and mapped field by field by
        // toRtcpCredentials, so a missing field takes a default instead of failing the parse.
        return processor.processRequest(HttpMethod.GET, url, JsonObject.serializer(), parameters.zuid, false).map { it.toRtcpCredentials() }
    }

    /** The country the caller is in, by its address (the join's phone-audio choice). */
    override suspend fun getCountryDetails(parameters: MeetingInfoRequest): Result2<CountryDetailsResponse> =
        processor.processRequest(HttpMethod.GET, MeetingUrls.countryDetailsUrl.fill("meetingKey" to parameters.meetingKey),
            GetCountryDetailsNetworkResponse.serializer(), "", false)
            .map { CountryDetailsResponse(CountryDetails(it.country, it.ipAddress, it.region), ResponseStatus.success) }

    /** The meeting's phone-audio numbers with the caller's country. */
    override suspend fun getIxvaLorNumbersList(parameters: MeetingUserRequest2): Result2<IxvaLorInfo> =
        processor.processRequest(HttpMethod.GET, MeetingUrls.countryIxvaLorUrl.fill("zsoid" to parameters.zsoid, "meetingkey" to parameters.meetingKey),
            GetIxvaLorDetailsNetworkResponse.serializer(), parameters.zuid, false)
            .map { reply ->
                val details = reply.details
                // The number list prefers the reply's separate ixvaLorNumbers object and falls
                // back to the numbers inside details when that object or its list is null.
                IxvaLorInfo(IpDetails(details.country, details.ip, details.didCountryName, details.ixvaLorNumbers),
                    reply.ixvaLorNumbers?.ixvaLorNumbers ?: details.ixvaLorNumbers, parameters.requestType, ResponseStatus.success)
            }

    /** The meeting's chat for the user the token names (the chat's guest parameters). */
    override suspend fun fetchInvoice(parameters: JoinMeetingByTokenRequest): Result2<ChatParamsRequest> =
        processor.processRequest(HttpMethod.GET, MeetingUrls.cliqActionUrl.fill().query("meetingKey" to parameters.meetingKey, "token" to parameters.token),
            ChatParams.serializer(), parameters.zuid, false)
            .map { ChatParamsRequest(it, ResponseStatus.success) }

    /** The static meeting the request's URL names, created or started with its method. */
    override suspend fun startOrCreateStaticMeeting(parameters: ApiUrlRequest): Result2<MeetingStatusResponse> =
        processor.processRequest(parameters.apiRequestType, parameters.url.ifEmpty { MeetingUrls.staticMeetingUrl.fill("zsoid" to parameters.zsoid) },
            StaticMeetingDetails.serializer(), parameters.zuid, false)
            .map { MeetingStatusResponse(RequestType.server, ResponseStatus.success, it) }

    /** The client's join data sent to the monitoring server of the base domain. */
    override suspend fun sendMonitoringData(parameters: SessionJoinInfo): Result2<StatusUpdate> =
        processor.processRequestWithBody(HttpMethod.POST, MeetingUrls.monitoringUrl.replace("{baseDomain}", parameters.baseDomain),
            parameters.jsonData, JsonElement.serializer(), "", false)
            .map { StatusUpdate(RequestType.server, ResponseStatus.success) }

    /** A report of abuse to the request's URL (MeetingUrls.reportAbuseUrl): each field under its key (ReportField.value), as a form. */
    override suspend fun fetchBilling(parameters: MeetingUrlRequest): Result2<BaseResponse> =
        processor.processRequestWithFormParameters(HttpMethod.POST, parameters.meetingUrl.fill(),
            parameters.requestJson.entries.associate { (field, value) -> field.value to value }, JsonElement.serializer(), "", false)
            .map { BaseResponse(RequestType.server, ResponseStatus.success, true) }

    /**
     * The post-session feedback to the session's feedback URL on its meeting server, as form parameters; the
     * conference key goes only when the session allows it in feedback, and an absent email, comment or rating
     * is left out.
     */
    override suspend fun submitPostSessionFeedback(parameters: JoinMeetingRequest): Result2<BaseResponse> {
        // Placeholders are replaced directly instead of through fill. So the request's own meeting
        // server is the base, baseUrl() is not used, and the three values go in unencoded.
        val url = MeetingUrls.sessionFeedbackUrl
            .replace("{meetingBaseURL}", parameters.meetingUrl)
            .replace("{zsoid}", parameters.orgId)
            .replace("{sessionKey}", parameters.sessionKey)
        // Builds the form fields in order. Mandatory fields are always sent; the optional ones are
        // added only when present.
        val form = buildMap {
            put("token", parameters.token)
            put("app_version", parameters.appVersion)
            // The app type's enum name is sent in lower case.
            put("app_type", parameters.appType.name.lowercase())
            put("app_name", parameters.encodedSubject)
            put("role", parameters.role)
            put("rtcp_user_id", parameters.rtcpUserId)
            put("os_details", parameters.osDetails)
            // A null email, comment or rating adds no key at all, rather than an empty value.
            parameters.optionalFieldF?.let { put("email", it) }
            parameters.optionalFieldG?.let { put("comment", it) }
            // The rating is sent as its decimal text; a rating of 4 becomes "4".
            parameters.optionalCount?.let { put("rating", it.toString()) }
            // conf_key is included only when the request's enabled flag is true.
            if (parameters.enabled) put("conf_key", parameters.confKey)
        }
        // Sent with an empty user id. The reply is parsed but not read, and any success becomes a
        // plain BaseResponse.
        return processor.processRequestWithFormParameters(HttpMethod.POST, url, form, JsonObject.serializer(), "", false)
            .map { BaseResponse(RequestType.server, ResponseStatus.success, true) }
    }

    /** A new recording auth token for the user. */
    override suspend fun updateRecordingToken(zuid: String): Result2<StatusResponse> =
        processor.processRequest(HttpMethod.POST, MeetingUrls.recordingAuthTokenUrl.fill(), JsonElement.serializer(), zuid, false)
            .map { StatusResponse(ResponseStatus.success) }

    /** The whiteboard permission for the participant's token (the reply read under WhiteBoardRequest's field names). */
    override suspend fun getWhiteBoardDetails(parameters: RoomAccessRequest): Result2<WhiteBoardRequest> =
        processor.processRequest(HttpMethod.POST, MeetingUrls.whiteBoardPermissionUrl.fill().query("token" to parameters.token),
            JsonObject.serializer(), "", false)
            .map { WhiteBoardRequest(it.string("clientParams").orEmpty(), it.string("whiteBoardId").orEmpty(), ResponseStatus.success) }

    // Q&A

    /** The meeting's questions (an occurrence's when instanceId names it). */
    override suspend fun getQuestionList(parameters: MeetingTokenRequest): Result2<ParticipantListRequest> =
        processor.processRequest(HttpMethod.GET, questionsUrl(parameters.meetingKey, parameters.token, parameters.instanceId),
            QAListNetworkResponse.serializer(), "", false)
            .map { reply -> ParticipantListRequest(reply.question?.map { it.toQuestion() }, ResponseStatus.success) }

    /** A question asked (QuestionPayload's body); the reply is the question as kept. */
    override suspend fun submitQuestion(parameters: QuestionRequest): Result2<QuestionStatusState> {
        // A null isAnonymous builds the plain question body. Any non-null value, true or false,
        // builds the anonymous variant carrying that value.
        val body = if (parameters.isAnonymous == null) QuestionPayload.buildQuestion(parameters.token, parameters.question)
        else QuestionPayload.buildAnonymousQuestion(parameters.token, parameters.question, parameters.isAnonymous)
        // Posts to the same URL that getQuestionList reads from, with the same token and
        // instanceId parameters.
        return processor.processRequestWithBody(HttpMethod.POST, questionsUrl(parameters.meetingKey, parameters.token, parameters.instanceId),
            body, JsonObject.serializer(), "", false)
            .map { reply ->
                val kept = reply["question"] as? JsonObject
                // A reply without a question object still succeeds, with a null question. The
                // decoder ignores unknown keys, so extra fields in the kept question do not stop
                // the parse.
                QuestionStatusState(kept?.let { Json { ignoreUnknownKeys = true }.decodeFromJsonElement(QuestionNetworkResponse.serializer(), it).toQuestion() },
                    parameters.questionType, ResponseStatus.success)
            }
    }

    // Polls (a participant's in-session calls)

    /** The meeting's polls, each with its own options and star setting. */
    override suspend fun getPollsList(parameters: MeetingRoleRequest): Result2<ContentListEvent> {
        // An empty instanceId is turned into null, so query leaves it out instead of sending an
        // empty value.
        val url = MeetingUrls.listPollsUrl.fill("meetingKey" to parameters.meetingKey)
            .query("token" to parameters.token, "instanceId" to parameters.instanceId.ifEmpty { null })
        // Settings and options arrive as flat lists for all polls. Each poll gets only the entries
        // with its pollId. With options [A1, B1, B2] for polls A and B, A gets [A1] and B gets
        // [B1, B2]. Polls that parsePollResult returns null for are dropped, and a null polls list
        // gives a null content list.
        return processor.processRequest(HttpMethod.GET, url, GetPollsListNetworkResponse.serializer(), "", false).map { reply ->
            ContentListEvent(reply.polls?.mapNotNull { poll ->
                parsePollResult(GetPollNetworkResponse(reply.pollSetting?.filter { it.pollId == poll.pollId }?.let(::ArrayList),
                    arrayListOf(poll), reply.pollOption?.filter { it.pollId == poll.pollId }?.let(::ArrayList)))
            }, ResponseStatus.success)
        }
    }

    /** One poll of the meeting. */
    override suspend fun fetchStages(parameters: PollRequest2): Result2<ServerStatusResult> {
        // The poll id fills a path placeholder; an empty instanceId is again left out.
        val url = MeetingUrls.listPollsByIdUrl.fill("meetingKey" to parameters.meetingKey, "pollId" to parameters.pollId)
            .query("token" to parameters.token, "instanceId" to parameters.instanceId.ifEmpty { null })
        // wrapPollResult returns a Result2 itself, so then is used and a readable reply can still
        // come back as a failure.
        return processor.processRequest(HttpMethod.GET, url, GetPollNetworkResponse.serializer(), "", false).then(::wrapPollResult)
    }

    /** A poll's results in the organisation. */
    override suspend fun getPollResult(parameters: PollRequest3): Result2<TargetStatusHolder> {
        // Unlike listing a poll, the results URL is keyed by organisation and poll, not by
        // meeting.
        val url = MeetingUrls.pollResultsUrl.fill("zsoid" to parameters.zsoid, "pollId" to parameters.pollId)
            .query("token" to parameters.token, "instanceId" to parameters.instanceId.ifEmpty { null })
        // wrapPollOptions builds the result and may return a failure of its own.
        return processor.processRequest(HttpMethod.GET, url, GetPollResultNetworkResponse.serializer(), "", false).then(::wrapPollOptions)
    }

    /** The poll's changed settings (the request's JSON), its results shown or hidden. */
    override suspend fun publishPollResult(parameters: PollRequest4): Result2<PollStatusResponse> =
        processor.processRequestWithBody(HttpMethod.PUT, MeetingUrls.sessionPollByIdUrl.fill("zsoid" to parameters.zsoid, "pollId" to parameters.pollId)
            .query("token" to parameters.token), parameters.requestJson, PublishPollResultNetworkResponse.serializer(), "", false)
            .map { PollStatusResponse(it.poll?.pollId ?: parameters.pollId, it.poll?.pollResultsShown == "1", ResponseStatus.success) }

    /** The member's answer to a poll (the request's JSON); the reply holds one response, or (flag: a multiple choice) several. */
    override suspend fun submitPollAnswer(parameters: PollVoteRequest): Result2<ActionStatusHolder> {
        // The same URL serves both answer shapes; only the reply's serializer differs.
        val url = pollResponseUrl(parameters)
        // With flag set, the reply holds a list of responses, and a null list gives an empty
        // answer list. Otherwise, at most one response is read, and a missing one also gives an
        // empty list. Either way, the reported poll id is the request's.
        return if (parameters.flag) processor.processRequestWithBody(HttpMethod.POST, url, parameters.requestJson, SubmitPollMultiAnswerNetworkResponse.serializer(), "", false)
            .map { reply -> pollAnswered(parameters.pollId, reply.pollResponse.orEmpty().map { it.response }) }
        else processor.processRequestWithBody(HttpMethod.POST, url, parameters.requestJson, SubmitPollSingleAnswerNetworkResponse.serializer(), "", false)
            .map { reply -> pollAnswered(parameters.pollId, listOfNotNull(reply.pollResponse?.response)) }
    }

    /** The member's changed answer to a poll it answered before. */
    override suspend fun updatePollAnswer(parameters: PollVoteRequest): Result2<ActionStatusHolder> =
        processor.processRequestWithBody(HttpMethod.PUT, pollResponseUrl(parameters), parameters.requestJson, ModifyPollAnswerNetworkResponse.serializer(), "", false)
            .map { reply -> pollAnswered(reply.pollId, reply.pollResponse.orEmpty().map { it.response }) }

    // Unlike the other poll URLs, this one adds no token parameter; an empty instanceId is left
    // out.
    private fun pollResponseUrl(parameters: PollVoteRequest) = MeetingUrls.pollResponseUrl
        .fill("pollId" to parameters.pollId, "meetingKey" to parameters.meetingKey).query("instanceId" to parameters.instanceId.ifEmpty { null })

    // Both answer calls report through this, so submit and update produce the same result shape.
    private fun pollAnswered(pollId: String, responses: List<String>) = ActionStatusHolder(PollSubmitResponse(pollId, responses), ResponseStatus.success)

    // Handouts (the session's materials; the participant's token as MeetingApiUtils sends it)

    /** The session's handouts (the organiser's view for a presenter) and where their files are downloaded. */
    override suspend fun getHandoutList(parameters: UserSessionRequest2): Result2<HandoutDownloadState> {
        // Only PRESENTER selects the organiser's list; every other user type gets the participant
        // list.
        val template = if (parameters.userType == UserType.PRESENTER) MeetingUrls.handoutOrganizerUrl else MeetingUrls.handoutListUrl
        // One of the calls that pass true as the processor's last argument, as every handout call
        // does.
        return processor.processRequest(HttpMethod.GET, handoutUrl(template, parameters.zsoid, parameters.sessionId, parameters.token),
            GetHandoutListNetworkResponse.serializer(), parameters.zuid, true)
            .map { reply ->
                HandoutDownloadState(reply.handouts.map {
                    // The material type is parsed into a ContentType, and a null zfsMappingId
                    // becomes "". totalCount, the download server and the service key are copied
                    // from the reply as they are.
                    HandoutItem(it.handoutId, it.fileSize, ContentType.parse(it.materialType), it.displayName, it.accessType,
                        it.zfsMappingId.orEmpty(), it.fileExtn, it.isShared, it.thumbnailUrl, it.url)
                }, reply.totalCount, reply.downloadServer, reply.udsServiceKey, parameters.requestType, ResponseStatus.success)
            }
    }

    /** Deletes one handout. */
    override suspend fun startPmiMeetingNew(parameters: HandoutRequest): Result2<RequestStatusEvent> =
        processor.processDeleteRequest(HttpMethod.DELETE, handoutUrl(MeetingUrls.handoutItemUrl, parameters.zsoid, parameters.sessionId,
            parameters.token, parameters.handoutId), JsonElement.serializer(), parameters.zuid, true)
            .map { RequestStatusEvent(RequestType.server, ResponseStatus.success) }

    /** Renames one handout (its displayName). */
    override suspend fun updateHandoutTitle(parameters: HandoutRequest4): Result2<StatusRequest2> =
        processor.processRequestWithBody(HttpMethod.PUT, handoutUrl(MeetingUrls.handoutItemUrl, parameters.zsoid, parameters.sessionId,
            parameters.token, parameters.handoutId), buildJsonObject { put("displayName", JsonPrimitive(parameters.displayName)) }.toString(),
            JsonElement.serializer(), parameters.zuid, true)
            .map { StatusRequest2(RequestType.server, ResponseStatus.success) }

    /** Shares the handouts with the participants. */
    override suspend fun fetchNotes(parameters: HandoutRequest3): Result2<RequestStatusEvent> =
        handoutAction(MeetingUrls.handoutShareUrl, parameters.zsoid, parameters.sessionId, parameters.token, parameters.handoutIds, parameters.zuid)

    /** Takes the handouts' sharing back. */
    override suspend fun revokeHandout(parameters: HandoutRequest2): Result2<RequestStatusEvent> =
        handoutAction(MeetingUrls.handoutRevokeUrl, parameters.orgId, parameters.sessionId, parameters.token, parameters.handoutIds, parameters.zuid)

    /** Deletes the handouts. */
    override suspend fun bulkDeleteHandout(parameters: HandoutsRequest): Result2<RequestStatusEvent> =
        handoutAction(MeetingUrls.handoutBulkDeleteUrl, parameters.zsoid, parameters.sessionId, parameters.token, parameters.handoutIds, parameters.zuid)

    // The body is the id list as JSON text: ids ["h1", "h2"] give {"handoutIds":["h1","h2"]}, and
    // an empty list sends an empty array. No handoutId is passed, so handoutUrl's default "" fills
    // any {handoutId} placeholder.
    private suspend fun handoutAction(template: String, zsoid: String, sessionId: String, token: String, ids: List<String>, zuid: String) =
        processor.processRequestWithBody(HttpMethod.POST, handoutUrl(template, zsoid, sessionId, token),
            buildJsonObject { put("handoutIds", buildJsonArray { ids.forEach { add(it) } }) }.toString(), JsonElement.serializer(), zuid, true)
            .map { RequestStatusEvent(RequestType.server, ResponseStatus.success) }

    // Recordings (the user's recordings on the server the request names)

    /** A page of the organisation's recordings: the list's range is (first row, counted from 1; count), as the index counts. */
    override suspend fun executeWithCallback(request: DomainRequest2, callback: (ArrayList<RecordingInfo>, ResponseStatus) -> Unit) {
        // The recording base comes from the request's meetingsDomainUrl, not from baseUrl(). The
        // first row is sent unchanged, so limits (1, 20) give index=1&count=20. Null limits leave
        // both parameters out.
        val url = MeetingUrls.recordingListUrl.fill("zsoid" to request.zsoid, base = request.meetingsDomainUrl).query(
            "index" to request.limits?.first?.toString(), "count" to request.limits?.second?.toString())
        // The when covers both results, so the callback is called exactly once on every path.
        when (val result = processor.processRequest(HttpMethod.GET, url, GetRecordingListNetworkResponse.serializer(), request.zuid, false)) {
            is Result2.Success -> callback(result.response.recordingList.orEmpty().mapTo(ArrayList()) {
                // A recording counts as playable when its playURL is non-empty, and that URL is
                // also stored as its url. A failure reports an empty list with
                // serverResponseException and drops the error itself.
                RecordingInfo(it.recordingID, it.topic, it.startTimeinMs, it.durationInMilli.toLong(), it.status, it.shareURL,
                    it.shareOption, it.playURL.isNotEmpty(), it.downloadURL, url = it.playURL)
            }, ResponseStatus.success)
            is Result2.Failure -> callback(ArrayList(), ResponseStatus.serverResponseException)
        }
    }

    /** Deletes the recording the request's token names; reports its id and the reply's HTTP-like code. */
    override suspend fun streamWithCallback(request: DomainRequest, callback: (String, String, ResponseStatus) -> Unit) {
        // A null token becomes "", which fills {recordingId} with nothing and is also the id
        // reported back.
        val recordingId = request.token.orEmpty()
        // Built on the request's meetingsDomainUrl, like the list call.
        val url = MeetingUrls.recordingListItemUrl.fill("zsoid" to request.orgId, "recordingId" to recordingId, base = request.meetingsDomainUrl)
        // The reply body is not read. Success reports the code "200"; failure reports an empty
        // code with serverResponseException.
        when (processor.processDeleteRequest(HttpMethod.DELETE, url, JsonElement.serializer(), request.zuid, false)) {
            is Result2.Success -> callback(recordingId, "200", ResponseStatus.success)
            is Result2.Failure -> callback(recordingId, "", ResponseStatus.serverResponseException)
        }
    }

    /** Sends the recordings' details; the reply gives them back with their download links. */
    override suspend fun requestMeetingDomain(request: MeetingDomainRequest, callback: (EditRecordingDetails, String, String, ResponseStatus) -> Unit) {
        // The same URL as the list call, without paging parameters; the edit is sent with PUT.
        val url = MeetingUrls.recordingListUrl.fill("zsoid" to request.zsoid, base = request.meetingsDomainUrl)
        // On success, the download URL is the url of the reply's first recordingDetails entry, or
        // "" when that list is empty. On failure, the callback gets back the request's own body
        // with an empty URL and code.
        when (val result = processor.processRequestWithBody(HttpMethod.PUT, url, request.requestBody, EditRecordingDetails.serializer(), request.zuid, false)) {
            is Result2.Success -> callback(result.response, result.response.recordingDetails.firstOrNull()?.url.orEmpty(), "200", ResponseStatus.success)
            is Result2.Failure -> callback(request.requestBody, "", "", ResponseStatus.serverResponseException)
        }
    }

    /** The session's WMS socket joined (WmsDataSource's join notification: its token, socket sid, WMS id and meeting key). */
    override suspend fun fetchRefund(parameters: SendBodyRequest): Result2<BaseResponse> =
        processor.processRequestWithBody(HttpMethod.POST, MeetingUrls.notificationJoinUrl.fill(base = parameters.alias ?: baseUrl()),
            Json.encodeToString(JoinWmsNetworkRequest.serializer(), parameters.requestBody), JsonElement.serializer(), parameters.zuid, false)
            .map { BaseResponse(RequestType.server, ResponseStatus.success, true) }

    /**
     * A page of the organisation's confirmed members whose e-mail holds the query (MeetingUrls.memberSearchUrl; its
     * index counts from 1, as app.device.MeetingApi's member list does; the request's range is (first row from 0; count)).
     */
    override suspend fun fetchEvents(parameters: SearchRequest): Result2<FeedResult> {
        // Null limits default to the first 20 rows, starting at row 0.
        val (first, count) = parameters.limits ?: (0 to 20)
        // Index, count and query fill path placeholders rather than going through query(), so the
        // search text is encoded here. Limits (40, 20) give index 41 and count 20, and the base is
        // the request's baseUrl.
        val url = MeetingUrls.memberSearchUrl.fill("zsoid" to parameters.orgId, "index" to (first + 1).toString(),
            "count" to count.toString(), "query" to encode(parameters.query), base = parameters.baseUrl)
        return processor.processRequest(HttpMethod.GET, url, OrganizationMembersResponse.serializer(), parameters.zuid, false)
            .map { reply ->
                FeedResult(reply.members.map {
                    // Every member returned is given EntityState.ACTIVE and the request's orgId.
                    OrganizationMember(it.id, EntityState.ACTIVE, parameters.orgId, it.name, it.email, it.status, it.role, it.isMeeting, it.isWebinar)
                }, parameters.requestType, ResponseStatus.success)
            }
    }

    // Calls whose endpoint no file of the app names: nothing is sent (see the class comment).

    override suspend fun getContacts(parameters: BaseUrlRequest): Result2<RecordingListRequest> = notSent("getContacts")
    override suspend fun fetchBadges(parameters: PresenceRequest): Result2<ServerJsonRequest> = notSent("fetchBadges")
    override suspend fun changePreference(parameters: MeetingSessionRequest): Result2<RequestTypeStatusRequest> = notSent("changePreference")
    override suspend fun fetchColumns(parameters: SessionOptionsRequest): Result2<RequestTypeResponse> = notSent("fetchColumns")
    override suspend fun fetchReceipt(parameters: ExtendedJoinRequest): Result2<BaseResponse> = notSent("fetchReceipt")
    override suspend fun fetchFilters(parameters: ClientUpdateRequest): Result2<RequestTypeStatusRequest> = notSent("fetchFilters")
    override suspend fun fetchInventory(parameters: InventoryRequest): Result2<TypedStatusRequest> = notSent("fetchInventory")
    override suspend fun fetchJobs(parameters: StartMeetingRequest): Result2<BaseResponse> = notSent("fetchJobs")
    override suspend fun getClientOtp(parameters: MeetingInstanceRequest): Result2<LsTokenRequest> = notSent("getClientOtp")
    override suspend fun fetchLinks(parameters: SessionRequest2): Result2<BaseResponse> = notSent("fetchLinks")
    override suspend fun getJoinSettings(parameters: UserMeetingRequest): Result2<MeetingSettingsRequest> = notSent("getJoinSettings")
    override suspend fun fetchProfile(parameters: JsonRequest): Result2<SessionAccessRequest> = notSent("fetchProfile")
    override suspend fun getHLSViewers(parameters: MeetingAccessRequest): Result2<ViewersResponse> = notSent("getHLSViewers")
    override suspend fun switchToVideoConference(parameters: ClientSessionRequest): Result2<RequestTypeStatusRequest2> = notSent("switchToVideoConference")
    override suspend fun fetchSessions(parameters: SessionRequest): Result2<RequestTypeRequest> = notSent("fetchSessions")
    override suspend fun fetchSubscription(parameters: ConferenceJoinRequest): Result2<BaseResponse> = notSent("fetchSubscription")
    // This unsent call is separate from startPmiMeetingNew and bulkDeleteHandout, which do send
    // handout deletions.
    override suspend fun deleteHandout(parameters: JsonRequest): Result2<BaseResponse> = notSent("deleteHandout")
    override suspend fun fetchTax(parameters: TaxRequest): Result2<BaseResponse> = notSent("fetchTax")
    override suspend fun removeParticipant(parameters: ParticipantSessionRequest): Result2<RequestStatusHolder> = notSent("removeParticipant")
    override suspend fun updateRecording(parameters: ActionSessionRequest): Result2<ConnectionStatusEvent> = notSent("updateRecording")
    override suspend fun lowerOthersHand(parameters: BulkUserActionRequest): Result2<BaseResponse> = notSent("lowerOthersHand")

    /** A call whose endpoint (path and parameters) no file of the app gives: it fails unsent, as a bad request. */
    private fun <T> notSent(call: String): Result2<T> = failure("No endpoint for $call in this app", NetworkErrorType.BAD_REQUEST)

    // Wraps the message both as an IllegalStateException and as the error text. Unless told
    // otherwise, the type is RESPONSE_EXCEPTION.
    private fun <T> failure(message: String, type: NetworkErrorType = NetworkErrorType.RESPONSE_EXCEPTION): Result2<T> =
        Result2.Failure(ErrorMessage(IllegalStateException(message), message, type))

    // The sessions list template, also used as the target of scheduleMeeting's POST.
    private fun sessionsUrl(zsoid: String) = MeetingUrls.sessionsListUrl.fill("zsoid" to zsoid)

    // The v1 session-by-key URL shared by the get, edit and delete calls.
    private fun sessionUrl(zsoid: String, meetingKey: String) = MeetingUrls.sessionByKeyV1Url.fill("zsoid" to zsoid, "meetingkey" to meetingKey)

    // An empty instanceId is turned into null so that query omits it.
    private fun questionsUrl(meetingKey: String, token: String, instanceId: String) =
        MeetingUrls.questionListUrl.fill("meetingKey" to meetingKey).query("token" to token, "instanceId" to instanceId.ifEmpty { null })

    // handoutId defaults to "", so the list and bulk templates can share this builder with the
    // single-item template.
    private fun handoutUrl(template: String, zsoid: String, sessionId: String, token: String, handoutId: String = "") =
        template.fill("zsoid" to zsoid, "sessionId" to sessionId, "handoutId" to handoutId).query("token" to token)

    /**
     * The template with its placeholders filled: the meeting base URL (a relative template is put under it),
     * then each name given.
     */
    private fun String.fill(vararg values: Pair<String, String>, base: String = baseUrl()): String {
        var url = (if (startsWith("{") || startsWith("http")) this else "{meetingBaseURL}$this").replace("{meetingBaseURL}", base)
        // Each pair replaces every occurrence of its placeholder, in the order given, and values
        // are inserted without encoding. A placeholder that no pair names stays in the URL.
        for ((name, value) in values) url = url.replace("{$name}", value)
        // The filled URL is returned for query to extend, so fill must run before query.
        return url
    }

    /** The URL with the given query parameters (encoded) added; a null value is left out. */
    private fun String.query(vararg values: Pair<String, String?>): String {
        // Null values are dropped and the rest are encoded. ("token" to "a b", "instanceId" to
        // null) gives "token=a+b".
        val added = values.filter { it.second != null }.joinToString("&") { "${it.first}=${encode(it.second!!)}" }
        // Appends with "&" when the URL already contains "?", and with "?" otherwise. If every
        // value was null, the URL is returned unchanged.
        return if (added.isEmpty()) this else this + (if ('?' in this) "&" else "?") + added
    }

    // Form encoding as URLEncoder does it, so a space becomes "+" rather than "%20".
    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    // Returns null when the key is absent, holds an object or array, or holds JSON null.
    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    // A JSON boolean is used directly; otherwise the text is compared with "true" ignoring case.
    // So "TRUE" gives true, while the number 1, "yes", an absent key or null all give false.
    private fun JsonObject.flag(key: String) = (this[key] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.contentOrNull.toBoolean() } ?: false

    // Matches a SessionType's type string ignoring case; any unknown or empty string falls back to
    // MEETING.
    private fun sessionType(type: String) = SessionType.values().firstOrNull { it.type.equals(type, true) } ?: SessionType.MEETING

    /** The reply read under RtcpMeetingCredentialsResponse's own field names; the WMS domain as its parser reads it. */
    private fun JsonObject.toRtcpCredentials() = RtcpMeetingCredentialsResponse(
        isOrgVideo = flag("isOrgVideo"), clientOtp = string("clientOtp").orEmpty(), rtcpUserid = string("rtcpUserid").orEmpty(),
        confKey = string("confKey").orEmpty(), isJBH = flag("isJBH"), presenterRtcpUserId = string("presenterRtcpUserId").orEmpty(),
        isRecordingPauseStop = flag("isRecordingPauseStop"), isZVPLiveTranscriptionEnabled = flag("isZVPLiveTranscriptionEnabled"),
        boRoomNo = string("boRoomNo").orEmpty(), boRoomName = string("boRoomName").orEmpty(), boRoomEnabled = flag("boRoomEnabled"),
        boRFeatureSetting = flag("boRFeatureSetting"), boRLicenseSetting = flag("boRLicenseSetting"), isQADisabled = flag("isQADisabled"),
        showAttendeeList = flag("showAttendeeList"), isAllowToTalkGiven = flag("isAllowToTalkGiven"), phoneAudioOnly = flag("phoneAudioOnly"),
        isRecordingPauseResumeAllowed = flag("isRecordingPauseResumeAllowed"), isRecordingStopAllowed = flag("isRecordingStopAllowed"),
        wmsMobileDomain = (this["wmsMobileDomain"] as? JsonObject)?.let { Json { ignoreUnknownKeys = true }.decodeFromJsonElement(network.parsers.WmsMobileDomain.serializer(), it) }
            ?: network.parsers.WmsMobileDomain(),
        viewerId = string("viewerId").orEmpty(), wssurl = string("wssurl").orEmpty(), lstoken = string("lstoken").orEmpty(),
        status = ResponseStatus.success,
    )

    // A question counts as broadcast only when its questionType equals QuestionType.BROADCAST's
    // type; answers are mapped one for one, and a null list stays null.
    private fun QuestionNetworkResponse.toQuestion() = qna.Question(
        questionId = questionId, question = question, projectionStatus = projectionStatus, registerId = registerId, isAnswered = isAnswered,
        answers = answers?.map { qna.Answer(it.mode, it.answerId, it.answeredBy, it.answer, it.answeredById, it.answerType, it.answeredTime) },
        questionedById = questionedById, questionType = questionType, questionTime = questionTime, questionedBy = questionedBy,
        isAnonymous = anonymous, isBroadCastQuestion = questionType == qna.QuestionType.BROADCAST.type,
    )

    /** The meeting as the join reads it; the features are the meeting's or the webinar's, by its type. */
    private fun ValidateMeetingKeyNetworkResponse.toSessionDetails(): ValidateSessionDetails {
        // The same case-insensitive lookup as the meeting list, so an unknown type is read as
        // MEETING and gets the meeting features.
        val type = sessionType(sessionType)
        // Decides, for each feature below that has a meeting and a webinar variant, which one is
        // read.
        val webinar = type == SessionType.WEBINAR
        // A null plan makes every feature flag false, coHostLimit 0 and durationLimit null.
        val plan = featureAvailability
        // sessionStatus is always set to NOT_STARTED, whatever the server says. A dateInMilli that
        // does not parse as a number gives a start time of 0. skype and register are text read by
        // toBoolean, so only "true" in any case counts.
        return ValidateSessionDetails(
            zsoid = zsoid, sessionID = sessionID, meetingKey = meetingKey, topic = topic, agenda = agenda, audioConf = audioConf,
            sessionType = type, createdTimeInMillis = createdTimeInMillis, presenterName = presenterName,
            sessionStatus = ChatParamsHolder.NOT_STARTED, timeZone = timeZone, startDateTimeInMilli = dateInMilli.toLongOrNull() ?: 0L,
            participantPIN = participantPIN, moderatorPIN = moderatorPIN, ixvaLorNumber = ixvaLorNumber, captcha = captcha,
            instanceId = instanceId, role = role, attendeeObjectLimit = attendeeObj, audioType = audioType, postAttendeeUrl = postAttendeeUrl,
            googlecalendar = googlecalendar, fileNameForCalendar = fileNameForCalendar, source = source, userplan = userplan,
            isPwdProtectEnabled = isPwdProtectEnabled, isSkypeEnabled = skype.toBoolean(), isRecording = isRecording, hideMuteIcon = hideMuteIcon,
            isLocked = isLocked, onTopSettingsEnabled = onTopSettingsEnabled, isBroadCast = isBroadCast, isVideo = isVideo,
            isScreenShare = isScreenShare, register = register.toBoolean(), timezoneRegion = timezoneRegion,
            showAnonymousQASetting = showAnonymousQASetting, anonymousQAEnabled = anonymousQAEnabled, encryptPwd = encryptPwd,
            duration = duration, recEndedStatus = recEndedStatus, smartUrlType = smartUrlType, isMobileMVF = isMobileMVF, joinLink = joinLink,
            isCliqFileUploadWebinar = isCliqFileUploadWebinar, isCliqFileUpload = isCliqFileUpload, zvp = zvp,
            featureAvailability = FeatureAvailability(
                recording = (if (webinar) plan?.webinarRecording else plan?.meetingRecording) == true,
                polls = (if (webinar) plan?.webinarPolls else plan?.meetingPolls) == true,
                lockMeeting = plan?.lockMeeting == true,
                phoneAudio = (if (webinar) plan?.webinarPhoneAudio else plan?.meetingPhoneAudio) == true,
                chooseDuration = (if (webinar) plan?.chooseWebinarDuration else plan?.chooseMeetingDuration) == true,
                coHostLimit = plan?.coHostLimit ?: 0, durationLimit = plan?.sessionDurationLimit,
                isEmojiReactionEnabled = plan?.useEmojiReactions == true, webinarHandout = plan?.webinarHandout == true,
            ),
            wmsOnly = wmsOnly, chatStatus = chatStatus, isWebinarPublicChatEnabled = isWebinarPublicChatEnabled,
            isWebinarPublicChatAttachmentEnabled = isWebinarPublicChatAttachmentEnabled, isWebinarEmojiEnabled = isWebinarEmojiEnabled,
            webinarWmsFeature = webinarWmsFeature,
        )
    }

    /** The meeting as the schedule screen holds it; the start time in milliseconds is not in this reply. */
    private fun ScheduleMeetingDetailsResponse.toScheduleMeetingData(zuid: String) = ScheduleMeetingData(
        meetingKey = meetingKey,
        zuid = if (presenterZuid != 0L) presenterZuid.toString() else zuid,
        title = topic.orEmpty(),
        timeInMilliSec = 0L,
        duration = duration.orEmpty(),
        timezone = timezone.orEmpty(),
        participants = participants?.mapTo(ArrayList<Contact?>()) { Contact(it.email, "", it.name) },
        agenda = agenda,
        type = sessionType,
    )

    // A failure is rebuilt around the same errorMessage because its type parameter changes; the
    // transform runs only on success.
    private inline fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
        is Result2.Success -> Result2.Success(transform(response))
        is Result2.Failure -> Result2.Failure(errorMessage)
    }

    // Like map, except that the next step returns a Result2 itself. This lets a successful reply
    // be turned into a failure, as the key, knock and poll calls do.
    private inline fun <T, R> Result2<T>.then(next: (T) -> Result2<R>): Result2<R> = when (this) {
        is Result2.Success -> next(response)
        is Result2.Failure -> Result2.Failure(errorMessage)
    }
}
