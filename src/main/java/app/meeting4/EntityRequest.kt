/*
 * Builds a BaseRequest for one entity with message type 5501, version 1, an empty key, the given
 * data and userId, and the session's clientId.
 */
package app.meeting4

import app.net.BaseRequest
import app.session.SessionInfo

fun SessionInfo.buildEntityRequest(
    entityId: String,
    data: String?,
    userId: String,
) =
    BaseRequest(0).apply {
        messageType = 5501
        version = 1.toByte()
        this.entityId = entityId
        key = ""
        this.data = data
        this.userId = userId
        clientId = this@buildEntityRequest.clientId
    }
