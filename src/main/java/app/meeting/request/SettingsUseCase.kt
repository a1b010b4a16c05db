/*
 * Builds a TokenRequest from a SessionRequest2 and returns the token repository's flow of
 * StatusListUpdate results unchanged.
 */
package app.meeting.request

import app.network3.ErrorType
import app.network3.Result2
import app.rpc.TokenRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.TokenRequest

class SettingsUseCase (
    private val dataManager: TokenRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.IO
) : FlowUseCase<SessionRequest2, StatusListUpdate>(dispatcher){
    override fun createFlow(request: SessionRequest2): Flow<Result2<StatusListUpdate>> {
        val tokenRequest = TokenRequest(request.zuid, request.requestType, request.zsoid, request.meetingKey,alternateToken = request.alternateToken)
        // alternateId is copied only when it is neither null nor empty, so the TokenRequest never
        // receives a null or empty id from here.
        if(!request.alternateId.isNullOrEmpty()) {
            tokenRequest.alternateId = request.alternateId
        }
        return dataManager.fetchTokens(tokenRequest)
    }

    companion object {
        /**
         * Error type with a single INVALID_KEY entry. RecordingUseCase declares its own separate
         * enum with the same name.
         */
        enum class ErrorCode2: ErrorType {
            INVALID_KEY
        }
    }
}
