package meeting.session.presenter

import app.meeting.api.FeatureLogger
import app.meeting.api.MeetingUrls
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.MeetingDetailsResponse
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionAccessRequest
import app.meeting.request.SessionInfo
import app.meeting.request.SessionTokenRequest
import app.network3.ErrorType
import app.network.MeetingErrorType
import app.network.NetworkErrors
import app.network.NetworkException
import app.network.NetworkResult
import app.session.model.AudioRoute
import app.session.model.JoinMeetingResult
import app.session.model.MeetingDetails
import app.session.model.ParticipantRole
import meeting.model.JoinError
import meeting.model.SessionStatus
import meeting.model.ValidateSessionDetails
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class JoinMeetingStep6(
    private val presenter: SessionPresenter,
    private val meetingKey: String,
    private val zuid: String,
    private val tokenRequest: Ref.ObjectRef<SessionTokenRequest?>,
    private val alternateId: String,
    private val topic: String,
    private val attendeeRequest: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>
) {
    suspend fun invokeSuspend(loginReq: NetworkResult<JoinMeetingResult>): Flow<NetworkResult<JoinMeetingResult>> = flow {
        ConferenceJoinFlow(
            presenter,
            loginReq,
            meetingKey,
            zuid,
            tokenRequest,
            alternateId,
            topic,
            attendeeRequest
        ).invoke(this)
    }
}

class JoinResultCollector(
    private val presenter: SessionPresenter,
    private val attendeeRequest: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
    private val sessionTopic: String,
    private val ixvaLor: String,
    private val meetingKey: String,
    private val zuid: String,
    private val alternateId: String,
    private val topic: String,
    private val webRtc: Boolean,
    private val audio: Boolean,
    private val route: AudioRoute,
    private val userName: String,
    private val userEmail: String
) : FlowCollector<NetworkResult<JoinMeetingResult>> {
    suspend fun handleJoinResult(result: NetworkResult<JoinMeetingResult>) {
        when (result) {
            is NetworkResult.Success -> {
                // A successful join only opens the session if the presenter already marks it
                // started; otherwise the room state is updated with the dial-in value and the
                // meeting is treated as ended.
                if (presenter.isSessionStarted) {
                    // attendeeRequest.element must be set by the join flow before a Success
                    // reaches this collector, or the non-null assertion throws.
                    presenter.onSessionStarted(false, attendeeRequest.element!!, topic = sessionTopic)
                } else {
                    presenter.onRoomStateChanged(ixvaLor)
                    presenter.onMeetingEnded()
                }
            }

            is NetworkResult.Error -> {
                val networkError = result.error
                val errType = networkError.errorType
                // Meeting-level errors are never retried: Blocked gets its own join error and
                // every other meeting error goes to the presenter's meeting error handling.
                if (errType is MeetingErrorType) {
                    if (errType is MeetingErrorType.Blocked) {
                        presenter.showJoinError(JoinError.Blocked(networkError))
                    } else {
                        presenter.handleMeetingError(networkError)
                    }
                } else if (!presenter.meetingStatusFlow.value) {
                    // Join retries are capped by connectionState: each non-meeting failure while
                    // the status is false increments it, so a join is retried at most 8 times
                    // (values 0 through 7) before the failure is shown.
                    if (presenter.connectionState < 8) {
                        presenter.connectionState++
                        presenter.coroutineScope.launch {
                            JoinRetryLauncher(
                                presenter,
                                meetingKey,
                                zuid,
                                alternateId,
                                topic,
                                webRtc,
                                audio,
                                route,
                                ixvaLor,
                                userName,
                                userEmail
                            ).run(this)
                        }
                    } else {
                        presenter.showJoinError(JoinError.Failed(networkError))
                    }
                } else {
                    presenter.showJoinError(JoinError.Failed(networkError))
                }
            }
        }
    }

    override suspend fun emit(value: NetworkResult<JoinMeetingResult>) = handleJoinResult(value)

    class JoinRetryLauncher(
        private val presenter: SessionPresenter,
        private val meetingKey: String,
        private val zuid: String,
        private val alternateId: String,
        private val topic: String,
        private val webRtc: Boolean,
        private val audio: Boolean,
        private val route: AudioRoute,
        private val ixvaLor: String,
        private val userName: String,
        private val userEmail: String
    ) {
        // Waits on the meeting status and joins again with the same parameters once it turns true
        suspend fun run(scope: CoroutineScope): Nothing = presenter.meetingStatusFlow.collect(
            JoinRetryCollector(
                presenter = presenter,
                meetingKey = meetingKey,
                zuid = zuid,
                alternateId = alternateId,
                topic = topic,
                webRtc = webRtc,
                audio = audio,
                route = route,
                ixvaLor = ixvaLor,
                userName = userName,
                userEmail = userEmail,
                scope = scope
            )
        )

        class JoinRetryCollector(
            private val presenter: SessionPresenter,
            private val meetingKey: String,
            private val zuid: String,
            private val alternateId: String,
            private val topic: String,
            private val webRtc: Boolean,
            private val audio: Boolean,
            private val route: AudioRoute,
            private val ixvaLor: String,
            private val userName: String,
            private val userEmail: String,
            private val scope: CoroutineScope
        ) : FlowCollector<Boolean> {
            suspend fun onRetryConfirmed(confirmed: Boolean) {
                if (confirmed) {
                    // The retry joins with BLUETOOTH whenever any route other than NONE was
                    // requested, so a SPEAKER or other route is not carried over; NONE stays NONE.
                    val resolvedRoute = if (route != AudioRoute.NONE) AudioRoute.BLUETOOTH else AudioRoute.NONE
                    presenter.joinMeeting(
                        meetingKey,
                        zuid,
                        alternateId,
                        topic,
                        webRtc,
                        audio,
                        resolvedRoute,
                        ixvaLor,
                        userName,
                        userEmail
                    )
                    // Cancelling the scope ends the collection of meetingStatusFlow after the
                    // first true value, so one status change starts exactly one new join instead
                    // of one per emission.
                    scope.cancel()
                }
            }

            override suspend fun emit(value: Boolean) = onRetryConfirmed(value)
        }
    }
}

class JoinMeetingErrorHandler {
    suspend fun invoke(collector: FlowCollector<NetworkResult<JoinMeetingResult>>, exception: Throwable) {
        // A NetworkException is passed through unchanged; any other throwable is wrapped with
        // UNKNOWN_ERROR so downstream code always receives a NetworkResult.Error.
        if (exception is NetworkException) {
            collector.emit(NetworkResult.Error(error = exception))
        } else {
            collector.emit(
                NetworkResult.Error(
                    error = NetworkException(
                        cause = Exception(exception),
                        message = exception.message,
                        errorType = ErrorType.UNKNOWN_ERROR
                    )
                )
            )
        }
    }
}

/**
 * Uncaught coroutine failures in contexts carrying this element are reported to the presenter
 * instead of propagating.
 */
class SessionExceptionHandler(key: CoroutineExceptionHandler.Key, private val presenter: SessionPresenter) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.onError(exception)
    }
}

class StartMeetingResultHandler(
    private val meetingKey: String?,
    private val presenter: SessionPresenter,
    private val details: Ref.ObjectRef<ValidateSessionDetails?>,
    private val topic: String
) {
    suspend fun invokeSuspend(result: NetworkResult<SessionAccessRequest>) = when (result) {
        is NetworkResult.Success -> {
            // An explicit meetingKey takes priority as the base URL; only when it is null is the
            // session url from the response used, prefixed with https.
            val capturedSessionToken = meetingKey
                ?: "https://${result.data.session.url}"

            // The URL is validated before it becomes the global base URL override, so an invalid
            // value throws and leaves the override untouched.
            if (!presenter.isValidServerUrl(capturedSessionToken)) {
                throw NetworkErrors.invalidUrl
            }

            // The override is set before the start call below, which relies on MeetingUrls for its
            // requests.
            MeetingUrls.baseUrlOverride = capturedSessionToken
            // details.element is shared with later steps; from here on it is non-null on the
            // success path, which the following assertions depend on.
            details.element = result.data.session
            FeatureLogger.updateMeetingKey(details.element!!.meetingKey)
            FeatureLogger.log(
                level = FeatureLogger.LogLevel.START,
                tag = "SESSION_START_API",
                message = "Success: BaseUrl = ${MeetingUrls.baseUrl}, MeetingKey = ${details.element!!.meetingKey}"
            )

            val capturedBaseUrl = result.data.session.url
            FeatureLogger.report(
                meetingsDataManager = presenter.meetingsDataManager,
                role = ParticipantRole.PRESENTER,
                meetingKey = details.element!!.meetingKey,
                baseUrl = capturedBaseUrl,
                networkPreset = capturedBaseUrl.substringAfterLast("."),
                isEncrypted = false
            )

            presenter.startMeetingUseCase.invoke(
                MeetingAccessRequest(
                    meetingKey = details.element!!.meetingKey,
                    useStaticUrl = false,
                    topic = topic
                )
            )
        }

        is NetworkResult.Error -> {
            // On failure the key may not exist yet, so the logger records "Not Generated" instead.
            FeatureLogger.lastMeetingKey = details.element?.meetingKey ?: "Not Generated"
            FeatureLogger.log(
                level = FeatureLogger.LogLevel.FAILURE,
                tag = "SESSION_START_API",
                message = "Failed : MeetingKey = ${details.element?.meetingKey ?: "Not Generated"}, Message = ${result.error.message}"
            )
            // Rethrowing lets the surrounding flow turn the failure into an error result.
            throw result.error
        }
    }
}

class MeetingDetailsHandler(
    private val meetingDetails: Ref.ObjectRef<MeetingDetailsResponse>,
    private val presenter: SessionPresenter,
    private val details: Ref.ObjectRef<ValidateSessionDetails?>,
    private val topic: String
) {
    suspend fun invokeSuspend(result: NetworkResult<MeetingDetailsResponse>) = when (result) {
        is NetworkResult.Success -> {
            FeatureLogger.log(
                level = FeatureLogger.LogLevel.INFO,
                tag = "GET_MEETING_DETAILS_API",
                message = "Success"
            )

            meetingDetails.element = result.data

            // The response must contain a meeting object; a missing one throws here.
            val meetingResponse = meetingDetails.element.meeting!!
            presenter.setMeetingDetails(
                MeetingDetails(
                    meetingResponse.meetingKey,
                    meetingResponse.topic,
                    meetingResponse.startDateTimeInMilli,
                    meetingResponse.presenterName,
                    meetingResponse.durationInMillis,
                    meetingResponse.durationInMillis + meetingResponse.startDateTimeInMilli,
                    meetingResponse.timeZone,
                    meetingResponse.joinLink,
                    "",
                    details.element!!.presenterName,
                    details.element!!.presenterId,
                    null,
                    null,
                    details.element!!.token,
                    null,
                    status = SessionStatus.NOT_STARTED,
                    hostId = meetingResponse.hostId,
                    meetingId = meetingResponse.meetingId.toString(),
                    isLocked = meetingResponse.isLocked,
                    isRecordingEnabled = meetingResponse.isRecordingEnabled,
                    settings = meetingResponse.settings
                )
            )

            // The follow-up call uses the static URL, unlike the start call, which used the
            // resolved override.
            presenter.endMeetingUseCase.invoke(
                SessionInfo(
                    meetingKey = details.element!!.meetingKey,
                    useStaticUrl = true,
                    topic = topic
                )
            )
        }

        is NetworkResult.Error -> {
            FeatureLogger.log(
                level = FeatureLogger.LogLevel.FAILURE,
                tag = "GET_MEETING_DETAILS_API",
                message = "Failed : ${result.error.message}"
            )
            // The error is logged and then rethrown so the caller's error handling sees it.
            throw result.error
        }
    }
}
