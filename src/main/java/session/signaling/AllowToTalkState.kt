/*
 * Holds mutable allow-to-talk flags: allowed starts true, both enabled flags start false.
 */
package session.signaling

data class AllowToTalkState(
    var allowToTalkAllowed: Boolean = true,
    var allowToTalkEnabled: Boolean = false,
    var allowToTalkWithVideoEnabled: Boolean = false
)
