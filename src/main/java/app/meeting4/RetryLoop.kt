/*
 * After ten seconds, retries a connection that is still pending with the next configuration.
 * Otherwise, if the session is initialized and not restarting, it replaces the connection job with
 * a HeartbeatLoop on the send queue.
 */
package app.meeting4

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RetryLoop(private val session: RtcConnection) : Runnable<Unit> {
    override suspend fun run() {
        delay(10000)

        // still trying?
        if (session.isConnecting && !session.isInitialized) {
            // The index wraps after the last config: with 3 configs, index 2 becomes 3 and is then
            // reset to 0.
            session.configIndex++
            if (session.configIndex == session.configs.items.size) session.configIndex = 0
            session.connect()
            return
        }

        // keep heartbeat loop alive
        if (session.isInitialized && !session.isRestarting) {
            session.keepJobAlive = true
            session.connectionJob?.cancel()
            session.connectionJob =
                session.scope.launch(context = session.sendQueue) { HeartbeatLoop(scope = this, session = session).run() }
        }
    }
}
