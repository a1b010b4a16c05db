package app.meeting.api2

import app.meeting.api.MeetingUrls
import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import ixvatra.ZohoProvider
import meeting.model.SessionDetails
import meeting.model.ChatParamsHolder
import meeting.model.SessionToken
import meeting.model.MeetingParams
import app.session.model.AudioRoute
import app.session.model.ParticipantRole
import app.session.model.DeviceInfo
import app.session.model.SessionInfo
import app.session.model.MuteAction
import app.session.model.User
import app.session.model.WMSParam
import app.session.model.StreamType
import app.session.model.UserMediaInfo
import app.session.model.MeetingDetails
import app.util3.MonitoringUtils
import meeting.request.ResponseStatus
import meeting.request.MeetingTokenRequest
import meeting.request.QuestionRequest
import qna.QuestionType
import meeting.request.FlowUseCase
import app.meeting.request.ServerTokenParams
import app.meeting.request.MeetingParamsState
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.ClassUseCase
import app.meeting.request.SessionStatus
import app.meeting.request.AttendeeRequest
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.AuthParamType
import app.network3.NetworkErrors
import app.network3.Result2 as Result
import config.ClientConfig
import mapper.toRtcpSessionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.meeting.request.MeetingJoinUseCase
import app.meeting.request.RecordingFetcher
import meeting.model.SessionType
import meeting.request.MeetingUserRequest
import kotlin.jvm.internal.Ref
import auth.MeetingDomainResolver
import app.meeting.request.HandoutDownloadState
import app.meeting.request.UserType
import app.meetings.data.MeetingsDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import meeting.request.HandoutRequest
import meeting.request.HandoutRequest2
import meeting.request.HandoutRequest3
import meeting.request.HandoutRequest4
import meeting.request.HandoutsRequest
import meeting.request.RequestType
import meeting.request.UserSessionRequest2
import meeting.result.MeetingResult

/**
 * The join steps pass state to each other through shared Ref.ObjectRef holders that one step
 * writes and a later step reads. Their order matters: credentials, token and status must be set
 * before meetingInfoFlow runs, or its !! accesses throw.
 */
class MeetingAPIDataSource(
    private val dataManager: MeetingsDataManager,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Handles the RTCP meeting credentials response and logs it with the password masked.
     * If the meeting is WMS-only, emits the meeting parameters directly; otherwise, proceeds with the auth use case.
     */
    private suspend fun createMeetingDetailsStep(
        response: Result<RtcpMeetingCredentialsResponse>,
        credentialsRef: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
        sessionTokenRef: Ref.ObjectRef<SessionToken?>,
        statusRef: Ref.ObjectRef<SessionStatus?>,
        isWmsOnly: Boolean,
        authUseCase: FlowUseCase<ServerTokenParams, MeetingParamsState>,
        sessionKey: String
    ): Flow<Result<MeetingParamsState>> {
        // Failures are not emitted as Result.Failure. They are logged and then thrown, so the
        // collector of the chain receives an exception.
        return when (response) {
            is Result.Success -> {
                val rtcpCredentials = response.response

                // Stored before any branching so the WMS-only early return also leaves the
                // credentials in the shared holder. meetingInfoFlow later reads them from there
                // for the client id and the RTCP session settings.
                credentialsRef.element = rtcpCredentials

                // Log the RTCP credentials response details with the password masked
                AnalyticsLogger.FeatureLogger.log(LogLevel.INFO, "GET_RTCP_MEETING_CREDENTIALS", "Response ${rtcpCredentials.copy(clientOtp = "****")}")

                // The token may be null at this point. The ?. call then skips setting the client
                // id, but the non-WMS path below dereferences it with !!, so that path requires a
                // token.
                val sessionToken = sessionTokenRef.element

                // Set client ID in session token
                sessionToken?.clientID = rtcpCredentials.rtcpUserid

                // If the meeting is WMS-only and is indeed WMS only, create meeting params and return success
                if (isWmsOnly && statusRef.element!!.session?.wmsOnly == true) {
                    // The parameters come only from the RTCP user id and the WMS mobile domain. No
                    // server token request is made on this path.
                    val meetingParams = MeetingParams.create(
                        rtcpCredentials.rtcpUserid,
                        rtcpCredentials.wmsMobileDomain
                    )

                    val result = MeetingParamsState(
                        meetingParams,
                        ResponseStatus.success
                    )

                    // The WMS-only path emits a single successful state and never calls
                    // authUseCase. Reaching the check needs statusRef to be filled by an earlier
                    // step, because the !! throws if it is still null.
                    return flowOf(Result.Success(result))
                }

                // If not WMS-only, request the meeting parameters with the session token
                // and the session key as auth params
                val params2 = ServerTokenParams(
                    token = sessionToken!!.token,
                    paramType = AuthParamType.AUTH_PARAM,
                    zuid = sessionKey
                )

                // Invokes use case to get the meeting parameters using the auth params
                authUseCase.invoke(params2)
            }

            is Result.Failure -> {
                // Log the failure in the meeting details API call
                AnalyticsLogger.FeatureLogger.log(LogLevel.FAILURE, "GET_CONF_API", "Failed : ${response.errorMessage.message}")

                // Rethrow the error
                throw response.errorMessage

            }
        }
    }

    /**
     * Handles the join settings response: validates and stores the server URL,
     * then fetches the user's session details from the meeting server.
     */
    private suspend fun sessionDetailsFetch(
        response: Result<MeetingSettingsRequest>,
        sessionKey: String,
        zuid: String,
        sessionDetailseUseCase: ClassUseCase
    ): Flow<Result<ConferenceStatusMessage>> {

        // As in the credentials step, a failed settings response is rethrown rather than wrapped.
        // The base URL and API URL are changed only on success.
        return when (response) {
            is Result.Success -> {

                // Use the forced domain if one is set, otherwise build the URL from the response
                val forceUrl = MeetingDomainResolver.baseUrlSetting
                val url = forceUrl ?: "https://${response.response.settingParams.server.url}"

                // Get the original fetched server response URL from the response
                val actualUrl = response.response.settingParams.server.url

                // Checks if the server response URL is allowed, if not then fail with an invalid domain error
                if (!ZohoProvider.isValidUrl(url)) throw NetworkErrors.DOMAIN_ERROR

                // Store the API URL and log the success with URL details
                AnalyticsLogger.FeatureLogger.setDomain(actualUrl)
                // This is reached only after the domain check passes, so a rejected domain throws
                // INVALID_DOMAIN and logs nothing under this tag.
                AnalyticsLogger.FeatureLogger.log(
                    LogLevel.INFO,
                    "GET_JOIN_SETTINGS_API",
                    "Success : URL = ${url}, ForceUrl = ${forceUrl}"
                )

                // Sets the base url for meeting urls
                MeetingUrls.baseUrlOverride = forceUrl ?: url

                // Data to get user details from meeting server
                val params = AttendeeRequest(
                    meetingKey = sessionKey,
                    moderator = false,
                    optionalFlag = false,
                    zuid = zuid
                )

                // Get the user details from meeting server
                sessionDetailseUseCase(params)
            }

            is Result.Failure -> {
                // Log the failure in the response URL request
                AnalyticsLogger.FeatureLogger.log(
                    LogLevel.FAILURE,
                    "GET_JOIN_SETTINGS_API",
                    "Failed : ${response.errorMessage.message}"
                )

                // Rethrow the error
                throw response.errorMessage
            }
        }
    }

    /**
     * Constructs SessionInfo using the given parameters and emits it as the result of success.
     */
    private suspend fun FlowCollector<Result<SessionInfo>>.meetingInfoFlow(
        meetingParamsResult: Ref.ObjectRef<Result<MeetingParamsState>?>,
        switchResolution: Boolean,
        enableCamera: Boolean,
        sessionInfoRef: Ref.ObjectRef<SessionInfo?>,
        sessionDetailsRef: Ref.ObjectRef<SessionDetails?>,
        sessionTokenRef: Ref.ObjectRef<SessionToken?>,
        sessionDisplayName: String,
        routeIndex: AudioRoute,
        zuid: String,
        emailId: String,
        rtcpCredentialsRef: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
        meetingDetailsRef: Ref.ObjectRef<SessionStatus?>,
        clientIdRef: Ref.ObjectRef<String?>
    ) {
        // Extract the previously computed MeetingParams
        val successResult = meetingParamsResult.element as Result.Success<MeetingParamsState>
        // This requires an earlier step to have stored a Result.Success. A Failure or a null
        // element makes the cast above throw instead of emitting.
        val meetingParams = successResult.response.meetingParams

        // Create user media info for both audio and video
        val audioInfo = UserMediaInfo(
            type = StreamType.AUDIO,
            state = if (switchResolution) MuteAction.UNMUTE else MuteAction.MUTE,
            isEnabled = switchResolution
        )

        // The camera state alone drives the video mute action and the enabled flag. Audio is
        // driven by switchResolution in the same way.
        val videoInfo = UserMediaInfo(
            type = StreamType.VIDEO,
            state = if (enableCamera) MuteAction.UNMUTE else MuteAction.MUTE,
            isEnabled = enableCamera
        )

        // User session details fetched from meeting server
        val sessionDetails = sessionDetailsRef.element!!

        // Session id taken from the meeting key of the session details
        val sessionId =  sessionDetailsRef.element?.meetingKey.toString()

        // Construct the User object
        val user = User(
            sessionDisplayName,
            ParticipantRole.PRESENTER,
            audioInfo,
            videoInfo,
            routeIndex,
            zuid,
            emailID = emailId,
        )

        // Device information
        val deviceInfo = DeviceInfo(
            manufacturer = ClientConfig.MANUFACTURER,
            model = ClientConfig.MODEL,
            osType = ClientConfig.OS_TYPE,
            osVersion = ClientConfig.OS_VERSION,
            appVersion = ClientConfig.APP_VERSION,
            appVersionCode = ClientConfig.APP_VERSION_CODE
        )

        // RTCP session settings if available
        val rtcpMeetingCredentialsResponse = rtcpCredentialsRef.element
        // Missing credentials give null session settings rather than a failure, and the client id
        // below becomes the string "null".
        val rtcpSessionSettings = rtcpMeetingCredentialsResponse?.toRtcpSessionSettings()

        // Meeting details from status
        val meetingDetails1 = meetingDetailsRef.element!!.session!!

        // Session token from reference
        val sessionToken = sessionTokenRef.element!!

        // Store the RTCP user id on the meeting params
        meetingParams.clientid = rtcpCredentialsRef.element?.rtcpUserid.toString()

        // Construct the MeetingDetails object
        val meetingDetails2 = MeetingDetails(
            meetingKey = meetingDetails1.meetingKey,
            topic = meetingDetails1.topic,
            duration = meetingDetails1.duration,
            timeZone = meetingDetails1.timeZone,
            startDateTimeInMilli = meetingDetails1.startDateTimeInMilli,
            endTimeInMillis = meetingDetails1.startDateTimeInMilli + meetingDetails1.duration,
            timezoneRegion = meetingDetails1.timezoneRegion,
            presenterName = meetingDetails1.presenterName,
            token = sessionToken.token,
            joinLink = sessionDetails.joinLink.ifEmpty { null },
            params = meetingParams,
            mediaId = null,
            pwd = sessionDetails.pwd,
            statusWhileStarting = ChatParamsHolder.NOT_STARTED,
            instanceId = meetingDetails1.instanceId,
            zsoid = meetingDetails1.zsoid.toString(),
            isLocked = meetingDetails1.isLocked,
            rtcpDetails = rtcpMeetingCredentialsResponse,
            tokenParams = sessionToken,
            meetingClientId = clientIdRef.element!!,
            featureAvailability = meetingDetails1.featureAvailability,
            wmsOnly = meetingDetails1.wmsOnly,
            chatStatus = meetingDetails1.chatStatus,
            sessionType = meetingDetails1.sessionType
        )

        // Create SessionInfo object
        val newSessionInfo = SessionInfo(
            sessionKey = sessionDetails.meetingKey,
            tokenParams = sessionToken,
            sessionParams = meetingParams,
            sessionId = sessionId,
            user = user,
            deviceInfo = deviceInfo,
            isReconnect = false,
            meetingDetails = meetingDetails2,
            rtcpSessionSettings = rtcpSessionSettings,
            wmsParam = WMSParam(sessionToken.wmsUserID, zuid.isNotEmpty(), sessionToken.guestAccessToken),
        )

        // Store the session info
        sessionInfoRef.element = newSessionInfo

        // Report the client info to monitoring
        MonitoringUtils.sendClientInfo(
            meetingKey = sessionInfoRef.element!!.meetingDetails.meetingKey,
            meetingData = sessionInfoRef.element!!.meetingDetails,
            userName = sessionDisplayName,
            dataManager = dataManager,
            role = ParticipantRole.PRESENTER
        )

        // Emit the success result
        emit(Result.Success(sessionInfoRef.element!!))
    }

    /**
     * The details of a session the session API has opened (as its host) or joined, for the meeting repository:
     * the meeting's conference, a token in it (FetchConfId: the presenter's; ConfDetailsHandler: a participant's
     * for [emailId]), the RTC credentials under that token (createMeetingDetailsStep, then the media parameters),
     * built into the SessionInfo by meetingInfoFlow. [status] is the meeting's validation (its session's details).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun sessionInfoFlow(
        status: SessionStatus, sessionKey: String, isHost: Boolean, zuid: String, emailId: String, displayName: String,
        password: String, joinLink: String?, audioOn: Boolean, videoOn: Boolean, routeIndex: AudioRoute
    ): Flow<Result<SessionInfo>> {
        val statusRef = Ref.ObjectRef<SessionStatus?>().apply { element = status }
        val sessionDetailsRef = Ref.ObjectRef<SessionDetails?>().apply {
            element = SessionDetails(joinLink = joinLink.orEmpty(), meetingKey = sessionKey, pwd = password)
        }
        val tokenRef = Ref.ObjectRef<SessionToken?>()
        val clientIdRef = Ref.ObjectRef<String?>()
        val credentialsRef = Ref.ObjectRef<RtcpMeetingCredentialsResponse?>()
        val paramsRef = Ref.ObjectRef<Result<MeetingParamsState>?>()
        val sessionInfoRef = Ref.ObjectRef<SessionInfo?>()
        val session = status.session
        val userType = if (isHost) UserType.PRESENTER else UserType.PARTICIPANT
        val joinUseCase = MeetingJoinUseCase(dataManager)
        @Suppress("UNCHECKED_CAST")
        val confDetails = ConfDetailsHandler(session?.encryptPwd.orEmpty(), zuid, emailId,
            statusRef as Ref.ObjectRef<SessionStatus>, sessionKey, joinUseCase)
        return ClassUseCase(dataManager)(AttendeeRequest(sessionKey, moderator = isHost, optionalFlag = false, zuid = zuid))
            .flatMapConcat { if (isHost) FetchConfId(joinUseCase, zuid)(it) else confDetails(it) }
            .flatMapConcat { token ->
                val sessionToken = when (token) {
                    is Result.Success -> token.response.sessionToken
                    is Result.Failure -> throw token.errorMessage
                }
                tokenRef.element = sessionToken
                clientIdRef.element = sessionToken.clientID
                dataManager.fetchSummary(MeetingUserRequest(sessionKey, sessionToken.token, zuid, displayName,
                    session?.zsoid?.takeIf { it > 0 }?.toString().orEmpty(), session?.sessionType ?: SessionType.MEETING, userType))
            }
            .flatMapConcat {
                createMeetingDetailsStep(it, credentialsRef, tokenRef, statusRef, session?.wmsOnly == true, RecordingFetcher(dataManager), zuid)
            }
            .flatMapConcat { params ->
                paramsRef.element = params
                if (params is Result.Failure) throw params.errorMessage
                clientIdRef.element = tokenRef.element?.clientID ?: clientIdRef.element
                flow {
                    meetingInfoFlow(paramsRef, audioOn, videoOn, sessionInfoRef, sessionDetailsRef, tokenRef, displayName, routeIndex,
                        zuid, emailId, credentialsRef, statusRef, clientIdRef)
                }
            }
    }

    /** The session's handouts: the list, and the download server and key their links are made with. */
    suspend fun fetchHandoutList(
        zuid: String, zsoid: String, meetingKey: String, token: String, userType: UserType
    ): MeetingResult<HandoutDownloadState> =
        dataManager.fetchAlerts(UserSessionRequest2(zuid, RequestType.server, zsoid, meetingKey, token, userType)).toMeetingResult()

    suspend fun deleteHandout(zsoid: String, meetingKey: String, handoutId: String, token: String, zuid: String) =
        dataManager.fetchHistory(HandoutRequest(zuid, zsoid, meetingKey, handoutId, token)).toMeetingResult()

    suspend fun updateHandoutTitle(
        zsoid: String, meetingKey: String, handoutId: String, token: String, title: String, zuid: String
    ) = dataManager.fetchFeed(HandoutRequest4(zuid, zsoid, meetingKey, handoutId, token, title)).toMeetingResult()

    suspend fun shareHandouts(zsoid: String, meetingKey: String, handoutIds: List<String>, token: String, zuid: String) =
        dataManager.fetchNotes(HandoutRequest3(zuid, zsoid, meetingKey, handoutIds, token)).toMeetingResult()

    suspend fun revokeHandouts(zsoid: String, meetingKey: String, handoutIds: List<String>, token: String, zuid: String) =
        dataManager.fetchPreferences(HandoutRequest2(zuid, zsoid, meetingKey, handoutIds, token)).toMeetingResult()

    suspend fun bulkDeleteHandouts(zsoid: String, meetingKey: String, handoutIds: List<String>, token: String, zuid: String) =
        dataManager.fetchSettings(HandoutsRequest(zuid, zsoid, meetingKey, handoutIds, token)).toMeetingResult()

    /** The session's questions (an occurrence's when instanceId names it). */
    suspend fun getQuestionList(meetingKey: String, instanceId: String, token: String) =
        dataManager.fetchRows(MeetingTokenRequest(meetingKey, instanceId, token)).toMeetingResult()

    /** A question asked; the reply carries the question as kept. */
    suspend fun submitQuestion(
        meetingKey: String, instanceId: String, token: String, question: String, isAnonymous: Boolean?, questionType: QuestionType
    ) = dataManager.fetchCells(QuestionRequest(meetingKey, instanceId, token, question, isAnonymous, questionType)).toMeetingResult()

    /** The one reply of a data manager's call, its failure as the meeting API's. */
    private suspend fun <T> Flow<Result<T>>.toMeetingResult(): MeetingResult<T> = when (val result = first()) {
        is Result.Success -> MeetingResult.Success(result.response)
        is Result.Failure -> MeetingResult.Failure(result.errorMessage)
    }
}
