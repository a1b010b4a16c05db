/*
 * Models the client token JSON for Gson: each SerializedName gives the wire key and every field is
 * nullable, so a missing key leaves null. toStreamingCredentials turns the whole response into
 * domain credentials.
 */
package com.zoho.rtcp_player.liveStreaming.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson matches by the SerializedName string, not the property name; note that "time" feeds endTime
 * in the mapper.
 */
data class GetClientTokenResponse(
    @SerializedName("clientaccesstoken") val clientAccessToken: String?,
    @SerializedName("rtcp_csrf_token") val rtcpCsrfToken: String?,
    @SerializedName("config") val config: Int?,
    @SerializedName("time") val time: Long?,
    @SerializedName("eventchatid") val eventChatId: String?,
    @SerializedName("wmsdomain") val wmsDomain: String?,
    @SerializedName("wmssubdomain") val wmsSubDomain: String?,
    @SerializedName("confid") val confId: String?,
    @SerializedName("chatid") val chatId: String?,
    @SerializedName("dname") val dName: String?,
    @SerializedName("subdomain") val subDomain: String?,
    @SerializedName("start_time") val startTime: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("host") val hostDetails: HostDetailsResponse?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
) {
    /**
     * Holds the "host" object, which the mapper turns into hostName and hostId.
     */
    data class HostDetailsResponse(
        @SerializedName("name") val name: String?,
        @SerializedName("id") val id: String?
    )
}
