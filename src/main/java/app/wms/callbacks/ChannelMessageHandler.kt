/*
 * Hands the payload of each JSON report to onMessage with a null count; every other report
 * argument is ignored.
 */
package app.wms.callbacks

import app.reporting.IdleRequestCallbacks
import java.util.Hashtable

internal class ChannelMessageHandler(
    val onMessage: (Any, Int?) -> Unit,
) : IdleRequestCallbacks() {
    override fun reportJson(
        chid: String,
        sender: String,
        op: String?,
        type: String?,
        msg: Any?,
        public: String?,
        otherChannel: String?,
        result: String?,
        flag: Boolean?,
        networkType: String?,
        cb: Any?,
        videoUrl: String?,
        table: Hashtable<*, *>?,
    ) {
        // Reports without a payload are skipped, so onMessage never gets null.
        if (msg != null) {
            onMessage(msg, null)
        }
    }
}
