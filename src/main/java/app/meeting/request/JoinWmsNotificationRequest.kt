/*
 * Data class that wraps a JoinWmsNetworkRequest body with user and instance ids and an optional
 * base URL, typed as a server request.
 */
package app.meeting.request

import app.meeting.network.JoinWmsNetworkRequest
import meeting.request.ClientRequest
import meeting.request.RequestType

data class JoinWmsNotificationRequest(
    val baseUrl: String? = null,
    val zuid: String,
    val instanceId: String,
    val requestBody: JoinWmsNetworkRequest
) : ClientRequest(RequestType.server)
