/*
 * Handles a webinar participant's session-token result and turns it into meeting parameters. On
 * success it stores the whole response and its client ID in shared Ref cells, and an admin role
 * also takes the user name carried in the token. Wms-only sessions then get parameters at once,
 * while all other sessions ask the RecordingFetcher for them using the token. On failure it logs
 * and rethrows.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import meeting.request.ResponseStatus
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import meeting.CallRole
import meeting.model.MeetingParams
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.RecordingFetcher
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import kotlin.jvm.internal.Ref

internal class WebinarParticipantTokenLambda(
    private val sessionTokenStatus: Ref.ObjectRef<SessionTokenRequest>,
    private val clientId: Ref.ObjectRef<String>,
    private val callRole: CallRole,
    private val userName: Ref.ObjectRef<String>,
    private val requiresWmsCheck: Boolean,
    private val sessionDetailsResponse: Ref.ObjectRef<SessionStatus>,
    private val zuid: String,
    private val recordingFetcher: RecordingFetcher,
) {
    suspend operator fun invoke(it: Result2<SessionTokenRequest>): Flow<Result2<MeetingParamsState>> {
        when (it) {
            is Result2.Success -> {
                val response = it.response
                // only the part of the token before "_tok_" is logged
                AnalyticsLogger.FeatureLogger.log(
                    AnalyticsLogger.LogLevel.INFO,
                    "GET_PARTICIPANT_TOKEN_API",
                    "Success: token = ${if (response.sessionToken.token.isNotBlank()) response.sessionToken.token.substringBefore("_tok_", "") + "_tok_****" else "Empty"}"
                )
                // The full response is kept, not just the token, so later readers of
                // sessionTokenStatus see all of its fields.
                sessionTokenStatus.element = response
                clientId.element = response.sessionToken.clientID
                if (callRole.isAdmin()) {
                    // Only a non-empty name replaces userName. A null or empty name leaves
                    // whatever value the cell already holds.
                    sessionTokenStatus.element?.sessionToken?.userName?.let { if (it.isNotEmpty()) userName.element = it }
                }
                if (requiresWmsCheck && sessionDetailsResponse.element!!.session?.wmsOnly == true) {
                    // Wms-only sessions skip the fetcher and get MeetingParams.create() called
                    // with no arguments.
                    return flowOf(Result2.Success(MeetingParamsState(MeetingParams.create(), ResponseStatus.success)))
                }
                // The !! holds because the cell was set from this response above. The token goes
                // out as a PARAM, not an AUTH_PARAM.
                val serverTokenParams = sessionTokenStatus.element!!.sessionToken.let { ServerTokenParams(it.token, AuthParamType.PARAM, zuid) }
                return recordingFetcher(serverTokenParams)
            }

            is Result2.Failure -> {
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_PARTICIPANT_TOKEN_API", "Failed : ${it.errorMessage.message}")
                // The error reaches the caller of invoke as an exception, not as a Failure item in
                // the flow.
                throw it.errorMessage
            }
        }
    }
}
