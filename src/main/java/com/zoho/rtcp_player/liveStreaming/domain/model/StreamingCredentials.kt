/*
 * Groups the values that describe one stream: access and CSRF tokens, display name, title, start
 * and end times, domains, conference and chat ids, type and host details. Every field is nullable.
 * config, code, message and hostDetails have defaults, so callers may leave out those four
 * trailing arguments.
 */
package com.zoho.rtcp_player.liveStreaming.domain.model

data class StreamingCredentials(
    val clientAccessToken : String?, val displayName : String?, val title: String?, val startTime: Long?,
    val endTime : Long?, val subDomain : String?, val wmsDomain: String?, val wmsSubDomain: String?,
    val csrfToken: String?, val confId : String?, val chatId : String?, val eventChatId : String?, val type: String?, val config : Int? = 0,
    val code: String? = "", val message: String? = "" ,val hostDetails : HostDetails? = null
) {
    /**
     * Lists every property in constructor order, and prints hostDetails through its own toString
     * or as null.
     */
    override fun toString(): String {
        return "StreamingCredentials(" +
                "clientAccessToken=$clientAccessToken, " +
                "displayName=$displayName, "+"title=$title, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "subDomain=$subDomain, " +
                "wmsDomain=$wmsDomain, "+
                "wmsSubDomain=$wmsSubDomain, " +
                "csrfToken=$csrfToken, "+
                "confId=$confId, " +
                "chatId=$chatId, " +
                "eventChatId=$eventChatId, "+
                "type=$type, "+
                "config=$config, "+
                "code=$code, "+
                "message=$message, "+
                "hostDetails=$hostDetails" +
                ")"
    }
}
