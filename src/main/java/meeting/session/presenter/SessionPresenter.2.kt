package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.api2.ApiLogger
import app.network3.ErrorCategory
import app.network3.ErrorSubtype
import app.network3.NetworkException
import app.network3.Result2
import app.meeting.request.AuthParamType
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.MeetingParamsState
import app.meeting.request.PresenterRoleRequest
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails2
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo2
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import meeting.model.ChatParamsHolder
import meeting.model.SessionDetails
import meeting.model.SessionToken
import meeting.model.WsError
import kotlinx.datetime.Clock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import config.ClientConfig

class SessionPresenter() {

    class ConferenceFetchCollector(
        private val presenter: SessionPresenter,
        private val userId : String) {

        /**
         * Maps the conference lookup into the next request in the chain; a failure is rethrown
         * rather than emitted, ending the chain so ErrorHandlingSuspend can convert it.
         */
        suspend operator fun invoke(result: Result2<ConferenceStatusMessage>) : Flow<Result2<SessionTokenRequest>> {
            return when (result) {
                is Result2.Success -> {
                    ApiLogger.log(
                        message = "Success : confId = ", value = result.value.confId.value,
                        tag = AnalyticsLogger.FeatureLogger, level = AnalyticsLogger.LogLevel.INFO,
                        identifier = "GET_CONF_API"
                    )
                    val params = PresenterRoleRequest(conferenceId = result.value.confId.value, zuid = userId)
                    presenter.endMeetingUseCase.execute(params)
                }
                is Result2.Failure -> {
                    ApiLogger.log(
                        message = "Failed : ", value = result.errorMessage.message,
                        tag = AnalyticsLogger.FeatureLogger, level = AnalyticsLogger.LogLevel.FAILURE,
                        identifier = "GET_CONF_API"
                    )
                    throw result.errorMessage
                }
            }
        }
    }


    /**
     * Gets auth params and other details needed for joining meeting.
     */
    class TokenFetchCollector(
        private val presenter: SessionPresenter,
        private val tokenRef: Ref.ObjectRef<SessionToken>,
        private val zuid : String)
    {
        /**
         * Success leads to the auth params request for the same user; failure is rethrown, as in
         * ConferenceFetchCollector.
         */
        suspend operator fun invoke(result: Result2<SessionTokenRequest>) : Flow<Result2<MeetingParamsState>>{
            return when (result) {
                is Result2.Success -> {
                    ApiLogger.log(
                        message = "Success: token = ",value = result.value.sessionToken.token,
                        tag = AnalyticsLogger.FeatureLogger, level = LogLevel.INFO,
                        identifier = "GET_PRESENTER_TOKEN_API"
                    )
                    // The token is stored in the shared ref before the next request, so later
                    // retries and session assembly can reuse it even if this flow is not collected
                    // again.
                    tokenRef.element = result.value.sessionToken
                    val params = ServerTokenParams(
                        token = result.value.sessionToken.token,
                        type = AuthParamType.AUTH_PARAM,
                        zuid=zuid
                    )
                    presenter.ixvaLorDetailsUseCase.execute(params, )
                }

                is Result2.Failure -> {
                    ApiLogger.log(
                        message = "Failed : ", value = result.errorMessage.message,
                        tag = AnalyticsLogger.FeatureLogger, level = LogLevel.FAILURE,
                        identifier = "GET_PRESENTER_TOKEN_API"
                    )
                    throw result.errorMessage
                }
            }
        }
    }

    class ErrorHandlingSuspend {
        /**
         * Every upstream exception reaches the collector as a Failure; anything that is not a
         * NetworkException is wrapped with UNKNOWN_ERROR and keeps the original message.
         */
        suspend fun invoke(
            collector: FlowCollector<Result2<MeetingParamsState>>,
            cause: Throwable
        ) {


            if (cause is NetworkException)
                collector.emit(Result2.Failure(cause))
            else
                collector.emit(
                    Result2.Failure(
                        NetworkException(
                            Exception(cause),
                            cause.message,
                            ErrorCategory.UNKNOWN_ERROR
                        )
                    )
                )

        }

    }


    class AuthParamsCollector (
        private val presenter: SessionPresenter,
        private val tokenRef: Ref.ObjectRef<SessionToken>,
        private val zuid : String,
        private val startTime : Long,
        private val audioOn: Boolean,
        private val videoOn: Boolean,
        private val sessionDetailsRef: Ref.ObjectRef<SessionDetails>,
        private val displayName: String,
        private val audioDeviceType: AudioRoute,
        private val emailId: String,
        private val sessionStatusRef: Ref.ObjectRef<SessionStatus>,
        private val meetingTopic: String,
        private val meetingPassword: String,
        private val isGuest: Boolean) : FlowCollector<Result2<MeetingParamsState>> {

        /**
         * Final step of the start flow: after optional retries, a success builds the session info
         * and a failure is routed by error type.
         */
        override suspend fun emit(value: Result2<MeetingParamsState>) {

            var fullResult = value

            // Request the auth params again, at most three times, until one succeeds
            if (fullResult is Result2.Failure && presenter.meetingStatusFlow.value && tokenRef.element != null) {
                // The initial failed result counts as no attempt; up to three more requests are
                // made, each reusing the token stored by TokenFetchCollector. A call that throws
                // is reported through onError and still uses up one of the three attempts, leaving
                // fullResult at the last returned value.
                var retryCount = 0
                while (retryCount < 3) {
                    val getAuthParamsReq = ServerTokenParams(
                        token = tokenRef.element!!.token,
                        type = AuthParamType.AUTH_PARAM,
                        zuid = zuid
                    )
                    retryCount++
                    val response = try {
                        presenter.ixvaLorDetailsUseCase.execute(getAuthParamsReq).first()
                    } catch (e: Exception) {
                        presenter.onError(e)
                        continue
                    }
                    // Each returned result replaces fullResult, so after three failures the last
                    // failure, not the first, is what gets reported below.
                    fullResult = response
                    when (response) {
                        is Result2.Success -> break
                        is Result2.Failure -> {
                            ApiLogger.log(message = "Failed : ", value = response.errorMessage.message,
                                tag = AnalyticsLogger.FeatureLogger, level = LogLevel.FAILURE,
                                identifier = "GET_AUTH_PARAM_API"
                            )
                        }
                    }
                }
            }

            // Elapsed time is measured from startTime, which must be epoch milliseconds for the
            // logged value to be meaningful, and is logged on both success and failure.
            AnalyticsLogger.FeatureLogger.log("INIT_MEETING_TIMELINE",
                "Meeting params fetched in ${Clock.System.now().toEpochMilliseconds() - startTime} ms"
            )

            when (fullResult) {

                is Result2.Success -> {
                    val meetingParamsState = fullResult.value
                    presenter.logAuthParams(meetingParamsState)

                    // muteStatusUpdated mirrors the requested on state, so an initially muted
                    // stream is created with the flag false.
                    val audioUserMediaInfo =
                        UserMediaInfo(StreamType.AUDIO, if (audioOn) MuteAction.UNMUTE else MuteAction.MUTE, muteStatusUpdated = audioOn)
                    val videoUserMediaInfo =
                        UserMediaInfo(StreamType.VIDEO, if (videoOn) MuteAction.UNMUTE else MuteAction.MUTE, muteStatusUpdated = videoOn)

                    // The token and session details refs must already be filled by the earlier
                    // steps of the chain; a success arriving without them throws here.
                    val meetingKey = sessionDetailsRef.element!!.meetingKey
                    val sessionToken = tokenRef.element!!
                    val meetingParams = fullResult.value.meetingParams

                    val user = User(displayName,ParticipantRole.PRESENTER,audioUserMediaInfo,videoUserMediaInfo,
                        audioDeviceType, zuid,emailId = emailId)

                    val device = with(ClientConfig) {
                        DeviceInfo(osVersion = os, deviceId = did, operatingSystem = platform, appVersion = appVersion, deviceOrg = deviceManufacturer, brands = brand)
                    }

                    // A null session status is turned into an exception here instead of a null
                    // pointer failure, so the failure message names the missing state.
                    with(sessionStatusRef.element ?: throw UninitializedPropertyAccessException("lateinit property meetingDetails has not been initialized")) {
                        val session = this.session!!

                        val meetingDetails = MeetingDetails2(
                            meetingKey = session.meetingKey,
                            topic = session.topic,
                            duration = session.duration,
                            timeZone = session.timeZone,
                            startTime = session.startDateTimeInMillis,
                            endTime = session.startDateTimeInMillis + session.duration,
                            timeZoneRegion = session.timezoneRegion,
                            presenterName = session.presenterName,
                            sessionToken = sessionToken.token,
                            joinLink = sessionDetailsRef.element!!.joinLink,
                            startLink = sessionDetailsRef.element!!.startLink,
                            meetingParams = meetingParams,
                            guid = null,
                            meetingPassword = sessionDetailsRef.element!!.pwd,
                            chatParamsHolder = ChatParamsHolder.NOT_STARTED,
                            instanceId = session.instanceId,
                            zsoId = session.zsoId.toString(),
                            isLocked = session.isLocked,
                            isCliqFileUpload = session.isCliqFileUpload,
                            sessionType = session.sessionType,
                        )



                        val sessionInfo = SessionInfo2(
                            meetingKey = meetingKey,
                            sessionToken = sessionToken,
                            meetingParams = meetingParams,
                            passcode = "",
                            user = user,
                            device = device,
                            meetingDetails = meetingDetails
                        )



                        // sessionInfo must be set before the following calls, which run on the
                        // presenter and may read it.
                        presenter.sessionInfo = sessionInfo
                        presenter.removeInvalidServers()
                        presenter.getIxvaLorDetails(zuid)
                        presenter.onMeetingEnded()

                    }
                }
                is Result2.Failure -> {
                    ApiLogger.log(
                        message = "Failed : ", value = fullResult.errorMessage.message,
                        tag = AnalyticsLogger.FeatureLogger, level = LogLevel.FAILURE,
                        identifier = "GET_AUTH_PARAM_API"
                    )

                    val error = fullResult.errorMessage
                    // ErrorSubtype.Specific must be checked before the broader ErrorSubtype
                    // branch, since every Specific also matches ErrorSubtype and would otherwise
                    // be routed to onRoomStateChanged.
                    when (error.type){
                        is ErrorSubtype.Specific -> presenter.onUserEvent(WsError.ClientError(networkException = error))
                        is ErrorSubtype -> presenter.onRoomStateChanged(networkException = error)
                        else -> {
                            // Reached only when the error type is not an ErrorSubtype. While the
                            // status flow is false the whole start is retried up to eight times
                            // per presenter, after which the failure is surfaced as a server
                            // error.
                            if (!presenter.meetingStatusFlow.value)
                            {
                                if(presenter.meetingRetryCount < 8) {
                                    presenter.meetingRetryCount = presenter.meetingRetryCount + 1
                                    // Start the meeting again once the status flow emits true
                                    presenter.coroutineScope.launch {
                                        presenter.meetingStatusFlow.collect {
                                            if (it) {
                                                presenter.startNewMeeting(
                                                    displayName,
                                                    emailId,
                                                    zuid,
                                                    videoOn,
                                                    audioOn,
                                                    meetingTopic,
                                                    audioDeviceType,
                                                    meetingPassword,
                                                    isGuest
                                                )
                                                this.cancel()
                                            }
                                        }
                                    }
                                } else{
                                    presenter.onUserEvent(WsError.ServerError(fullResult.errorMessage))
                                }
                            }
                            else{
                                presenter.onUserEvent(WsError.ServerError(fullResult.errorMessage))
                            }
                        }
                    }
                }
            }
        }
    }
}
