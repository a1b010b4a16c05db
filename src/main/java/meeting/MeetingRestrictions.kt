/*
 * Holds a snapshot of meeting restrictions. By default, audio is unrestricted, reactions are NONE
 * and every boolean flag is false.
 */
package meeting

data class MeetingRestrictions(
    val audioRestrictionState: RestrictionState = RestrictionState.NOT_RESTRICTED,
    val isScreenShareBlockedByHost: Boolean = false,
    val isRequestToSSEnabled: Boolean = false,
    val isIxvaLorEnabled: Boolean = false,
    val reactionState: ReactionSource = ReactionSource.NONE,
    val isKickOutActionAllowed: Boolean = false,
    val isSwitchMemberModeActionAllowed: Boolean = false,
) {
    /**
     * Negation of RestrictionState.isRestricted applied to the audio state.
     */
    val isAudioAllowed: Boolean
        get() = audioRestrictionState == RestrictionState.NOT_RESTRICTED
}
