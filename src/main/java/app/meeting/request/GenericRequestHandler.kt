package app.meeting.request

import app.network3.Result2
import app.rpc.AccountDataManager
import app.coroutines.defaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.ParticipantRequest

/**
 * Turns a meeting join request into an account fetch that yields a knock status.
 */
class GenericRequestHandler(
	private val dataManager: AccountDataManager,
	dispatcher: CoroutineDispatcher = defaultDispatcher()
): FlowUseCase<MeetingJoinRequest, KnockStatusRequest>(dispatcher) {

	override fun createFlow(request: MeetingJoinRequest): Flow<Result2<KnockStatusRequest>> {
		// Fields are remapped on purpose: zsoid goes to zuid, userName to meetingKey, meetingKey
		// to audioCall and password to audioPin.
		val participantRequest = ParticipantRequest(
			zuid = request.zsoid,
			meetingKey = request.userName,
			audioCall = request.meetingKey,
			audioPin = request.password
		)
		return dataManager.fetchAccount(participantRequest)
	}

}
