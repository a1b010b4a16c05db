/*
 * Maps lifecycle callbacks to WmsStatus updates: start reports OPEN, attribute, extra and send
 * calls report CONNECTED, and a retry request reports DISCONNECTED. getPath returns the domain and
 * getDomain the subdomain.
 */
package app.wms.callbacks

import app.reporting.ReportTaskBase
import java.util.Hashtable
import meeting.wms.handlers.WmsStatus

internal class WmsConnection(
    val identifier: String,
    val wmsDomain: String,
    val wmsSubDomain: String,
    val onStatusChange: (WmsStatus) -> Unit,
    val onConnect: (sid: String, rsid: String) -> Unit,
) : ReportTaskBase() {
    override fun onStart() {
        onStatusChange(WmsStatus.OPEN)
    }

    override fun setAttributes(table: Hashtable<*, *>?) {
        onStatusChange(WmsStatus.CONNECTED)
    }

    override fun setExtras(table: Hashtable<*, *>?) {
        onStatusChange(WmsStatus.CONNECTED)
    }

    override fun getPath(): String {
        return wmsDomain
    }

    /**
     * The status goes out before onConnect, so listeners see CONNECTED when sid and rsid arrive;
     * the other arguments are ignored.
     */
    override fun send(wmsid: String, orgid: String, rsid: String, sid: String, xa: String, extras: Hashtable<*, *>) {
        onStatusChange(WmsStatus.CONNECTED)
        onConnect(sid, rsid)
    }

    override fun setEndpoint(endpoint: String?) {
    }

    override fun getHeaders(): HashMap<String, String> {
        return hashMapOf()
    }

    /**
     * The flag is not checked; either value reports DISCONNECTED.
     */
    override fun setRetry(retry: Boolean) {
        onStatusChange(WmsStatus.DISCONNECTED)
    }

    override fun getDomain(): String {
        return wmsSubDomain
    }

    override fun finish() {
    }
}
