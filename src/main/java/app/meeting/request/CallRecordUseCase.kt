/*
 * Forwards a JoinMeetingByTokenRequest to the invoice repository and returns its flow of
 * ChatParamsRequest results.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.InvoiceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase

/** Join call record usecase */
class CallRecordUseCase(val dataManager: InvoiceRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<JoinMeetingByTokenRequest, ChatParamsRequest>(dispatcher) {
    override fun createFlow(request: JoinMeetingByTokenRequest): Flow<Result2<ChatParamsRequest>> {
        // No request object is built here, so the incoming request goes to fetchInvoice unchanged.
        return dataManager.fetchInvoice(request)
    }
}
