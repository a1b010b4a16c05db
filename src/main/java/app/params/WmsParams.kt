package app.params

import app.socket.ConnectionHandler
import java.util.Hashtable

/**
 * A webinar attendee's WMS credentials (WebinarWMSUtil, consumer): the attendee's WMS id as the connection's user name
 * and the guest access key the join gave it.
 */
class WmsParams(private val wmsId: String, private val userKey: String?) : ConnectionHandler() {
    override fun getAuthParams(): Hashtable<String, String> = Hashtable<String, String>().apply {
        put("uname", wmsId)
        userKey?.let { put("gtoken", it) }
    }
}
