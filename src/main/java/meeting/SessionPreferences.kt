/*
 * Holds the audio, video and camera choices for joining a session; only isAudioEnabled and
 * isVideoEnabled must be passed, and the other three fall back to defaults.
 */
package meeting

/**
 * Preferences for joining a session.
 * */
data class SessionPreferences(
    val isAudioEnabled: Boolean,
    val isVideoEnabled: Boolean,
    val isFrontCamera: Boolean = true,
    val isSilentMember: Boolean = false,
    val navigateToScreen: Boolean = true
) {

    /**
     * Prints every property by name in declaration order, e.g.
     * SessionPreferences(isAudioEnabled=true, isVideoEnabled=false, isFrontCamera=true,
     * isSilentMember=false, navigateToScreen=true).
     */
    override fun toString(): String {
        val isAudioEnabled1 = isAudioEnabled
        val isVideoEnabled1 = isVideoEnabled
        val isFrontCamera1 = isFrontCamera
        val isSilentMember1 = isSilentMember
        val navigateToScreen1 = navigateToScreen
        return "SessionPreferences(isAudioEnabled=$isAudioEnabled1, isVideoEnabled=$isVideoEnabled1, isFrontCamera=$isFrontCamera1, isSilentMember=$isSilentMember1, navigateToScreen=$navigateToScreen1)"
    }
}
