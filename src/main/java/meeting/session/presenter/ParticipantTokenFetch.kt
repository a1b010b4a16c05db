/*
 * Logs a masked participant token and keeps the whole token result in the shared ref. It then
 * passes the token, AuthParamType.PARAM and the zuid to presenter.ixvaLorDetailsUseCase. A failure
 * is logged and rethrown. It accepts the result type that conferenceFetch returns.
 */
package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.request.MeetingParamsState
import app.meeting.request.ServerTokenParams
import app.meeting.request.AuthParamType
import app.meeting.request.SessionTokenRequest
import app.network3.Result2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

internal fun participantTokenFetch(
    response: Result2<SessionTokenRequest>,
    tokenResponse: Ref.ObjectRef<SessionTokenRequest?>,
    zuid: String,
    presenter: SessionPresenter,
): Flow<Result2<MeetingParamsState>> = when (response) {
    is Result2.Success  -> {
        // Only the part before the secret is logged; the rest is masked
        val maskedToken = response.response?.sessionToken?.token?.substringBefore("_tok_", "")
        // substringBefore with an empty default yields an empty prefix when the marker is absent.
        // A null token makes the log show null before the mask.
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.INFO,
            "GET_PARTICIPANT_TOKEN_API",
            "Success: token = ${maskedToken}_tok_****"
        )
        tokenResponse.element = response.response
        val ixvaLorParams = ServerTokenParams(tokenResponse.element!!.sessionToken.token, AuthParamType.PARAM, zuid = zuid)
        presenter.ixvaLorDetailsUseCase.invoke(ixvaLorParams)
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_PARTICIPANT_TOKEN_API", "Failed : ${response.errorMessage.message}")
        throw response.errorMessage
    }
}
