package app.credentials

import app.socket.ConnectionHandler
import java.util.Hashtable

/**
 * A WMS connection's credentials: an access token with its auth type, and the user's name and
 * password when given, sent as query parameters of the connect request.
 */
open class WmsCredentials(private val accessToken: String, private val authType: Int) : ConnectionHandler() {
    var userName: String? = null
    var password: String? = null

    override fun getAuthParams(): Hashtable<String, String> {
        return Hashtable<String, String>().apply {
            put("authtoken", accessToken)
            put("authtype", authType.toString())
            userName?.let { put("uname", it) }
            password?.let { put("pwd", it) }
        }
    }
}
