/*
 * Groups connection addresses, user and call identifiers, access tokens and meeting metadata into
 * one immutable value; the nullable fields may be absent, while the rest must always be supplied.
 */
package app.meeting3

data class StreamInfo(
    val baseUrl: String,
    val rtcpUserId: String,
    val callKey: String,
    val origin: String,
    val wssUrl: String,
    val isPopEnabled: Boolean,
    val clientAccessToken: String,
    val displayName: String?,
    val title: String,
    val startTime: Long,
    val time: Long?,
    val subDomain: String?,
    val wmsDomain: String?,
    val wmsSubDomain: String?,
    val rtcpCsrfToken: String?,
    val confId: String?,
    val chatId: String?,
    val eventChatId: String?,
    val type: String?
) {

}
