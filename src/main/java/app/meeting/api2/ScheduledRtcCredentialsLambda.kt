/*
 * Handles the RTCP credential result and picks the next step toward meeting parameters. On success
 * it stores the credentials in a shared Ref cell and overwrites the stored session token's client
 * ID with the RTCP user ID. Wms-only sessions then get parameters built directly, while all other
 * sessions go on to the RecordingFetcher with the stored token. On failure it logs and rethrows.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import meeting.request.ResponseStatus
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import meeting.model.MeetingParams
import meeting.model.SessionToken
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.RecordingFetcher
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import kotlin.jvm.internal.Ref

internal class ScheduledRtcCredentialsLambda(
    private val credentials: Ref.ObjectRef<RtcpMeetingCredentialsResponse>,
    private val sessionToken: Ref.ObjectRef<SessionToken>,
    private val checkWmsOnly: Boolean,
    private val meetingDetails: Ref.ObjectRef<SessionStatus>,
    private val flowUseCase: RecordingFetcher,
    private val zuid: String,
) {
    suspend operator fun invoke(it: Result2<RtcpMeetingCredentialsResponse>): Flow<Result2<MeetingParamsState>> {
        when (it) {
            is Result2.Success -> {
            credentials.element = it.response
            // the password is masked before the response is logged
            AnalyticsLogger.FeatureLogger.log(
                AnalyticsLogger.LogLevel.INFO,
                "GET_RTCP_MEETING_CREDENTIALS",
                "Response ${credentials.element!!.copy(clientOtp = "****")}"
            )
            // The safe call skips this write when no token is stored, and the non-wms path below
            // would then throw on sessionToken.element!!.
            sessionToken.element?.clientID = credentials.element!!.rtcpUserid
            // When checkWmsOnly is false, meetingDetails is never read. A null session or a null
            // wmsOnly counts as not wms-only.
            if (checkWmsOnly && meetingDetails.element!!.session?.wmsOnly == true) {
                return flowOf(
                    Result2.Success(
                        MeetingParamsState(
                            MeetingParams.create(credentials.element!!.rtcpUserid, credentials.element!!.wmsMobileDomain),
                            ResponseStatus.success,
                        )
                    )
                )
            }
            // The fetcher's flow is returned unchanged, with the token sent as an AUTH_PARAM for
            // zuid.
            return flowUseCase( ServerTokenParams(
                    sessionToken.element!!.token,
                    AuthParamType.AUTH_PARAM,
                    zuid,
                )
            )
            }
            is Result2.Failure -> {
            AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_CONF_API", "Failed : ${it.errorMessage.message}")
            throw it.errorMessage

            }
        }
    }
}
