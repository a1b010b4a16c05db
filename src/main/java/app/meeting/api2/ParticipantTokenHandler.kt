/*
 * Handles the participant-token response. On Success it stores the token request and client ID
 * into shared holders. It then either returns a ready-made success for WMS-only sessions or asks
 * the recording fetcher for params with the session token. Failures are logged and thrown, and the
 * token only ever reaches the log in masked form.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.RecordingFetcher
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest
import meeting.request.ResponseStatus
import app.network3.Result2
import app.network3.Result2.Failure
import app.network3.Result2.Success
import meeting.model.MeetingParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ParticipantTokenHandler(
    private val tokenRequest: Ref.ObjectRef<SessionTokenRequest>,
    private val clientId: Ref.ObjectRef<String>,
    private val checkWmsOnly: Boolean,
    private val sessionStatus: Ref.ObjectRef<SessionStatus>,
    private val zuid: String,
    private val recordingFetcher: RecordingFetcher
) {

    companion object {
        private const val PARTICIPANT_TOKEN_API_NAME = "GET_PARTICIPANT_TOKEN_API"
    }

    suspend operator fun invoke(tokenResponse: Result2<SessionTokenRequest>): Flow<Result2<MeetingParamsState>> {
        return when (tokenResponse) {
            is Success -> {
                val token: String = tokenResponse.response.sessionToken.token

                AnalyticsLogger.FeatureLogger.log(
                    LogLevel.INFO,
                    PARTICIPANT_TOKEN_API_NAME,
                    "Success: token = ${maskToken(token)}"
                )

                // Both holders are written before the WMS check, so they are set whichever branch
                // returns.
                this.tokenRequest.element = tokenResponse.response
                this.clientId.element = tokenResponse.response.sessionToken.clientID

                // When checkWmsOnly is false the session status is never read and the fetch always
                // happens.
                if (checkWmsOnly) {
                    val sessionDetailsResponse = sessionStatus.element
                        ?: throw UninitializedPropertyAccessException("lateinit property sessionDetailsResponse has not been initialized")

                    if (sessionDetailsResponse.session?.wmsOnly == true) {
                        // WMS-only sessions skip the fetch and get a one-item flow holding
                        // MeetingParams.create() with a success status.
                        return flowOf(
                            Success(
                                MeetingParamsState(
                                    MeetingParams.create(),
                                    ResponseStatus.success
                                )
                            )
                        )
                    }
                }

                val serverTokenParams = ServerTokenParams(
                    token,
                    AuthParamType.PARAM,
                    zuid
                )
                // The fetcher's flow is returned as is, so its emissions, including any Failure,
                // reach the caller directly.
                return recordingFetcher(serverTokenParams)
            }

            is Failure -> {
                AnalyticsLogger.FeatureLogger.log(
                    LogLevel.FAILURE,
                    PARTICIPANT_TOKEN_API_NAME,
                    "Failed : ${tokenResponse.errorMessage.message}"
                )
                throw tokenResponse.errorMessage
            }
        }
    }

    /**
     * Mask sensitive token for logs
     */
    private fun maskToken(token: String): String {
        // Blank tokens, including whitespace-only ones, are logged as Empty.
        if (token.isBlank()) return "Empty"

        // Keeps the text before the first _tok_ and replaces the rest. For example, abc_tok_xyz
        // gives abc_tok_****. A token without _tok_ gives only _tok_****, because the fallback is
        // an empty string.
        return token.substringBefore("_tok_", "") + "_tok_****"
    }

}
