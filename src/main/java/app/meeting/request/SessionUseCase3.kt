package app.meeting.request

import app.rpc.LedgerDataManager
import meeting.request.FlowUseCase
import meeting.request.RequestType
import vf0.n0_2
import xi0.d_2
import zf0.i_2
import app.network3.Result2

class SessionUseCase3(
    private val dataManager : LedgerDataManager ,
    dispatcher : n0_2 = d_2.c() ,
) : FlowUseCase<UserSessionRequest2 , SessionTokenStatus>(dispatcher) {

    /**
     * The fully qualified names tell apart the two UserSessionRequest2 and UserSessionRequest
     * classes in different packages.
     */
    override fun createFlow(request : app.meeting.request.UserSessionRequest2) : i_2<Result2<SessionTokenStatus>> {
        val userSessionRequest =
            meeting.request.UserSessionRequest(request.zuid , RequestType.server , request.userType , request.sessionId , request.registerKey , request.token)
        return dataManager.fetchLedger(userSessionRequest)
    }

}
