package conference

import app.socket.ConnectionHandler
import java.util.Hashtable

/**
 * A live-stream viewer's WMS credentials: the client access token the streaming server issued,
 * with the viewer's user id and display name, sent as query parameters of the connect request.
 */
class WmsClient(private val clientAccessToken: String) : ConnectionHandler() {
    var userId: String? = null
    var name: String? = null

    override fun getAuthParams(): Hashtable<String, String> {
        return Hashtable<String, String>().apply {
            put("cat", clientAccessToken)
            userId?.let { put("uid", it) }
            name?.let { put("nname", it) }
        }
    }
}
