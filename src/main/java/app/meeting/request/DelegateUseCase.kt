/*
 * Passes MeetingCredentials straight to the delegate repository and returns its flow of
 * StatusRequest results, with no mapping in between.
 */
package app.meeting.request

import app.rpc.DelegateRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import app.network3.Result2

/**
 * The dispatcher, background by default, is only handed on to FlowUseCase.
 */
class DelegateUseCase(
    private val dataManager: DelegateRepository,
    dispatcher: CoroutineDispatcher = AppDispatchers.background(),
) : FlowUseCase<MeetingCredentials, StatusRequest>(dispatcher) {
    override fun createFlow(request: MeetingCredentials): Flow<Result2<StatusRequest>> {
        return dataManager.fetchCustomer(request)
    }
}
