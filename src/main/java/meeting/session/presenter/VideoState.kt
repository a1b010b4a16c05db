/*
 * Holds mutable video flags for local and remote video, an org-level disable flag and allowed
 * action names; by default all video is allowed and enabled.
 */
package meeting.session.presenter

data class VideoState(
    var localVideoAllowed: Boolean = true,
    var remoteVideoAllowed: Boolean = true,
    var localVideoEnabled: Boolean = true,
    var remoteVideoEnabled: Boolean = true,
    var orgLevelVideoDisabled: Boolean = false,
    var allowedActions: MutableList<String> = mutableListOf("mute", "unmute")
) {
    /**
     * Lists all six properties in declaration order, prefixed with VideoStateNew.
     */
    override fun toString(): String {
        return "VideoStateNew(localVideoAllowed=$localVideoAllowed," +
                " remoteVideoAllowed=$remoteVideoAllowed," +
                " localVideoEnabled=$localVideoEnabled," +
                " remoteVideoEnabled=$remoteVideoEnabled," +
                " orgLevelVideoDisabled=$orgLevelVideoDisabled," +
                " allowedActions=$allowedActions)"
    }
}
