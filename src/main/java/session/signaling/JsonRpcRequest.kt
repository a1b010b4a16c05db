/*
 * Builds a JSON-RPC 2.0 request object that holds the version, the method and a numeric id.
 */
package session.signaling

import org.json.JSONObject

class JsonRpcRequest : JSONObject {

    constructor(methodName: String, id: Int) : super() {
        put("jsonrpc", "2.0")
        // An empty name leaves out the method key entirely.
        if (methodName.isNotEmpty()) {
            put("method", methodName)
        }
        put("id", id)
    }

companion object {
    val LOGIN_METHOD = "login"
    val ZCON_LOGIN_METHOD = "zcon_login"
    val IOS_SS = "ios_ss"
    val IOS_AV = "ios_av"
}
}
