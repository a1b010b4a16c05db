package app.meeting4

import kotlinx.coroutines.CoroutineScope
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import rtcp.meetings.result.toResult

class StartSubCategoryTask(
    private val controller: MeetingController,
    private val subCategory: SubCategory,
    private val forceRefresh: Boolean,
)
{
    /**
     * Marks the sub-category start, then collects the audio upstream's offers only if building its flow did not
     * throw.
     */
    suspend fun run(scope: CoroutineScope) {
        val mediaController = controller.mediaController
        // The event is recorded before the update, so it is logged even when the update then
        // fails.
        AnalyticsLogger.logEvent(
            category = SignalingEventType.INITIATE,
            subCategory = MediaDirection.AUDIO_UPSTREAM,
            action = SubCategoryEvent.SUB_CATEGORY_START,
            timestampMillis = mediaController.getTimeMillis(),
        )
        // The audio upstream's connection events (AudioUpStreamConnector) as a flow.
        val result = kotlin.runCatching {
            channelFlow { AudioUpStreamConnector(this, mediaController, forceRefresh, subCategory).run() }
        }.toResult()
        // A failed update is dropped without logging or rethrowing.
        if (result.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            result.valueOrNull!!.collect(
                OfferCollector(
                    scope,
                    controller,
                    subCategory,
                ) as FlowCollector<MeetingsMediaData>,
            )
        }
    }
}
