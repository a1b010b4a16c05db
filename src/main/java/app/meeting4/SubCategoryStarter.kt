/*
 * Logs the sub-category start event using the media controller's clock, then connects and collects
 * meeting events until the flow completes.
 */
package app.meeting4

import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.flow.channelFlow

class SubCategoryStarter(
    private val owner: MeetingController,
    private val subCategory: SubCategory
) {
    suspend fun start() {
        val mediaController = owner.mediaController
        AnalyticsLogger.logEvent(
            SignalingEventType.INITIATE, MediaDirection.DATA_CHANNEL,
            SubCategoryEvent.SUB_CATEGORY_START, mediaController.getTimeMillis.invoke(),
        )
        // channelFlow is cold, so this only guards building the flow. Errors thrown by
        // CreateConnectionCoroutine or by the collector surface in collect, outside runCatching.
        val meetingFlow = runCatching {
            channelFlow {
                CreateConnectionCoroutine(
                    mediaController, subCategory
                )(this)
            }
        }
        if (meetingFlow.isSuccess) {
            meetingFlow.getOrNull()?.collect(MeetingEventHandler(owner, subCategory))
        }
    }
}
