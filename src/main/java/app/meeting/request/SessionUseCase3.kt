package app.meeting.request

import app.rpc.LedgerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.RequestType
import app.network3.Result2

class SessionUseCase3(
    private val dataManager : LedgerRepository ,
    dispatcher : CoroutineDispatcher = Dispatchers.IO ,
) : FlowUseCase<UserSessionRequest , SessionTokenRequest>(dispatcher) {

    /**
     * The fully qualified names tell apart the two UserSessionRequest classes in different packages; the caller's
     * token is the request's optional value.
     */
    override fun createFlow(request : app.meeting.request.UserSessionRequest) : Flow<Result2<SessionTokenRequest>> {
        val userSessionRequest =
            meeting.request.UserSessionRequest(request.zuid , RequestType.server , request.userType , request.sessionId , request.registerKey , request.optionalValue)
        return dataManager.fetchLedger(userSessionRequest)
    }

}
