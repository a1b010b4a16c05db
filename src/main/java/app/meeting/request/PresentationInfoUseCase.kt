/*
 * Repackages PresentationInfoParams as a PresenceRequest and returns the badge repository's flow
 * of ServerJsonRequest results.
 */
package app.meeting.request

import app.coroutines.DispatcherProvider
import app.network3.Result2
import app.rpc.BadgeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.FlowUseCase
import meeting.request.PresenceRequest

/** PresentationInfo api call */
class PresentationInfoUseCase(private val dataManager: BadgeRepository, dispatcher: CoroutineDispatcher = DispatcherProvider.dispatcher()) : FlowUseCase<PresentationInfoParams, ServerJsonRequest>(dispatcher) {
    override fun createFlow(request: PresentationInfoParams): Flow<Result2<ServerJsonRequest>> {
        // enabled is carried as flag, while presInfoUrl, rId and cliMsg copy across by name.
        val presenceRequest = PresenceRequest(
            presInfoUrl = request.presInfoUrl,
            rId = request.rId,
            cliMsg = request.cliMsg,
            flag = request.enabled
        )
        // The flow is returned without mapping, so errors surface only through what the repository
        // emits.
        return dataManager.fetchBadges(presenceRequest)
    }
}
