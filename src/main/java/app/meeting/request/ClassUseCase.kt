/*
 * Maps an AttendeeRequest onto a ParticipantRequest2 and returns the vendor repository's flow of
 * Result2-wrapped ConferenceStatusMessage values. The dispatcher, IO by default, is passed to
 * FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.VendorRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.ParticipantRequest2

class ClassUseCase(
    private val dataManager: VendorRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FlowUseCase<AttendeeRequest, ConferenceStatusMessage>(dispatcher) {

    override fun createFlow(request: AttendeeRequest): Flow<Result2<ConferenceStatusMessage>> {
        // zuid and requestType are read from the AbstractRequest2 base, so they pass through
        // unchanged next to this class's own fields.
        val req = request.run {
            ParticipantRequest2(
                zuid,
                requestType,
                meetingKey,
                moderator,
                optionalFlag
            )
        }
        return dataManager.fetchVendor(req)
    }
}
