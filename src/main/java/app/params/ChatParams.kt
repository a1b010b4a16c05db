package app.params

import app.credentials.WmsCredentials
import java.util.Hashtable

/** The webinar host's WMS credentials (WebinarWMSUtil, producer): the access token, with the WMS id, user and platform. */
class ChatParams(accessToken: String, authType: Int) : WmsCredentials(accessToken, authType) {
    var wmsId: String? = null
    var userId: String? = null
    private var platform: String? = null

    fun setPlatform(platform: String) {
        this.platform = platform
    }

    override fun getAuthParams(): Hashtable<String, String> = super.getAuthParams().apply {
        wmsId?.let { put("wmsid", it) }
        userId?.let { put("uid", it) }
        platform?.let { put("platform", it) }
    }
}
