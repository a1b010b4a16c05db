/*
 * Forwards each emitted timestamp to updateTimestamp, cancelling an unfinished update that a newer
 * value supersedes.
 */
package app.events.handlers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectTimestamp(timestamps: Flow<Long?>, handler: MeetingHandlerImpl) {
    timestamps.collectLatest { timestamp -> updateTimestamp(handler, timestamp) }
}
