/*
 * Emits a single successful SessionTokenRequest whose token is the given sessionKey, with an empty
 * client ID, server request type and success status. ConfDetailsHandler uses it so a locked
 * session continues with the key it already has.
 */
package app.meeting.api2

import app.network3.Result2
import app.network3.Result2.Success
import meeting.request.RequestType
import meeting.request.ResponseStatus
import app.meeting.request.SessionTokenRequest
import meeting.model.SessionToken
import kotlinx.coroutines.flow.FlowCollector

class SessionDetailsEmitter(
    private val sessionKey: String
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result2<SessionTokenRequest>>) {
        flowCollector.emit(
            Success(
                SessionTokenRequest(
                    sessionToken = SessionToken(
                        clientID = "",
                        token = sessionKey
                    ),
                    requestType = RequestType.server,
                    status = ResponseStatus.success
                )
            )
        )
    }
}
