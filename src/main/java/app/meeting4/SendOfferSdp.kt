package app.meeting4

import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import results.toResult

suspend fun CoroutineScope.sendOfferSdp(
    controller: MeetingController,
    offerSdp: String,
    subCategory: SubCategory,
    remoteIceCandidates: List<String>
) {
    val mediaController = controller.mediaController

    AnalyticsLogger.logEvent(
        event = SignalingEventType.INITIATE,
        direction = MediaDirection.VIDEO_DOWNSTREAM,
        subCategoryEvent = SubCategoryEvent.SUB_CATEGORY_START,
        timestamp = mediaController.getTimeMillis()
    )
    // runCatching guards only building the flow; callbackFlow is cold, so errors raised while
    // collecting are not caught here.
    val result = runCatching {
        callbackFlow<NetworkState> {
            createDownStreamConnection(mediaController, subCategory, offerSdp, remoteIceCandidates)
        }
    }.toResult()
    // On success the flow is collected in this scope and the call suspends until the flow closes.
    if (result.isSuccess) {
        (result.getOrNull() as Flow<NetworkState>).collect(ReconnectStateHandler(this, controller, subCategory))
    }
}
