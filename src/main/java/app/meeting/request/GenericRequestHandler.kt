/*
 * Turns a meeting join request into a ParticipantRequest and returns the account repository's
 * fetchAccount flow as the use case's Result2 stream. The dispatcher, by default from
 * defaultDispatcher(), is passed on to FlowUseCase.
 */
package app.meeting.request

import app.network3.Result2
import app.rpc.AccountRepository
import app.coroutines.defaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.ParticipantRequest

class GenericRequestHandler(
	private val dataManager: AccountRepository,
	dispatcher: CoroutineDispatcher = defaultDispatcher()
): FlowUseCase<MeetingJoinRequest, KnockStatusRequest>(dispatcher) {

	override fun createFlow(request: MeetingJoinRequest): Flow<Result2<KnockStatusRequest>> {
		// The four fields go in ParticipantRequest's order; the password fills its last slot.
		val participantRequest = ParticipantRequest(
			zsoid = request.zsoid,
			userName = request.userName,
			meetingKey = request.meetingKey,
			nickname = request.password
		)
		// The repository flow is returned as it is, with no mapping or error handling added here.
		return dataManager.fetchAccount(participantRequest)
	}

}
