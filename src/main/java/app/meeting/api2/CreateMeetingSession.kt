/*
 * Handles the result of the session-start request: on success it points the meeting base URL at
 * the session's web server unless a forced URL is set, stores the session details in a shared ref,
 * logs the start and asks joinUseCase for the meeting's details. On failure it logs and rethrows.
 * The returned flow carries SessionStatus, which is the input type FetchMeetingDetails expects.
 */
package app.meeting.api2

import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.AnalyticsLogger
import app.meeting.api.MeetingUrls
import app.meeting.request.MeetingAccessRequest
import app.meeting.request.RecordingUseCase
import app.meeting.request.SessionAccessRequest
import app.meeting.request.SessionStatus
import app.network3.NetworkErrors
import app.network3.Result2
import app.session.model.ParticipantRole
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import meeting.model.SessionDetails
import ixvatra.DomainProvider

//handles the session start response and requests the meeting details for the created session
class CreateMeetingSession(
    private val sessionDetailsRef: Ref.ObjectRef<SessionDetails>,
    private val dataSource: MeetingAPIDataSource,
    private val joinUseCase: RecordingUseCase,
    private val zuid: String
){
    operator fun invoke(input: Result2<SessionAccessRequest>): Flow<Result2<SessionStatus>> {

        when (input) {
            is Result2.Success -> {
                val forceUrl = MeetingHandlerImpl.isDialing.getForceUrl()
                val overriddenUrl = forceUrl ?: "https://${input.value.session.webServer}"
                // The domain check runs before any shared state is written, so a rejected URL
                // leaves the base URL and session ref unchanged.
                if (!DomainProvider.domainFor(overriddenUrl)) throw NetworkErrors.DOMAIN_ERROR
                val oUrlToSet = forceUrl ?: overriddenUrl
                MeetingUrls.baseUrlOverride = oUrlToSet
                sessionDetailsRef.element = input.value.session
                AnalyticsLogger.setMeetingKey(input.value.session.meetingKey)
                AnalyticsLogger.log(
                    AnalyticsLogger.LogLevel.START,
                    "SESSION_START_API",
                    "Success: BaseUrl = ${MeetingUrls.baseUrl}, MeetingKey = ${input.value.session.meetingKey}, ForceUrl = $forceUrl"
                )
                // The domain drops everything up to the first dot, so "a.b.com" gives "b.com", and
                // a name with no dot is passed whole.
                AnalyticsLogger.logSession(
                    logger = dataSource.network,
                    role = ParticipantRole.PRESENTER,
                    meetingKey = input.value.session.meetingKey,
                    webServer = input.value.session.webServer,
                    domain = input.value.session.webServer.substringAfter("."),
                    isHost = true
                )
                return joinUseCase(
                    MeetingAccessRequest(
                        meetingKey = input.value.session.meetingKey,
                        isDialing = false,
                        zuid = zuid,
                    )
                )
            }

            is Result2.Failure -> {
                // The ref may still be empty when the start failed, so the placeholder is logged
                // in place of the key.
                AnalyticsLogger.lastMeetingKey = sessionDetailsRef.element?.meetingKey ?: "Not Generated"
                AnalyticsLogger.log(
                    AnalyticsLogger.LogLevel.FAILURE,
                    "SESSION_START_API",
                    "Failed : MeetingKey = ${sessionDetailsRef.element?.meetingKey ?: "Not Generated"}, Message = ${input.errorMessage.message}"
                )
                // Rethrowing ends the chain here instead of emitting a failure downstream.
                throw input.errorMessage
            }
        }
    }
}
