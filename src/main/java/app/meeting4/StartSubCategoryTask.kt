package app.meeting4

import kotlinx.coroutines.CoroutineScope
import logging.attachEvent
import outcome.toOutcome

class StartSubCategoryTask(
    private val controller: MeetingController,
    private val subCategory: SubCategory,
    private val forceRefresh: Boolean,
)
{
    /**
     * Marks the sub-category start, then collects offers only if updating the sub-category did not
     * throw.
     */
    suspend fun run(scope: CoroutineScope) {
        val mediaController = controller.mediaController
        // The event is recorded before the update, so it is logged even when the update then
        // fails.
        attachEvent(
            type = SignalingEventType.INITIATE,
            direction = MediaDirection.AUDIO_UPSTREAM,
            event = SubCategoryEvent.SUB_CATEGORY_START,
            time = mediaController.getTimeMillis(),
        )
        val result = kotlin.runCatching {
            mediaController.updateSubCategory(subCategory, forceRefresh)
        }.toOutcome()
        // A failed update is dropped without logging or rethrowing.
        if (result.isSuccess) {
            result.value.collect(
                OfferCollector(
                    scope,
                    controller,
                    subCategory,
                ),
            )
        }
    }
}
