/*
 * Forwards each emitted name to updateStringState, dropping any pending update once a newer name
 * arrives.
 */
package app.events.handlers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectStringState(meetingNames: Flow<String?>, handler: MeetingHandlerImpl) {
    meetingNames.collectLatest { stateName -> updateStringState(handler, stateName) }
}
