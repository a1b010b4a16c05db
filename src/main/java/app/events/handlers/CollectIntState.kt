/*
 * Forwards each emitted count to updateIntState, and collectLatest cancels an unfinished update
 * when a newer count arrives.
 */
package app.events.handlers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectIntState(counts: Flow<Int?>, handler: MeetingHandlerImpl) {
    counts.collectLatest { count -> updateIntState(handler, count) }
}
