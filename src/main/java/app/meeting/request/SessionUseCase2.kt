/*
 * Forwards a request's user id and raw JSON to the profile repository and returns its flow of
 * session-access results.
 */
package app.meeting.request

import app.coroutines.defaultDispatcher
import app.network3.Result2
import app.rpc.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

class SessionUseCase2(
        private val dataManager: ProfileRepository,
        dispatcher: CoroutineDispatcher = defaultDispatcher()
)
    : FlowUseCase<JsonRequest, SessionAccessRequest>(dispatcher) {

    override fun createFlow(parameters: JsonRequest): Flow<Result2<SessionAccessRequest>> {
        // The qualified name is needed because the unqualified JsonRequest here is the parameter's
        // class from this package, a different type.
        val params = meeting.request.JsonRequest(parameters.getUserId(), parameters.requestJson)
        return dataManager.fetchProfile(params)

    }
}
