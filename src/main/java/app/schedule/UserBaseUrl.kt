/*
 * Keeps one base URL for the whole process, and setBaseUrl must run before buildUserUrl.
 */
package app.schedule

import app.meeting.api.buildServiceUrl

object UserBaseUrl {
    private var baseUrl: String? = null

    fun buildUserUrl(zuid: String): String {
        // Throws if setBaseUrl has not been called yet.
        return buildServiceUrl(zuid, baseUrl ?: throw Exception("UserBaseUrl uninitialized exception"))
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }
}
