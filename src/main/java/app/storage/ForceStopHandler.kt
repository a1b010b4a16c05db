/*
 * Handles an ANR report by notifying app listeners of a stop event, calling onCancel and onAccept
 * on the two callbacks, then clearing stored engagements; the thread and throwable go unused.
 */
package app.storage

import app.engagement.EngagementSyncer
import app.exceptions.AnrListener
import lifecycle.LifeCycleDispatcher
import lifecycle.SessionEvent

internal class ForceStopHandler(
    private val engagementManager: EngagementSyncer,
    private val lifeCycleDispatcher: LifeCycleDispatcher,
    private val debugViewImpl: ActionCallbacks,
    private val liveTrackImpl: DialogCallbacks
) : AnrListener {
    override suspend fun recordAnr(thread: Thread, throwable: Throwable) {
        lifeCycleDispatcher.notifyAppListeners(SessionEvent.ON_STOP)
        debugViewImpl.onCancel()
        liveTrackImpl.onAccept()
        engagementManager.clearStoredEngagements()
    }
}
