package app.meeting.network

import kotlinx.serialization.Serializable

/**
 * The "wms" object of the join-notification request: the WMS token, the session id sent as the
 * signature, the WMS id sent as the url, and the meeting id (WmsDataSource.buildJoinRequest).
 */
@Serializable
data class Wms(
    val token: String,
    val signature: String,
    val url: String,
    val meetingId: String
)
