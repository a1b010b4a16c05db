/*
 * Bundles caller-supplied functions to register, disconnect, check and send over a WMS session,
 * along with a mutable session id and domain flag.
 */
package app.meeting3

data class WMSConfiguration(
    val registerWMSSession: (String, String, String, String, Int, String, HashMap<String, String>, ((String, String) -> Unit), ((String, Int) -> Unit)) -> Unit,
    val disconnectWMSSession: ((String) -> Unit),
    val isWMSSessionConnected: ((String) -> Boolean),
    val wmsMessageDispatcher: ((String, String, Map<String, String>, String) -> Unit),
    var sessionId: String? = null,
    var isCustomDomain: Boolean = false
)
