package app.meeting4

import kotlinx.coroutines.launch
import util.handleResult

/**
 * Requires a non-null promiseId and offerSdp; either being null throws before anything is
 * launched.
 */
fun launchShare(owner: MeetingController, meetingState: ConferenceInfo) {
    val promiseId = owner.state.promiseId.value!!
    val remoteSdp = meetingState.offerSdp!!
    // Reconnect takes priority over the "planB" connection mode when choosing the subcategory.
    val subCategory = if (meetingState.isReconnect) SubCategory.RECONNECT_SCREEN_SHARE_DOWNSTREAM else if (meetingState.connectionMode == "planB") SubCategory.JOIN_MEETING else SubCategory.SCREEN_SHARE
    val remoteIceCandidates = SessionConverter.toSessionInfos(meetingState.remoteIceCandidates).orEmpty()
    // runCatching only catches failures from launch itself; errors inside the coroutine are not
    // captured here.
    val result = runCatching<Unit> {
        owner.scope.launch(owner.state.launchContext) {
            SendOfferCoroutine(
                controller = owner,
                remoteSdp = remoteSdp,
                subCategory = subCategory,
                remoteIceCandidates = remoteIceCandidates,
                promiseId = promiseId
            )
        }
    }
    handleResult(result)
}
