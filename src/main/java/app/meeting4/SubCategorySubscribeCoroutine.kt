/*
 * Logs the start of a video-upstream subscription, then builds a channel flow in which
 * VideoUpStreamConnector connects. The flow's items are collected through ActionSwitch in the
 * caller's scope. Reconnect callbacks from the connector launch updateConferenceRole on the
 * controller's own scope.
 */
package app.meeting4

import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import rtcp.meetings.result.toResult

class SubCategorySubscribeCoroutine(
    private val controller: MeetingController,
    private val subCategory: SubCategory,
    private val reconnect: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val mediaController = controller.mediaController
        val onReconnect: (Int) -> Unit = { factor ->
            launchSubCategory(controller, factor)
        }

        // Log subscribe initiation
        AnalyticsLogger.logEvent(
            category = SignalingEventType.INITIATE,
            subCategory = MediaDirection.VIDEO_UPSTREAM,
            action = SubCategoryEvent.SUB_CATEGORY_START,
            timestampMillis = mediaController.getTimeMillis().toLong()
        )

        // runCatching only guards building the flow. channelFlow is cold, so connect runs during
        // collect, and its errors surface from collect.
        val subscriptionFlow = kotlin.runCatching {
            channelFlow {
                VideoUpStreamConnector(
                    mediaController,
                    reconnect,
                    onReconnect,
                    subCategory,
                ).connect(this)
            }
        }

        val dataResult = subscriptionFlow.toResult()

        // On failure nothing is collected and the method simply returns.
        if (dataResult.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            dataResult.valueOrNull!!.collect(ActionSwitch(scope, controller, subCategory) as FlowCollector<MeetingsMediaData>)
        }
    }

    private companion object {
        fun launchSubCategory(
            controller: MeetingController,
            factor: Int,
        ) {
            // The job runs on controller.scope on IO, so it is tied to the controller's lifetime
            // rather than the caller's scope.
            controller.scope.launch(Dispatchers.IO) {
                updateConferenceRole(controller, factor)
            }
        }
    }
}
