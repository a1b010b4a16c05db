package session.signaling

/**
 * Video counterpart of AudioState2: local and remote video start allowed and enabled; the
 * session's "video" feature narrows them, and allowedActions is filled from its allowed_actions.
 * orgLevelVideoDisabled marks video turned off for the whole organisation.
 */
data class VideoState2(
    var localVideoAllowed: Boolean = true,
    var remoteVideoAllowed: Boolean = true,
    var localVideoEnabled: Boolean = true,
    var remoteVideoEnabled: Boolean = true,
    var orgLevelVideoDisabled: Boolean = false,
    var allowedActions: ArrayList<String> = arrayListOf()
)
