/*
 * Gives FlowUseCase a stage-status flow for a poll. The dispatcher, Dispatchers.IO by default,
 * goes to FlowUseCase. The repository's flow is returned as is.
 */
package app.meeting.request

import app.rpc.StageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.PollRequest2
import app.network3.Result2

class PollDataUseCase(
    private val dataManager: StageRepository ,
    dispatcher: CoroutineDispatcher = Dispatchers.IO ,
) : FlowUseCase<PollRequest3 , ServerStatusResult>(dispatcher) {
    override fun createFlow(request: PollRequest3): Flow<Result2<ServerStatusResult>> {
        // Copies the four poll fields in the same order; PollRequest2 is not given the server
        // request type that PollRequest3 carries.
        val pollRequest2 = PollRequest2(request.pollId , request.meetingKey , request.instanceId , request.token)
        return dataManager.fetchStages(pollRequest2)
    }
}
