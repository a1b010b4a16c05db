package meeting.wms

import app.options.ConnectionOptions
import app.route.ShortCode

/**
 * What one WMS connection opens with: the WMS id its session is kept under, the domain and
 * subdomain the connection reports, and its credentials (an access token, a token id to fetch one
 * with, or a guest token).
 */
data class WmsParams(
    val wmsId: String,
    val orgName: String,
    val sessionKey: String,
    val type: ShortCode,
    val zuid: String? = null,
    val accessToken: String? = null,
    val tokenId: String? = null,
    val guestToken: String? = null,
    val userName: String? = null,
    val password: String? = null,
    val extraParams: Map<String, String>? = null,
    val options: ConnectionOptions? = null
)
