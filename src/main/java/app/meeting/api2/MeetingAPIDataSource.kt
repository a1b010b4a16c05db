package app.meeting.api2

import app.meeting.api.MeetingUrls
import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import domain.DomainProvider
import meeting.model.SessionDetails
import meeting.model.ChatParamsHolder
import meeting.model.SessionToken
import meeting.model.MeetingParams
import app.session.model.AudioRoute
import app.session.model.ParticipantRole
import app.session.model.DeviceInfo
import app.session.model.SessionInfo2
import app.session.model.MuteAction
import app.session.model.User
import app.session.model.StreamType
import app.session.model.UserMediaInfo
import model.MeetingDetails2
import app.monitoring.MonitoringUtils
import meeting.request.ResponseStatus
import meeting.request.FlowUseCase
import app.meeting.request.ServerTokenParams
import app.meeting.request.MeetingParamsState
import app.meeting.request.MeetingSettingsRequest
import app.meeting.request.ClassUseCase
import api.SessionStatus
import app.meeting.request.AttendeeRequest
import api.AttendeeResponse
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.AuthParamType
import network.MeetingException
import network.Result
import config.ClientConfig
import mapper.toRtcpSessionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref
import app.events.handlers.MeetingHandlerImpl

/**
 * The join steps pass state to each other through shared Ref.ObjectRef holders that one step
 * writes and a later step reads. Their order matters: credentials, token and status must be set
 * before meetingInfoFlow runs, or its !! accesses throw.
 */
class MeetingAPIDataSource {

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
                val rtcpCredentials = response.value

                // Stored before any branching so the WMS-only early return also leaves the
                // credentials in the shared holder. meetingInfoFlow later reads them from there
                // for the client id and the RTCP session settings.
                credentialsRef.element = rtcpCredentials

                // Log the RTCP credentials response details with the password masked
                AnalyticsLogger.log(LogLevel.INFO, "GET_RTCP_MEETING_CREDENTIALS", "Response ${rtcpCredentials.copy(password = "****")}")

                // The token may be null at this point. The ?. call then skips setting the client
                // id, but the non-WMS path below dereferences it with !!, so that path requires a
                // token.
                val sessionToken = sessionTokenRef.element

                // Set client ID in session token
                sessionToken?.setClientID(rtcpCredentials.rtcpUserid)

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
                    type = AuthParamType.AUTH_PARAM,
                    secretHash = sessionToken!!.token,
                    arrayListSize = sessionKey
                )

                // Invokes use case to get the meeting parameters using the auth params
                authUseCase.invoke(params2)
            }

            is Result.Failure -> {
                // Log the failure in the meeting details API call
                AnalyticsLogger.log(LogLevel.FAILURE, "GET_CONF_API", "Failed : ${response.errorMessage.message}")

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
        sessionDetailseUseCase: ClassUseCase<AttendeeRequest, AttendeeResponse>
    ): Flow<Result<AttendeeResponse>> {

        // As in the credentials step, a failed settings response is rethrown rather than wrapped.
        // The base URL and API URL are changed only on success.
        return when (response) {
            is Result.Success -> {

                // Use the forced domain if one is set, otherwise build the URL from the response
                val forceUrl = MeetingHandlerImpl.offlineDomain()
                val url = forceUrl ?: "https://${response.value.settingParams.server.url}"

                // Get the original fetched server response URL from the response
                val actualUrl = response.value.settingParams.server.url

                // Checks if the server response URL is allowed, if not then fail with an invalid domain error
                if (!DomainProvider.isAllowed(url)) throw MeetingException.INVALID_DOMAIN

                // Store the API URL and log the success with URL details
                AnalyticsLogger.setApiUrl(actualUrl)
                // This is reached only after the domain check passes, so a rejected domain throws
                // INVALID_DOMAIN and logs nothing under this tag.
                AnalyticsLogger.log(
                    LogLevel.INFO,
                    "GET_JOIN_SETTINGS_API",
                    "Success : URL = ${url}, ForceUrl = ${forceUrl}"
                )

                // Sets the base url for meeting urls
                MeetingUrls.baseUrlOverride = forceUrl ?: url

                // Data to get user details from meeting server
                val params = AttendeeRequest(
                    sessionKey = sessionKey,
                    viewOnly = false,
                    embedParams = false,
                    zuid = zuid
                )

                // Get the user details from meeting server
                sessionDetailseUseCase.execute(params)
            }

            is Result.Failure -> {
                // Log the failure in the response URL request
                AnalyticsLogger.log(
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
     * Constructs SessionInfo2 using the given parameters and emits it as the result of success.
     */
    private suspend fun FlowCollector<Result<SessionInfo2>>.meetingInfoFlow(
        meetingParamsResult: Ref.ObjectRef<Result<MeetingParamsState>?>,
        switchResolution: Boolean,
        enableCamera: Boolean,
        sessionInfoRef: Ref.ObjectRef<SessionInfo2?>,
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
        val meetingParams = successResult.value.meetingParams

        // Create user media info for both audio and video
        val audioInfo = UserMediaInfo(
            streamType = StreamType.AUDIO,
            action = if (switchResolution) MuteAction.UNMUTE else MuteAction.MUTE,
            isEnabled = switchResolution
        )

        // The camera state alone drives the video mute action and the enabled flag. Audio is
        // driven by switchResolution in the same way.
        val videoInfo = UserMediaInfo(
            streamType = StreamType.VIDEO,
            action = if (enableCamera) MuteAction.UNMUTE else MuteAction.MUTE,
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
            emailId = emailId,
        )

        // Device information
        val deviceInfo = DeviceInfo(
            model = ClientConfig.MANUFACTURER,
            deviceModel = ClientConfig.MODEL,
            androidVersion = ClientConfig.OS_TYPE,
            osVersion = ClientConfig.OS_VERSION,
            appVersion = ClientConfig.APP_VERSION,
            versionCode = ClientConfig.APP_VERSION_CODE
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
        meetingParams.clientId = rtcpCredentialsRef.element?.rtcpUserid.toString()

        // Construct the MeetingDetails2 object
        val meetingDetails2 = MeetingDetails2(
            chatId = meetingDetails1.chatId,
            audioSessionId = meetingDetails1.audioSessionId,
            endTime = meetingDetails1.duration,
            startTime = meetingDetails1.startTime,
            serverTime = meetingDetails1.serverTime,
            expiryTime = meetingDetails1.serverTime + meetingDetails1.duration,
            meetingName = meetingDetails1.meetingName,
            meetingNumber = meetingDetails1.meetingNumber,
            meetingSessionTokenKey = sessionToken.token,
            displayName = sessionDetails.displayName,
            meetingPin = sessionDetails.meetingPin,
            meetingParams = meetingParams,
            meetingLink = null,
            meetingHostId = sessionDetails.hostId,
            hostEmail = null,
            chatStatus = ChatParamsHolder.NOT_STARTED,
            sessionId = meetingDetails1.sessionId,
            meetingKey = meetingDetails1.meetingKey.toString(),
            isRecording = meetingDetails1.isRecording,
            rtcpCredentials = rtcpMeetingCredentialsResponse,
            analyticsEnabled = meetingDetails1.analyticsEnabled,
            isPremium = meetingDetails1.isPremium,
            featureAvailability = meetingDetails1.featureAvailability,
            hostName = meetingDetails1.hostName,
            wmst = meetingDetails1.wmsOnly,
            wmet = meetingDetails1.wmet,
            sessionType = meetingDetails1.sessionType,
            agenda = meetingDetails1.agenda,
            program = sessionToken,
            meetingClientID = clientIdRef.element!!
        )

        // Create SessionInfo2 object
        val newSessionInfo = SessionInfo2(
            meetingKey = sessionDetails.meetingKey,
            program = sessionToken,
            meetingParams = meetingParams,
            sessionId = sessionId,
            user = user,
            deviceInfo = deviceInfo,
            isReconnecting = false,
            meetingDetails = meetingDetails2,
            rtcpSessionSettings = rtcpSessionSettings,
        )

        // Store the session info
        sessionInfoRef.element = newSessionInfo

        // Report the client info to monitoring
        MonitoringUtils.sendClientInfo(
            meetingKey = sessionInfoRef.element!!.meetingDetails.meetingKey,
            meetingDetails = sessionInfoRef.element!!.meetingDetails,
            displayName = sessionDisplayName,
            sourceTag = sourceTag,
            role = ParticipantRole.PRESENTER
        )

        // Emit the success result
        emit(Result.Success(sessionInfoRef.element!!))
    }



}
