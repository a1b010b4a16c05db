package app.util3

import o10.AccountManager2
import pl.ConferenceType
import vf0.CoroutineJob

/**
 * With no token or an empty token the plain url is used without any header.
 */
suspend fun loadUserImageInfo(url: String, callback: (ConferenceType) -> CoroutineJob) {
    val token = AccountManager2.getToken().token
    val result = if (token.isNullOrEmpty()) {
        ConferenceType(url)
    } else {
        // With a token the download endpoint is requested, authorized by header
        ConferenceType(url.replace("/file", "/file/download")) {
            mutableMapOf("Authorization" to "Zoho-oauthtoken $token")
        }
    }
    callback(result)
}
