/*
 * Mutable local and remote video flags, all true by default, plus the names of allowed actions.
 */
package session.signaling

data class VideoStateNew(
    var localVideoAllowed: Boolean = true,
    var remoteVideoAllowed: Boolean = true,
    var localVideoEnabled: Boolean = true,
    var remoteVideoEnabled: Boolean = true,
    var allowedActions: ArrayList<String> = arrayListOf("mute", "unmute")
) {
}
