/*
 * Handles incoming WMS data for a session key by logging only; count and data are ignored.
 */
package app.collab

import app.reporting.EventRecorder
import app.whiteboard.Whiteboard

class WmsMessageListener : EventRecorder(0) {
    override fun recordCount(count: Int?, data: Any?) {
        Whiteboard.logger?.onLog("WMS-CrossProduct-onMessage")
    }
}
