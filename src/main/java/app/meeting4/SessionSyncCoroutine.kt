/*
 * Builds the session downstream flow for one subcategory and collects it with a
 * CallEventCollector, which carries the scope, the controller, the subcategory and the enabled
 * flag.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import outcome.toOutcome

class SessionSyncCoroutine(
    private val controller  : MeetingController,
    private val subCategory : SubCategory,
    private val enabled     : Boolean
) {
    private suspend fun run(coroutineScope: CoroutineScope) {
        val mediaEngineController = controller.mediaController

        // Any failure becomes an unsuccessful outcome without being logged, and run then returns
        // without collecting anything.
        val outcome = runCatching {
            sessionDownstreamFlow(
                mediaEngineController = mediaEngineController,
                type                  = subCategory
            )
        }.toOutcome()

        if (outcome.isSuccess) {
            outcome.value.collect(
                CallEventCollector(
                    coroutineScope,
                    controller,
                    subCategory,
                    enabled,
                )
            )
        }
    }
}
