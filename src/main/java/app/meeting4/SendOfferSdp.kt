package app.meeting4

import app.media.webrtc.IceCandidate2
import app.meeting3.StreamType
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rtcp.meetings.result.toResult

suspend fun CoroutineScope.sendOfferSdp(
    controller: MeetingController,
    offerSdp: String,
    subCategory: SubCategory,
    remoteIceCandidates: List<IceCandidate2>
) {
    val mediaController = controller.mediaController

    AnalyticsLogger.logEvent(
        category = SignalingEventType.INITIATE,
        subCategory = MediaDirection.VIDEO_DOWNSTREAM,
        action = SubCategoryEvent.SUB_CATEGORY_START,
        timestampMillis = mediaController.getTimeMillis()
    )
    // runCatching guards only building the flow; callbackFlow is cold, so errors raised while
    // collecting are not caught here.
    val result = runCatching {
        callbackFlow<MeetingsMediaData> {
            createDownStreamConnection(mediaController, subCategory, offerSdp, remoteIceCandidates)
        }
    }.toResult()
    // On success the flow is collected in this scope and the call suspends until the flow closes: the downstream's
    // answer goes to the server (as the video downstream's, launchCallRequest).
    if (result.isSuccess) {
        (result.valueOrNull as Flow<MeetingsMediaData>).collect { controller.sendDownstreamAnswer(StreamType.SCREEN_SHARE_DOWN_STREAM, subCategory, it) }
    }
}
