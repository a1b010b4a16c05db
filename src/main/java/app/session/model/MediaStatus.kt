package app.session.model

/**
 * Represents the current media state of an active call.
 * @param isLocalVideoEnabled indicates if the local video is enabled
 * @param isReconnect indicates if this status belongs to a reconnect
 * @param isMicEnabled indicates if the microphone is enabled
 * @param callId is the id of the ongoing session
 */
data class MediaStatus(
    var isLocalVideoEnabled: Boolean = false,
    val isReconnect: Boolean = false,
    var isMicEnabled: Boolean = false,
    val callId: String,
    val screenShareResolution: Pair<Int, Int>? = null,
)
