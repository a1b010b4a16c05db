package app.credentials

import app.reporting.SessionCallbacks
import app.socket.ConnectionHandler
import session.SessionResult
import java.util.Hashtable

/**
 * A fetched WMS token with its expiry, or with the callbacks that fetch a fresh one; app, module
 * and scope name what the token is for. It is sent as query parameters of the connect request.
 */
class WmsToken(
    val token: String?,
    val expiry: Long?,
    val refresher: SessionCallbacks? = null
) : ConnectionHandler(), SessionResult {
    var app: String? = null
    var module: String? = null
    var scope: String? = null
    /** The user the token was fetched for. */
    var userId: String? = null

    constructor(token: String?, refresher: SessionCallbacks) : this(token, null, refresher)

    override fun getAuthParams(): Hashtable<String, String> {
        return Hashtable<String, String>().apply {
            token?.let { put("authtoken", it) }
            app?.let { put("app", it) }
            module?.let { put("module", it) }
            scope?.let { put("scope", it) }
        }
    }
}
