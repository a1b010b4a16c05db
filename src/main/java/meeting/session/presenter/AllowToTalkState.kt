/*
 * Mutable flags for whether talking is allowed and enabled, with or without video.
 */
package meeting.session.presenter

data class AllowToTalkState(
    var allowToTalkAllowed: Boolean = true,
    var allowToTalkEnabled: Boolean = false,
    var allowToTalkWithVideoEnabled: Boolean = false
)
