package meeting.request

import meeting.model.SessionType

/**
 * Carries a title change of one meeting instance. The field names are the ones the callers fill:
 * requestType holds the meeting key, status the new title, presenterKey the zuid and accessCode
 * the passcode.
 */
class InventoryRequest(
    val requestType: String,
    val status: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    val presenterKey: String,
    val sessionType: SessionType,
    val accessCode: String? = null
)
