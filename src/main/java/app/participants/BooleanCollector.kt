/*
 * When reconnection is enabled, each Boolean picks the recovery path: true reconnects AV and
 * WebSocket at once, and false starts the reconnection job.
 */
package app.participants

import kotlinx.coroutines.flow.FlowCollector

class BooleanCollector(private val session: WebrtcSessionHandler) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        session.run {
            if (reconnectEnabled) {
                if (value) {
                    reconnectAvAndWebSocket()
                } else {
                    startReconnectionJob()
                }
            }
        }
    }
}
