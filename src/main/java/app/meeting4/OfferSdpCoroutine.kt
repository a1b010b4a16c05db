/*
 * Starts an offer-based downstream connection. It logs an audio-downstream analytics start event,
 * builds the offer flow from the SDP, remote ICE candidates and subcategory, and then collects
 * that flow with a ReconnectEventHandler bound to the caller's scope, the controller and the
 * subcategory.
 */
package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import outcome.toOutcome
import streamlog.logAnalyticsEvent

class OfferSdpCoroutine(
    private val controller          : MeetingController,
    private val offerSdp            : String,
    private val subCategory         : SubCategory,
    private val remoteIceCandidates : List<String>,
    private val onComplete          : suspend () -> Unit,
) {
    /**
     * A failure from offerDownstreamFlow is caught, logged and turned into an outcome, so this
     * returns and onComplete, which runs on the flow's CONNECTED event, is not called.
     * Cancellation is passed on.
     */
    private suspend fun run(coroutineScope: CoroutineScope) {
        val mediaController = controller.mediaController

        // Logged before the attempt, using the media controller's clock, so a start is recorded
        // even when offerDownstreamFlow then fails.
        logAnalyticsEvent(
            SignalingEventType.INITIATE,
            MediaDirection.AUDIO_DOWNSTREAM,
            SubCategoryEvent.SUB_CATEGORY_START,
            mediaController.timeMillis()
        )

        val outcome = runCatching {
            offerDownstreamFlow(
                mediaEngineController = mediaController,
                localDescription = offerSdp,
                remoteIceCandidates = remoteIceCandidates,
                downStreamType = subCategory
            )
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown just above, so coroutine cancellation still propagates;
            // only other errors reach this log, along with their full stack trace.
            MeetingClient.logger?.error("DownStreamConnection", "offerDownstreamFlow failed, throwable=${error.stackTraceToString()}")
        }.toOutcome()

        // collect suspends until the flow ends, so run does not return while the handler is still
        // receiving events.
        if (outcome.isSuccess) {
            outcome.value.collect(
                ReconnectEventHandler(
                    coroutineScope,
                    onComplete,
                    controller,
                    subCategory
                )
            )
        }
    }
}
