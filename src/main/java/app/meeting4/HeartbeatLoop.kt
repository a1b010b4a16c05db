/*
 * While the scope is active and the network is available, the session disconnects, reconnects and
 * then waits 14 s plus 1 s. Without a network it checks again each second.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class HeartbeatLoop(
    private val scope: CoroutineScope,
    private val session: RtcConnection
) : Runnable<Unit> {
    override suspend fun run() {
        while (scope.isActive) {
            if (session.isNetworkAvailable()) {
                session.disconnect()
                session.connect()
                delay(14000)
            }
            delay(1000)
        }
    }
}
