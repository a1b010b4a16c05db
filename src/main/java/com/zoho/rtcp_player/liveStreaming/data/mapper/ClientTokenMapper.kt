package com.zoho.rtcp_player.liveStreaming.data.mapper

import com.zoho.rtcp_player.liveStreaming.data.remote.responses.GetClientTokenResponse
import com.zoho.rtcp_player.liveStreaming.domain.model.HostDetails
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingCredentials

/**
 * Both fields stay nullable; a host object with missing keys still maps, carrying nulls.
 */
fun GetClientTokenResponse.HostDetailsResponse.toHostDetails(): HostDetails {
    return HostDetails(
        hostName = this.name,
        hostId = this.id
    )
}

/**
 * Copies every field one-to-one with no defaults or validation, so nulls from the response pass
 * straight through. The CSRF token lands in csrfToken and the conf id in confId; renaming
 * must keep these pairs aligned.
 */
fun GetClientTokenResponse.toStreamingCredentials(): StreamingCredentials {
    return StreamingCredentials(
        clientAccessToken = this.clientAccessToken,
        displayName = this.dName,
        title = this.title,
        startTime = this.startTime,
        endTime = this.time,
        subDomain = this.subDomain,
        wmsDomain = this.wmsDomain,
        wmsSubDomain = this.wmsSubDomain,
        csrfToken = this.rtcpCsrfToken,
        confId = this.confId,
        chatId = this.chatId,
        eventChatId = this.eventChatId,
        type = this.type,
        config = this.config,
        code = this.code,
        message = this.message,
        hostDetails = this.hostDetails?.toHostDetails()
    )
}
