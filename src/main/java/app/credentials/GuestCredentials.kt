package app.credentials

import java.util.Hashtable

/** A guest's WMS credentials: the guest access token and the guest's display name. */
class GuestCredentials(name: String?, private val guestToken: String) : WmsCredentials(guestToken, 0) {
    init {
        userName = name
    }

    override fun getAuthParams(): Hashtable<String, String> {
        return Hashtable<String, String>().apply {
            put("gtoken", guestToken)
            userName?.let { put("nname", it) }
        }
    }
}
