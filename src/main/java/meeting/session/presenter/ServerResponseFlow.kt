/*
 * Builds a cold flow that makes no request: on each collection it emits one successful
 * SessionTokenRequest of RequestType.server around the given token and then completes.
 * conferenceFetch uses it for locked sessions.
 */
package meeting.session.presenter

import app.meeting.request.SessionTokenRequest
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.model.SessionToken
import meeting.request.RequestType
import meeting.request.ResponseStatus

internal fun serverResponseFlow(token: String): Flow<Result2<SessionTokenRequest>> = flow {
    emit(
        Result2.Success(
            SessionTokenRequest(
                SessionToken("", token = token),
                RequestType.server,
                status = ResponseStatus.success
            )
        )
    )
}
