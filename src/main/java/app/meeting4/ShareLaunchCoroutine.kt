package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.launch

/**
 * Starts another member's screen share downstream from the server's offer (HANDLE_OFFER_SDP for the screen's
 * downstream). Requires a non-null offerSdp; its being null throws before anything is launched. (The first commit
 * also required a promiseId, a state value no file sets or reads elsewhere: left out.)
 */
fun launchShare(owner: MeetingController, meetingState: ConferenceInfo) {
    val remoteSdp = meetingState.offerSdp!!
    // Reconnect takes priority over the "planB" connection mode when choosing the subcategory.
    val subCategory = if (meetingState.isReconnect) SubCategory.RECONNECT_SCREEN_SHARE_DOWNSTREAM else if (meetingState.connectionMode == "planB") SubCategory.JOIN_MEETING else SubCategory.SCREEN_SHARE
    val remoteIceCandidates = SessionConverter.toSessionInfos(meetingState.remoteIceCandidates).orEmpty()
    // The screen's downstream, made on first use as the video one (launchCallRequest).
    owner.mediaController.screenChannel = owner.mediaController.screenChannel ?: owner.downStream(meeting.MediaKind.SCREEN_SHARE)
    // runCatching only catches failures from launch itself; errors inside the coroutine are not
    // captured here.
    val result = runCatching<Unit> {
        owner.scope.launch(owner.state.actionContext) {
            sendOfferSdp(
                controller = owner,
                offerSdp = remoteSdp,
                subCategory = subCategory,
                remoteIceCandidates = remoteIceCandidates,
            )
        }
    }
    result.exceptionOrNull()?.let { MeetingClient.logger?.log("MeetingController", "launchShare: ${it.message}") }
}
